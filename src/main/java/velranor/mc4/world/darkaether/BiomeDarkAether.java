/*
 * Shared base for the dark-world biomes. It replaces each material and ore lookup with a dark
 * block from MC4Blocks, grows dead-wood trees and dark tall grass, and builds its decorator from
 * the aether ore settings in ConfigWorld. The dirt and grass checks accept both the dark blocks
 * and the vanilla ones, while the getters return only the dark blocks. Getters whose MC4Blocks
 * field is a block call func_176223_P on it; getters whose field is already a state return it as
 * is.
 */
package velranor.mc4.world.darkaether;

import velranor.mc4.blocks.BlockDarkOre;
import velranor.mc4.config.ConfigWorld;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.world.BiomeDecoratorMC4;
import velranor.mc4.world.BiomeMC4;
import velranor.mc4.world.gen.WorldGenDarkTallGrass;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenTrees;
import net.minecraft.world.gen.feature.WorldGenerator;

public abstract class BiomeDarkAether extends BiomeMC4
{
	/**
	 * One tree feature is shared by all dark biomes and is built when the class is loaded, so the
	 * MC4Blocks fields it reads must already be set by then. The leaves state has field_176236_b
	 * set to false before it is stored.
	 */
	protected static final WorldGenTrees TREE_FEATURE = new WorldGenTrees(false, 4, MC4Blocks.DEAD_WOOD.func_176223_P(), MC4Blocks.DEAD_LEAVES.func_176223_P().func_177226_a(BlockLeaves.field_176236_b, false), false);

	public BiomeDarkAether(BiomeProperties properties, IBlockState topBlock, IBlockState fillerBlock, IBlockState stoneBlock)
	{
		super(properties, topBlock, fillerBlock, stoneBlock);
	}
	
	@Override
    public WorldGenAbstractTree func_150567_a(Random rand)
    {
        return TREE_FEATURE;
    }
	
	@Override
    public WorldGenerator func_76730_b(Random rand)
    {
        // A new grass generator is created on each call; rand is not used.
        return new WorldGenDarkTallGrass(MC4Blocks.DARK_TALL_GRASS.func_176223_P());
    }
	
	@Override
	public boolean isDirt(IBlockState blockState, BlockPos pos)
	{
		Block block = blockState.func_177230_c();
		// Vanilla field_150346_d passes alongside DARK_DIRT, so the check also holds on blocks
		// that getDirtBlock would never return.
		return block == MC4Blocks.DARK_DIRT || block == Blocks.field_150346_d;
	}
	
	@Override
	public boolean isGrass(IBlockState blockState, BlockPos pos)
	{
		Block block = blockState.func_177230_c();
		// Accepts DARK_GRASS as well as vanilla field_150349_c, in the same way as isDirt.
		return block == MC4Blocks.DARK_GRASS || block == Blocks.field_150349_c;
	}

	@Override
	public IBlockState getDirtBlock()
	{
		return MC4Blocks.DARK_DIRT.func_176223_P();
	}
	
	@Override
	public IBlockState getGravelBlock()
	{
		return MC4Blocks.DARK_GRAVEL.func_176223_P();
	}
	
	@Override
	public IBlockState getSandBlock()
	{
		// DARK_SAND is already a block state, so unlike the dirt and gravel getters it needs no
		// default-state call.
		return MC4Blocks.DARK_SAND;
	}
	
	@Override
	public IBlockState getSandstoneBlock(IBlockState sand)
	{
		// The sand argument is ignored; every input gets DARK_SANDSTONE.
		return MC4Blocks.DARK_SANDSTONE;
	}
	
	@Override
	public IBlockState getClayBlock()
	{
		return MC4Blocks.DARK_CLAY.func_176223_P();
	}
	
	@Override
	public IBlockState getGraniteBlock()
	{
		return MC4Blocks.DARK_GRANITE;
	}
	
	@Override
	public IBlockState getDioriteBlock()
	{
		return MC4Blocks.DARK_DIORITE;
	}
	
	@Override
	public IBlockState getAndesiteBlock()
	{
		return MC4Blocks.DARK_ANDESITE;
	}

	@Override
	public IBlockState getCoalOreBlock()
	{
		// All six vanilla ore getters return the one DARK_ORE block and differ only in the
		// EnumVariant value set on its VARIANT property.
		return MC4Blocks.DARK_ORE.func_176223_P().func_177226_a(BlockDarkOre.VARIANT, BlockDarkOre.EnumVariant.COAL);
	}
	
