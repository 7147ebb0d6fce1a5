// Stand-in for the game's tree feature (net.minecraft.world.gen.feature.WorldGenTrees): plain, see README.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenTrees extends WorldGenAbstractTree
{
	public WorldGenTrees(boolean notify)
	{
		this(notify, 4, null, null, false);
	}

	public WorldGenTrees(boolean notify, int minTreeHeight, IBlockState wood, IBlockState leaves, boolean vines)
	{
		super(notify);
	}

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos position)
	{
		return false;
	}
}
