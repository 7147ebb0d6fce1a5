/*
 * Defines a base biome that supplies block states for world generation and lays down the surface
 * layers of each chunk column. The constructor records the top, filler and stone states. The get
 * methods hand these out and the is methods test a state against them; all are public and
 * non-final, so subclasses may override them. The surface pass in func_180622_a walks one column
 * from y 255 down, calling getTopBlock, getFillerBlock, isStoneBlock, getGravelBlock, getSandBlock
 * and getSandstoneBlock, so overriding those changes the terrain it writes.
 */
package velranor.mc4.world;

import velranor.custombgm.api.ICustomMusic;
import velranor.mc4.init.MC4Blocks;
import velranor.mechanimation.init.MechanimationBlocks;

import java.util.Random;

import net.minecraft.block.BlockSand;
import net.minecraft.block.BlockStone;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.ChunkPrimer;

public abstract class BiomeMC4 extends Biome implements ICustomMusic
{
	public final IBlockState stoneBlock;
	/**
	 * Per-instance random source, separate from the Random passed to generation; here it is used
	 * only by pickOne.
	 */
	public final Random rand = new Random();

	public BiomeMC4(BiomeProperties properties, IBlockState topBlock, IBlockState fillerBlock, IBlockState stoneBlock)
	{
		super(properties);
		// Empties four inherited lists and modSpawnableLists, so entries added by the superclass
		// constructor do not carry over into this biome.
		this.field_82914_M.clear();
		this.field_76762_K.clear();
		this.field_76761_J.clear();
		this.field_76755_L.clear();
		this.modSpawnableLists.clear();
		// getTopBlock and getFillerBlock return these two fields unchanged; at this level they
		// ignore the coordinates and Random they take.
		field_76752_A = topBlock;
		field_76753_B = fillerBlock;
		this.stoneBlock = stoneBlock;
	}

	public ResourceLocation pickOne(ResourceLocation currentMusic, ResourceLocation... options)
	{
		// Forwards to the pickOne overload that takes a Random, passing this biome's rand field so
		// callers need not supply one.
		return this.pickOne(rand, currentMusic, options);
	}

    /**
     * Gets a block that will be on top at this coordinate.
     * @param x The x location for the block.
     * @param z The z location for the block.
     * @param rand The random source for the block choice.
     * @return The block that this biome places on top at the given coordinate.
     */
    public IBlockState getTopBlock(int x, int z, Random rand)
    {
    	return field_76752_A;
    }
    
    /**
     * Used to compare whether one block is the top block.
     * @param x The x location for the block.
     * @param z The z location for the block.
     * @return If the given block is the default top block for this biome
     */
    public boolean isTopBlock(IBlockState blockState, int x, int y, int z)
    {
		// Compares blocks only, not full states, so any variant of the top block's block counts as
		// a match.
		return blockState.func_177230_c() == field_76752_A.func_177230_c();
    }

    /**
     * The block that should be below the top block in this biome. This may be sand
     * or some underlay-type block.
     * @param x The x location for the block.
     * @param z The z location for the block.
     * @return a block that should be below the top block in this biome.
     */
    public IBlockState getFillerBlock(int x, int z, Random rand)
    {
    	return field_76753_B;
    }
    
    /**
     * Used to compare whether one block is the filler block.
     * @param x The x location for the block.
     * @param z The z location for the block.
     * @return If the given block is the default filler block for this biome
     */
    public boolean isFillerBlock(IBlockState blockState, int x, int y, int z)
    {
		return blockState.func_177230_c() == field_76753_B.func_177230_c();
    }
    
    public IBlockState getStoneBlock(int x, int y, int z, Random rand)
    {
    	return stoneBlock;
    }
    
	public boolean isStoneBlock(IBlockState blockState, int x, int y, int z)
	{
		// Accepts both Blocks.field_150348_b and the biome's own stone block, so the surface pass
		// treats either as ground to cover.
		return blockState.func_177230_c() == Blocks.field_150348_b || blockState.func_177230_c() == stoneBlock.func_177230_c();
	}

	public boolean isDirt(IBlockState blockState, BlockPos pos)
	{
		return blockState.func_177230_c() == Blocks.field_150346_d;
    }

	public boolean isGrass(IBlockState blockState, BlockPos pos)
	{
		return blockState.func_177230_c() == Blocks.field_150349_c;
	}

	public IBlockState getDirtBlock()
	{
		return Blocks.field_150346_d.func_176223_P();
	}

	public IBlockState getGravelBlock()
	{
		return Blocks.field_150351_n.func_176223_P();
	}

	public IBlockState getSandBlock()
	{
		return Blocks.field_150354_m.func_176223_P();
	}
	
