// Stand-in for the game's pumpkin feature (net.minecraft.world.gen.feature.WorldGenPumpkin): plain, see README.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenPumpkin extends WorldGenerator
{
	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos position)
	{
		// Places nothing, unlike the game's pumpkin patch.
		return false;
	}
}
