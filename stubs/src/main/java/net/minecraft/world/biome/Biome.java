// Stand-in for the game's biome (net.minecraft.world.biome.Biome): plain, see README.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockFlower;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.NoiseGeneratorPerlin;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenTrees;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Holds its properties, top and filler blocks, decorator and spawn lists; no terrain is generated. */
public abstract class Biome extends IForgeRegistryEntry.Impl<Biome>
{
	protected static final IBlockState field_185365_a = Blocks.field_150348_b.func_176223_P();
	protected static final IBlockState field_185366_b = Blocks.field_150350_a.func_176223_P();
	protected static final IBlockState field_185367_c = Blocks.field_150357_h.func_176223_P();
	protected static final IBlockState field_185371_g = Blocks.field_150432_aD.func_176223_P();
	protected static final IBlockState field_185372_h = Blocks.field_150355_j.func_176223_P();
	protected static final NoiseGeneratorPerlin field_150605_ac = new NoiseGeneratorPerlin();
	protected static final NoiseGeneratorPerlin field_180281_af = new NoiseGeneratorPerlin();
	protected static final WorldGenTrees field_76757_N = new WorldGenTrees(false);

	private final float field_76750_F;
	public IBlockState field_76752_A = Blocks.field_150349_c.func_176223_P();
	public IBlockState field_76753_B = Blocks.field_150346_d.func_176223_P();
	public BiomeDecorator field_76760_I;
	protected List<SpawnListEntry> field_76761_J = new ArrayList<>();
	protected List<SpawnListEntry> field_76762_K = new ArrayList<>();
	protected List<SpawnListEntry> field_76755_L = new ArrayList<>();
	protected List<SpawnListEntry> field_82914_M = new ArrayList<>();
	protected Map<EnumCreatureType, List<SpawnListEntry>> modSpawnableLists = new HashMap<>();

	public Biome(BiomeProperties properties)
	{
		this.field_76750_F = properties.field_185414_c;
		this.field_76760_I = this.func_76729_a();
	}

	/** The biome's id in the biome registry, -1 when it is not registered. */
	public static int func_185362_a(Biome biome)
	{
		return ((ForgeRegistry<Biome>) ForgeRegistries.BIOMES).getID(biome);
	}

	public List<SpawnListEntry> func_76747_a(EnumCreatureType type)
	{
		switch (type)
		{
		case MONSTER: return this.field_76761_J;
		case CREATURE: return this.field_76762_K;
		case WATER_CREATURE: return this.field_76755_L;
		case AMBIENT: return this.field_82914_M;
		default: return this.modSpawnableLists.computeIfAbsent(type, k -> new ArrayList<>());
		}
	}

	public void func_180624_a(World world, Random rand, BlockPos pos)
	{
		this.field_76760_I.func_180292_a(world, rand, this, pos);
	}

	public BiomeDecorator func_76729_a()
	{
		return new BiomeDecorator();
	}

	public final float func_185353_n()
	{
		return this.field_76750_F;
	}

	/**
	 * The temperature here is the same at every height; the game lowers it above height 64.
	 */
	public float func_180626_a(BlockPos pos)
	{
		return this.func_185353_n();
	}

	/**
	 * A fixed grass colour here, as is the foliage colour below; the game takes both from its
	 * colour maps by temperature and rainfall.
	 */
	public int func_180627_b(BlockPos pos)
	{
		return 0x91BD59;
	}

	public int func_180625_c(BlockPos pos)
	{
		return 0x77AB2F;
	}

	public WorldGenAbstractTree func_150567_a(Random rand)
	{
		return field_76757_N;
	}

	public WorldGenerator func_76730_b(Random rand)
	{
		// Places nothing here; the game's biome returns a tall grass generator.
		return new WorldGenerator()
		{
			@Override
			public boolean func_180709_b(World world, Random random, BlockPos position)
			{
				return false;
			}
		};
	}

	public BlockFlower.EnumFlowerType func_180623_a(Random rand, BlockPos pos)
	{
		return rand.nextInt(3) > 0 ? BlockFlower.EnumFlowerType.DANDELION : BlockFlower.EnumFlowerType.POPPY;
	}

	/**
	 * Empty here; the game lays the top, filler and bedrock blocks of the column.
	 */
	public void func_180622_a(World world, Random rand, ChunkPrimer primer, int x, int z, double noise)
	{
	}

	public static class BiomeProperties
	{
		private float field_185414_c = 0.5F;

		/**
		 * The name and every setting but temperature are ignored here; the game's properties keep
		 * each for the biome.
		 */
		public BiomeProperties(String name)
		{
		}

		public BiomeProperties func_185410_a(float temperature)
		{
			this.field_185414_c = temperature;
			return this;
		}

		public BiomeProperties func_185395_b(float rainfall)
		{
			return this;
		}

		public BiomeProperties func_185398_c(float baseHeight)
		{
			return this;
		}

		public BiomeProperties func_185400_d(float heightVariation)
		{
			return this;
		}

		public BiomeProperties func_185396_a()
		{
			return this;
		}

		public BiomeProperties func_185402_a(int waterColor)
		{
			return this;
		}
	}

	public static class SpawnListEntry
	{
	}
}