	public IBlockState getSandstoneBlock(IBlockState sand)
    {
        // The red-sand variant of Blocks.field_150354_m maps to Blocks.field_180395_cM; every
        // other input, including non-sand states, maps to Blocks.field_150322_A.
        return sand.func_177230_c() == Blocks.field_150354_m && sand.func_177229_b(BlockSand.field_176504_a) == BlockSand.EnumType.RED_SAND ? Blocks.field_180395_cM.func_176223_P() : Blocks.field_150322_A.func_176223_P();
    }

	public IBlockState getClayBlock()
	{
		return Blocks.field_150435_aG.func_176223_P();
	}

	public IBlockState getGraniteBlock()
	{
		return Blocks.field_150348_b.func_176223_P().func_177226_a(BlockStone.field_176247_a, BlockStone.EnumType.GRANITE);
	}

	public IBlockState getDioriteBlock()
	{
		return Blocks.field_150348_b.func_176223_P().func_177226_a(BlockStone.field_176247_a, BlockStone.EnumType.DIORITE);
	}

	public IBlockState getAndesiteBlock()
	{
		return Blocks.field_150348_b.func_176223_P().func_177226_a(BlockStone.field_176247_a, BlockStone.EnumType.ANDESITE);
	}

	public IBlockState getCoalOreBlock()
	{
		return Blocks.field_150365_q.func_176223_P();
	}

	public IBlockState getIronOreBlock()
	{
		return Blocks.field_150366_p.func_176223_P();
	}

	public IBlockState getGoldOreBlock()
	{
		return Blocks.field_150352_o.func_176223_P();
	}
	
	public IBlockState getRedstoneOreBlock()
	{
		return Blocks.field_150450_ax.func_176223_P();
	}

	public IBlockState getDiamondOreBlock()
	{
		return Blocks.field_150482_ag.func_176223_P();
	}

	public IBlockState getLapisOreBlock() 
	{
		return Blocks.field_150369_x.func_176223_P();
	}

	public IBlockState getEmeraldOreBlock()
	{
		// Returns null instead of a state, so a caller placing this ore must check for null.
		return null;
	}

	public IBlockState getNickelOreBlock()
	{
		return MechanimationBlocks.NICKEL_ORE;
	}

	public IBlockState getCopperOreBlock()
	{
		return MechanimationBlocks.COPPER_ORE;
	}

	public IBlockState getAluminumOreBlock()
	{
		return MechanimationBlocks.ALUMINUM_ORE;
	}

	public IBlockState getTinOreBlock()
	{
		return MechanimationBlocks.TIN_ORE;
	}

	public IBlockState getSilverOreBlock()
	{
		return MechanimationBlocks.SILVER_ORE;
	}

	public IBlockState getTungstenOreBlock()
	{
		return MechanimationBlocks.TUNGSTEN_ORE;
	}

	public IBlockState getTitaniumOreBlock()
	{
		return MechanimationBlocks.TITANIUM_ORE;
	}

	public IBlockState getRadionOreBlock()
	{
		return MC4Blocks.RADION_ORE;
	}

	public IBlockState getBendeziumOreBlock()
	{
		return MC4Blocks.BENDEZIUM_ORE;
	}

	public IBlockState getDenziumOreBlock()
	{
		return MC4Blocks.DENZIUM_ORE;
	}

	public IBlockState getMaldiumOreBlock()
	{
		return MC4Blocks.MALDIUM_ORE;
	}

	public IBlockState getDarkCrystalOreBlock()
	{
		return MC4Blocks.DARK_CRYSTAL_ORE;
	}

	public IBlockState getLightCrystalOreBlock()
	{
		return MC4Blocks.LIGHT_LIGHT_CRYSTAL_ORE;
	}

	public IBlockState getSulfurOreBlock()
	{
		return MechanimationBlocks.SULFUR_ORE;
	}

	public IBlockState getWaterBlock()
	{
		return Blocks.field_150355_j.func_176223_P();
	}

	public IBlockState getLavaBlock()
	{
		return Blocks.field_150353_l.func_176223_P();
	}

	/**
	 * Declared final, so subclasses keep this height falloff; the surface pass below also uses it
	 * to pick the underwater top block.
	 */
	@Override
	public final float func_180626_a(BlockPos pos)
	{
        // Only positions above y 128 are adjusted; at or below it the base value from
        // func_185353_n is returned unchanged.
        if (pos.func_177956_o() > 128)
        {
            float f = (float)(field_150605_ac.func_151601_a((double)((float)pos.func_177958_n() / 8.0F), (double)((float)pos.func_177952_p() / 8.0F)) * 4.0D);
            // The drop is (f + y - 128) * 0.05 / 30. With f = 0 at y 158 that is 30 * 0.05 / 30 =
            // 0.05 below the base. f is noise sampled at x/8, z/8 and scaled by 4, so the drop
            // varies smoothly between columns.
            return func_185353_n() - (f + (float)pos.func_177956_o() - 128.0F) * 0.05F / 30.0F;
        }
        else
        {
        	return func_185353_n();
        }
	}

