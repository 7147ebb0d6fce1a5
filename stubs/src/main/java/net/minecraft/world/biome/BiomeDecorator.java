// Stand-in for the game's biome decorator (net.minecraft.world.biome.BiomeDecorator): plain, see README.
package net.minecraft.world.biome;

import java.util.Random;

import net.minecraft.block.BlockFlower;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGeneratorSettings;
import net.minecraft.world.gen.feature.WorldGenFlowers;
import net.minecraft.world.gen.feature.WorldGenerator;

/** Holds the decoration counts and generators; the game's generators place nothing here. */
public class BiomeDecorator
{
	public boolean field_185425_a;
	public BlockPos field_180294_c;
	public ChunkGeneratorSettings field_180293_d;
	public WorldGenerator field_76809_f;
	public WorldGenerator field_76810_g;
	public WorldGenerator field_76822_h;
	public WorldGenerator field_76823_i;
	public WorldGenerator field_76820_j;
	public WorldGenerator field_180296_j;
	public WorldGenerator field_180295_l;
	public WorldGenerator field_180297_k;
	public WorldGenerator field_76821_k;
	public WorldGenerator field_76818_l;
	public WorldGenerator field_76819_m;
	public WorldGenerator field_180299_p;
	public WorldGenerator field_180298_q;
	public WorldGenerator field_76831_p;
	public WorldGenFlowers field_150514_p = new WorldGenFlowers(BlockFlower.EnumFlowerColor.YELLOW.func_180346_a(), BlockFlower.EnumFlowerType.DANDELION);
	/**
	 * These place nothing here, unlike the game's generators in these places.
	 */
	public WorldGenerator field_76828_s = nothing();
	public WorldGenerator field_76827_t = nothing();
	public WorldGenerator field_76826_u = nothing();
	public WorldGenerator field_76825_v = nothing();
	public WorldGenerator field_76824_w = nothing();
	public WorldGenerator field_76834_x = nothing();
	public int field_76833_y;
	public int field_76832_z;
	public float field_189870_A = 0.1F;
	public int field_76802_A = 2;
	public int field_76803_B = 1;
	public int field_76804_C;
	public int field_76798_D;
	public int field_76799_E;
	public int field_76800_F;
	public int field_76801_G = 1;
	public int field_76805_H = 3;
	public int field_76806_I = 1;
	public int field_76807_J;
	public boolean field_76808_K = true;

	private static WorldGenerator nothing()
	{
		return new WorldGenerator()
		{
			@Override
			public boolean func_180709_b(World world, Random rand, BlockPos position)
			{
				return false;
			}
		};
	}

	public void func_180292_a(World world, Random random, Biome biome, BlockPos pos)
	{
		if (this.field_185425_a) throw new RuntimeException("Already decorating");
		this.field_180294_c = pos;
		this.field_180293_d = ChunkGeneratorSettings.Factory.func_177865_a(world.func_72912_H().func_82571_y()).func_177864_b();
		// Unlike the game's decorate, this does not build the ore and stone vein generators from
		// the settings, so those fields stay null.
		this.field_185425_a = true;
		this.func_150513_a(biome, world, random);
		this.field_185425_a = false;
	}

	protected void func_150513_a(Biome biome, World world, Random random)
	{
		this.func_76797_b(world, random);
	}

	/**
	 * Empty here; the game places ores, trees, flowers, grass and more by the counts above.
	 */
	protected void func_76797_b(World world, Random random)
	{
	}

	/**
	 * Where maxHeight is below minHeight, every height is minHeight here; the game swaps the two.
	 */
	protected void func_76795_a(World world, Random random, int blockCount, WorldGenerator generator, int minHeight, int maxHeight)
	{
		for (int j = 0; j < blockCount; j++)
		{
			BlockPos pos = this.field_180294_c.func_177982_a(random.nextInt(16), minHeight + random.nextInt(Math.max(maxHeight - minHeight, 1)), random.nextInt(16));
			generator.func_180709_b(world, random, pos);
		}
	}

	protected void func_76793_b(World world, Random random, int blockCount, WorldGenerator generator, int centerHeight, int spread)
	{
		for (int j = 0; j < blockCount; j++)
		{
			BlockPos pos = this.field_180294_c.func_177982_a(random.nextInt(16), random.nextInt(Math.max(spread, 1)) + random.nextInt(Math.max(spread, 1)) + centerHeight - spread, random.nextInt(16));
			generator.func_180709_b(world, random, pos);
		}
	}
}
