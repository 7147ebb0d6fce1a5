// Stand-in for the game's tree feature (net.minecraft.world.gen.feature.WorldGenAbstractTree): plain, see README.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class WorldGenAbstractTree extends WorldGenerator
{
	public WorldGenAbstractTree(boolean notify)
	{
		super(notify);
	}

	public void func_175904_e()
	{
	}

	public void func_180711_a(World world, Random rand, BlockPos pos)
	{
	}
}