	@Override
	public void func_180622_a(World world, Random rand, ChunkPrimer chunkPrimer, int x, int z, double noiseVal)
	{
		int seaLevel = world.func_181545_F();
        IBlockState topState = this.getTopBlock(x, z, rand);
        IBlockState fillerState = this.getFillerBlock(x, z, rand);
        // -1 means no ground run is in progress, so the next stone-like block starts a new
        // surface.
        int runDepth = -1;
        // Depth of the filler layer for this column. Noise 3.0 gives 1 + 3 + under 0.25, which
        // truncates to 4. Noise at or below -9 gives 0 or less, and that switches the run to the
        // alternate top and filler states below.
        int surfaceDepth = (int) (noiseVal / 3.0D + 3.0D + rand.nextDouble() * 0.25D);
        int localX = x & 15;
        int localZ = z & 15;
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        for (int y = 255; y >= 0; --y)
        {        	
            // nextInt(5) is 0 to 4, so y 0 always gets field_185367_c, and up to four layers above
            // it may too, since the draw is repeated for each y.
            if (y <= rand.nextInt(5))
            {
                chunkPrimer.func_177855_a(localZ, y, localX, field_185367_c);
            }
            else
            {
                IBlockState state = chunkPrimer.func_177856_a(localZ, y, localX);

                if (state.func_185904_a() == Material.field_151579_a)
                {
                    // Air ends the current run, so the next stone below it, such as a cave floor,
                    // gets a fresh top layer.
                    runDepth = -1;
                }
                else if (this.isStoneBlock(state, x, y, z))
                {
                    if (runDepth == -1)
                    {
                        // topState and fillerState persist across runs in the column. Once
                        // replaced here or in the gravel branch, they stay replaced until a run
                        // starts between seaLevel-4 and seaLevel+1 and restores the biome's own
                        // states.
                        if (surfaceDepth <= 0)
                        {
                            topState = field_185366_b;
                            fillerState = field_185365_a;
                        }
                        else if (y >= seaLevel - 4 && y <= seaLevel + 1)
                        {
                            topState = this.getTopBlock(x, z, rand);
                            fillerState = this.getFillerBlock(x, z, rand);
                        }

                        // Below sea level a missing or air top is replaced with field_185371_g
                        // where func_180626_a is under 0.15, and with field_185372_h otherwise.
                        if (y < seaLevel && (topState == null || topState.func_185904_a() == Material.field_151579_a))
                        {
                            if (this.func_180626_a(mutablePos.func_181079_c(x, y, z)) < 0.15F)
                            {
                                topState = field_185371_g;
                            }
                            else
                            {
                                topState = field_185372_h;
                            }
                        }

                        runDepth = surfaceDepth;

                        // A surface at or above seaLevel-1 gets the top state. One more than 7 +
                        // surfaceDepth below sea level gets gravel, and the rest of that run uses
                        // the alternate states. Anything between gets the filler.
                        if (y >= seaLevel - 1)
                        {
                            chunkPrimer.func_177855_a(localZ, y, localX, topState);
                        }
                        else if (y < seaLevel - 7 - surfaceDepth)
                        {
                            topState = field_185366_b;
                            fillerState = field_185365_a;
                            chunkPrimer.func_177855_a(localZ, y, localX, this.getGravelBlock());
                        }
                        else
                        {
                            chunkPrimer.func_177855_a(localZ, y, localX, fillerState);
                        }
                    }
                    else if (runDepth > 0)
                    {
                        --runDepth;
                        chunkPrimer.func_177855_a(localZ, y, localX, fillerState);

                        // When a sand filler run ends and surfaceDepth exceeds 1, a sandstone run
                        // follows. Ending at y 70, it lasts nextInt(4) + 7, so 7 to 10 blocks.
                        // Sandstone is not sand, so this extension happens only once per run.
                        if (runDepth == 0 && fillerState.func_177230_c() == this.getSandBlock().func_177230_c() && surfaceDepth > 1)
                        {
                            runDepth = rand.nextInt(4) + Math.max(0, y - 63);
                            fillerState = this.getSandstoneBlock(fillerState);
                        }
                    }
                }
            }
        }
	}
}
