// Stand-in for the game's ore vein feature (net.minecraft.world.gen.feature.WorldGenMinable): plain, see README.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenMinable extends WorldGenerator
{
	private final IBlockState field_175919_a;
	private final int field_76541_b;

	public WorldGenMinable(IBlockState state, int blockCount)
	{
		this.field_175919_a = state;
		this.field_76541_b = blockCount;
	}

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos position)
	{
		return false;
	}
}
