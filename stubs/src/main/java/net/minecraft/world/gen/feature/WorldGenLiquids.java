// Stand-in for the game's spring feature (net.minecraft.world.gen.feature.WorldGenLiquids): plain, see README.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenLiquids extends WorldGenerator
{
	private final Block field_150521_a;

	public WorldGenLiquids(Block block)
	{
		this.field_150521_a = block;
	}

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos position)
	{
		return false;
	}
}
