// Stand-in for the game's biome layout (net.minecraft.world.biome.BiomeProvider): plain, see README.
package net.minecraft.world.biome;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;

/** No biome layers: one biome (plains) everywhere; subclasses lay out their own. */
public class BiomeProvider
{
	private final Biome biome;

	public BiomeProvider()
	{
		this(Biomes.field_76772_c);
	}

	protected BiomeProvider(Biome biome)
	{
		this.biome = biome;
	}

	/**
	 * Always the one biome here; the game picks from its biome layers.
	 */
	public Biome func_180300_a(BlockPos pos, @Nullable Biome defaultBiome)
	{
		return this.biome;
	}

	/** The biomes at a quarter of the block resolution. */
	public Biome[] func_76937_a(@Nullable Biome[] biomes, int x, int z, int width, int height)
	{
		return this.fill(biomes, width * height);
	}

	/** The biome of each block of the area, index = dx + dz * width. */
	public Biome[] func_76933_b(@Nullable Biome[] biomes, int x, int z, int width, int depth)
	{
		return this.fill(biomes, width * depth);
	}

	public Biome[] func_76931_a(@Nullable Biome[] biomes, int x, int z, int width, int length, boolean cacheFlag)
	{
		return this.func_76933_b(biomes, x, z, width, length);
	}

	public boolean func_76940_a(int x, int z, int radius, List<Biome> allowed)
	{
		return allowed.contains(this.biome);
	}

	@Nullable
	public BlockPos func_180630_a(int x, int z, int range, List<Biome> allowed, Random random)
	{
		return allowed.contains(this.biome) ? new BlockPos(x, 0, z) : null;
	}

	private Biome[] fill(@Nullable Biome[] biomes, int size)
	{
		if (biomes == null || biomes.length < size) biomes = new Biome[size];
		Arrays.fill(biomes, 0, size, this.biome);
		return biomes;
	}
}