	@Override
	public IBlockState getIronOreBlock()
	{
		return MC4Blocks.DARK_ORE.func_176223_P().func_177226_a(BlockDarkOre.VARIANT, BlockDarkOre.EnumVariant.IRON);
	}
	
	@Override
	public IBlockState getGoldOreBlock()
	{
		return MC4Blocks.DARK_ORE.func_176223_P().func_177226_a(BlockDarkOre.VARIANT, BlockDarkOre.EnumVariant.GOLD);
	}
	
	@Override
	public IBlockState getRedstoneOreBlock()
	{
		return MC4Blocks.DARK_ORE.func_176223_P().func_177226_a(BlockDarkOre.VARIANT, BlockDarkOre.EnumVariant.REDSTONE);
	}
	
	@Override
	public IBlockState getDiamondOreBlock()
	{
		return MC4Blocks.DARK_ORE.func_176223_P().func_177226_a(BlockDarkOre.VARIANT, BlockDarkOre.EnumVariant.DIAMOND);
	}
	
	@Override
	public IBlockState getLapisOreBlock()
	{
		return MC4Blocks.DARK_ORE.func_176223_P().func_177226_a(BlockDarkOre.VARIANT, BlockDarkOre.EnumVariant.LAPIS);
	}
	
	@Override
	public IBlockState getWaterBlock()
	{
		// Water also gets a dark block, taken from DARK_WATER's default state.
		return MC4Blocks.DARK_WATER.func_176223_P();
	}

	@Override
	public IBlockState getNickelOreBlock()
	{
		// The mod's own ore getters from here down return MC4Blocks states directly, with no
		// property changes.
		return MC4Blocks.DARK_NICKEL_ORE;
	}

	@Override
	public IBlockState getCopperOreBlock()
	{
		return MC4Blocks.DARK_COPPER_ORE;
	}

	@Override
	public IBlockState getAluminumOreBlock()
	{
		return MC4Blocks.DARK_ALUMINUM_ORE;
	}

	@Override
	public IBlockState getTinOreBlock()
	{
		return MC4Blocks.DARK_TIN_ORE;
	}

	@Override
	public IBlockState getSilverOreBlock()
	{
		return MC4Blocks.DARK_SILVER_ORE;
	}

	@Override
	public IBlockState getTungstenOreBlock()
	{
		return MC4Blocks.DARK_TUNGSTEN_ORE;
	}

	@Override
	public IBlockState getTitaniumOreBlock()
	{
		return MC4Blocks.DARK_TITANIUM_ORE;
	}

	@Override
	public IBlockState getRadionOreBlock()
	{
		return MC4Blocks.DARK_RADION_ORE;
	}

	@Override
	public IBlockState getBendeziumOreBlock()
	{
		return MC4Blocks.DARK_BENDEZIUM_ORE;
	}

	@Override
	public IBlockState getDenziumOreBlock()
	{
		return MC4Blocks.DARK_DENZIUM_ORE;
	}

	@Override
	public IBlockState getMaldiumOreBlock()
	{
		return MC4Blocks.DARK_MALDIUM_ORE;
	}

	@Override
	public IBlockState getDarkCrystalOreBlock()
	{
		return MC4Blocks.DARK_DARK_CRYSTAL_ORE;
	}

	@Override
	public IBlockState getLightCrystalOreBlock()
	{
		return MC4Blocks.LIGHT_CRYSTAL_ORE;
	}

	@Override
	public IBlockState getSulfurOreBlock()
	{
		return MC4Blocks.DARK_SULFUR_ORE;
	}
	
	/**
	 * A new decorator is built on each call from the same aether settings as the light base.
	 */
	public BiomeDecorator func_76729_a()
    {
    	ConfigWorld config = ConfigWorld.INSTANCE;
        // Here aetherSameCrystal is passed before aetherOppositeCrystal, the reverse of the light
        // base, so each of those two constructor slots receives the other setting in dark biomes.
        return new BiomeDecoratorMC4(this,
        		config.aetherNickel,
        		config.aetherCopper,
        		config.aetherAluminum,
        		config.aetherTin,
        		config.aetherSilver,
        		config.aetherTungsten,
        		config.aetherTitanium,
        		config.aetherRadion,
        		config.aetherBendezium,
        		config.aetherDenzium,
        		config.aetherMaldium,
        		config.aetherSameCrystal,
        		config.aetherOppositeCrystal,
        		config.aetherSulfur
        );
    }
}
