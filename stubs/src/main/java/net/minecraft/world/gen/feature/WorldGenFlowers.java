// Stand-in for the game's flower feature (net.minecraft.world.gen.feature.WorldGenFlowers): plain, see README.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.block.BlockFlower;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenFlowers extends WorldGenerator
{
	public WorldGenFlowers(BlockFlower flower, BlockFlower.EnumFlowerType type)
	{
		this.func_175914_a(flower, type);
	}

	public void func_175914_a(BlockFlower flower, BlockFlower.EnumFlowerType type)
	{
	}

	/**
	 * Places no flower here, unlike the game's, which scatters its set flower.
	 */
	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos position)
	{
		return false;
	}
}
