/*
 * Generates chunks in two steps: func_185932_a fills stone up to a height from two layers of
 * seeded value noise and water above it to the sea level, lets each biome surface its columns,
 * then writes the biome ids into the chunk, and func_185931_b later decorates it. Calls on one
 * instance share the Random and the biome buffer, reseeding the Random each time. The noise and
 * lattice hash use only the world seed and the coordinates, so heights are the same whatever order
 * chunks are made in.
 */
package velranor.mc4.world;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;

/**
 * Terrain of this mod's dimensions: rolling land around the providers' ground level of 128, made
 * of each biome's stone (BiomeMC4.getStoneBlock), with water up to the sea level, then surfaced by
 * each biome and decorated by its decorator. No structures, so the map-features flag and the
 * generator options change nothing.
 */
public class ChunkGeneratorMC4 implements IChunkGenerator
{
	public static final int GROUND_LEVEL = 128;
	public static final int HILL_HEIGHT = 16;

	private final World world;
	private final long seed;
	private final Random rand;
	private Biome[] biomes;

	public ChunkGeneratorMC4(World world, long seed, boolean mapFeaturesEnabled, String generatorOptions)
	{
		this.world = world;
		this.seed = seed;
		this.rand = new Random(seed);
	}

	@Override
	public Chunk func_185932_a(int x, int z)
	{
		// Seeding from the chunk coordinates makes the stone picks and surface pass repeat for the
		// same chunk.
		this.rand.setSeed(x * 341873128712L + z * 132897987541L);
		ChunkPrimer primer = new ChunkPrimer();
		// The buffer is reused across chunks; entries are x first, index lx + lz * 16.
		this.biomes = this.world.func_72959_q().func_76933_b(this.biomes, x * 16, z * 16, 16, 16);
		int seaLevel = this.world.func_181545_F();
		for (int lx = 0; lx < 16; ++lx) for (int lz = 0; lz < 16; ++lz)
		{
			int wx = x * 16 + lx, wz = z * 16 + lz;
			Biome biome = this.biomes[lx + lz * 16];
			// Each noise lies in -1..1, so the sum spans -1.25..1.25 and heights land in 108..148
			// before the clamp; for example 0.5 and 0.4 give 128 + 16 * 0.6 = 137.6, cut to 137.
			int height = MathHelper.func_76125_a((int) (GROUND_LEVEL + HILL_HEIGHT * (noise(wx / 64.0D, wz / 64.0D) + 0.25D * noise(wx / 16.0D, wz / 16.0D))), 1, 254);
			// Columns lower than the sea level run on to it so the gap above the stone is filled
			// with water.
			for (int y = 0; y <= Math.max(height, seaLevel); ++y)
			{
				if (y <= height) primer.func_177855_a(lx, y, lz, biome instanceof BiomeMC4 ? ((BiomeMC4) biome).getStoneBlock(wx, y, wz, this.rand) : Blocks.field_150348_b.func_176223_P());
				else primer.func_177855_a(lx, y, lz, biome instanceof BiomeMC4 ? ((BiomeMC4) biome).getWaterBlock() : Blocks.field_150355_j.func_176223_P());
			}
		}
		// The surface pass takes the biome array the game's way, transposed (see BiomeMC4).
		for (int i = 0; i < 16; ++i) for (int j = 0; j < 16; ++j)
			this.biomes[j + i * 16].func_180622_a(this.world, this.rand, primer, x * 16 + i, z * 16 + j, 3.0D * noise((x * 16 + i) / 8.0D, (z * 16 + j) / 8.0D));
		Chunk chunk = new Chunk(this.world, primer, x, z);
		byte[] ids = chunk.func_76605_m();
		for (int i = 0; i < ids.length; ++i) ids[i] = (byte) Biome.func_185362_a(this.biomes[i]);
		chunk.func_76603_b();
		return chunk;
	}

	/**
	 * Smooth noise in -1..1 from the world seed: random values on the whole coordinates, eased
	 * between them.
	 */
	private double noise(double x, double z)
	{
		int gx = MathHelper.func_76128_c(x), gz = MathHelper.func_76128_c(z);
		double fx = x - gx, fz = z - gz;
		// Smoothstep easing: fx = 0.25 becomes 0.0625 * 2.5 = 0.15625, so slopes flatten at each
		// lattice point.
		fx = fx * fx * (3 - 2 * fx);
		fz = fz * fz * (3 - 2 * fz);
		double a = lattice(gx, gz) + (lattice(gx + 1, gz) - lattice(gx, gz)) * fx;
		double b = lattice(gx, gz + 1) + (lattice(gx + 1, gz + 1) - lattice(gx, gz + 1)) * fx;
		return a + (b - a) * fz;
	}

	private double lattice(int gx, int gz)
	{
		long h = this.seed ^ (gx * 341873128712L + gz * 132897987541L);
		h = (h ^ (h >>> 33)) * 0xff51afd7ed558ccdL;
		h = (h ^ (h >>> 33)) * 0xc4ceb9fe1a85ec53L;
		h ^= h >>> 33;
		// The top 53 bits give a value in 0..1, then scaled to -1..1.
		return (h >>> 11) / (double) (1L << 53) * 2.0D - 1.0D;
	}

	@Override
	public void func_185931_b(int x, int z)
	{
		BlockPos pos = new BlockPos(x * 16, 0, z * 16);
		// The biome is read at the corner shared with the next chunk in both x and z.
		Biome biome = this.world.func_180494_b(pos.func_177982_a(16, 0, 16));
		this.rand.setSeed(this.seed);
		// Dividing by 2, doubling and adding 1 makes both multipliers odd.
		long k = this.rand.nextLong() / 2L * 2L + 1L;
		long l = this.rand.nextLong() / 2L * 2L + 1L;
		// The addition binds tighter than the XOR, so the seed is x * k + z * l, then XORed with
		// the world seed.
		this.rand.setSeed(x * k + z * l ^ this.seed);
		biome.func_180624_a(this.world, this.rand, pos);
	}

	@Override
	public boolean func_185933_a(Chunk chunk, int x, int z)
	{
		// With no structures there is nothing to add afterwards.
		return false;
	}

	@Override
	public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType type, BlockPos pos)
	{
		Biome biome = this.world.func_180494_b(pos);
		return biome == null ? Collections.emptyList() : biome.func_76747_a(type);
	}

	@Override
	@Nullable
	public BlockPos func_180513_a(World world, String structureName, BlockPos position, boolean findUnexplored)
	{
		return null;
	}

	@Override
	public void func_180514_a(Chunk chunk, int x, int z)
	{
	}

	@Override
	public boolean func_193414_a(World world, String structureName, BlockPos pos)
	{
		return false;
	}
}
