package velranor.mc4.world;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;

/**
 * Spreads a dimension's biomes over square cells of CELL blocks, each cell one biome picked from
 * the world seed and the cell's coordinates.
 */
public class BiomeProviderMC4 extends BiomeProvider
{
	public static final int CELL = 256;

	private final long seed;
	private final Biome[] biomes;

	public BiomeProviderMC4(long seed, Biome... biomes)
	{
		super();
		this.seed = seed;
		this.biomes = biomes;
	}

	private Biome getBiomeAt(int x, int z)
	{
		// floorDiv keeps negative coordinates in their own cell: x = -1 is in cell -1. Plain
		// division would put it in cell 0 and make that cell 511 blocks wide.
		long h = this.seed ^ (Math.floorDiv(x, CELL) * 341873128712L + Math.floorDiv(z, CELL) * 132897987541L);
		h = (h ^ (h >>> 33)) * 0xff51afd7ed558ccdL;
		h ^= h >>> 33;
		// floorMod keeps the index in range for a negative hash. At least one biome is needed,
		// since floorMod by zero throws.
		return this.biomes[(int) Math.floorMod(h, (long) this.biomes.length)];
	}

	@Override
	public Biome func_180300_a(BlockPos pos, @Nullable Biome defaultBiome)
	{
		// Every position has a biome, so defaultBiome is never returned.
		return getBiomeAt(pos.func_177958_n(), pos.func_177952_p());
	}

	/**
	 * The biomes at a quarter of the block resolution, as the game's terrain noise reads them.
	 */
	@Override
	public Biome[] func_76937_a(@Nullable Biome[] biomes, int x, int z, int width, int height)
	{
		// The given array is reused when large enough; otherwise a new one is made, so callers
		// must use the returned array.
		if (biomes == null || biomes.length < width * height) biomes = new Biome[width * height];
		// Each entry covers 4 blocks, so entry (i % width, i / width) reads the block at 4 times
		// its coordinates.
		for (int i = 0; i < width * height; ++i) biomes[i] = getBiomeAt((x + i % width) * 4, (z + i / width) * 4);
		return biomes;
	}

	/**
	 * The biome of each block of the area, x first: index = dx + dz * width.
	 */
	@Override
	public Biome[] func_76933_b(@Nullable Biome[] biomes, int x, int z, int width, int depth)
	{
		if (biomes == null || biomes.length < width * depth) biomes = new Biome[width * depth];
		for (int i = 0; i < width * depth; ++i) biomes[i] = getBiomeAt(x + i % width, z + i / width);
		return biomes;
	}

	@Override
	public Biome[] func_76931_a(@Nullable Biome[] biomes, int x, int z, int width, int length, boolean cacheFlag)
	{
		return func_76933_b(biomes, x, z, width, length);
	}

	@Override
	public boolean func_76940_a(int x, int z, int radius, List<Biome> allowed)
	{
		// One sample per cell that the square touches is enough, since a cell has one biome
		// throughout. For example, x 250 with radius 10 covers cells 0 and 1.
		for (int cx = Math.floorDiv(x - radius, CELL); cx <= Math.floorDiv(x + radius, CELL); ++cx)
			for (int cz = Math.floorDiv(z - radius, CELL); cz <= Math.floorDiv(z + radius, CELL); ++cz)
				if (!allowed.contains(getBiomeAt(cx * CELL, cz * CELL))) return false;
		return true;
	}

	@Override
	@Nullable
	public BlockPos func_180630_a(int x, int z, int range, List<Biome> allowed, Random random)
	{
		// Scans a 16-block grid, dx outer and dz inner, from the low corner, and returns the first
		// hit at y 0. random isn't used, so given arguments always give the same answer; null when
		// nothing matches.
		for (int dx = -range; dx <= range; dx += 16) for (int dz = -range; dz <= range; dz += 16)
			if (allowed.contains(getBiomeAt(x + dx, z + dz))) return new BlockPos(x + dx, 0, z + dz);
		return null;
	}
}
