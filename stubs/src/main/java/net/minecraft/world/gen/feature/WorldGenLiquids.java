// Stand-in for the game's spring feature (net.minecraft.world.gen.feature.WorldGenLiquids): plain, see README.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenLiquids extends WorldGenerator
{
	public WorldGenLiquids(Block block)
	{
	}

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos position)
	{
		return false;
	}
}
