// Stand-in for the game's ore vein feature (net.minecraft.world.gen.feature.WorldGenMinable): plain, see README.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.block.state.pattern.BlockMatcher;
import net.minecraft.init.Blocks;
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

	/** A random walk of blockCount steps from position, replacing each block on it that ore may replace (stone). */
	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos position)
	{
		BlockPos pos = position;
		// A random walk, unlike the game's vein, which fills spheres strung along a line through
		// position.
		for (int i = 0; i < this.field_76541_b; i++)
		{
			IBlockState state = world.func_180495_p(pos);
			if (state.func_177230_c().isReplaceableOreGen(state, world, pos, BlockMatcher.func_177642_a(Blocks.field_150348_b))) world.func_180501_a(pos, this.field_175919_a, 2);
			pos = pos.func_177982_a(rand.nextInt(3) - 1, rand.nextInt(3) - 1, rand.nextInt(3) - 1);
		}
		return true;
	}
}
