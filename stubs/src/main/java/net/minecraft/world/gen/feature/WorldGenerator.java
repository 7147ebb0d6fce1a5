// Stand-in for the game's world feature (net.minecraft.world.gen.feature.WorldGenerator): plain, see README.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class WorldGenerator
{
	public WorldGenerator()
	{
		this(false);
	}

	/**
	 * notify is ignored, where the game's generator keeps it for block updates.
	 */
	public WorldGenerator(boolean notify)
	{
	}

	public abstract boolean func_180709_b(World world, Random rand, BlockPos position);
}
