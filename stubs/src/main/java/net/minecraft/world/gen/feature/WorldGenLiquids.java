// Stand-in for the game's spring feature (net.minecraft.world.gen.feature.WorldGenLiquids): plain, see README.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A spring of its liquid, by the game's rule: at an air or stone cell with stone above and below,
 * three stone sides and one open to the air, the liquid is set and its flow is scheduled at once.
 */
public class WorldGenLiquids extends WorldGenerator
{
	private final Block block;

	public WorldGenLiquids(Block block)
	{
		this.block = block;
	}

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos position)
	{
		if (!this.isStone(world, position.func_177984_a()) || !this.isStone(world, position.func_177977_b())) return false;
		if (!world.func_175623_d(position) && !this.isStone(world, position)) return false;
		int stone = 0, air = 0;
		for (BlockPos side : new BlockPos[] {position.func_177982_a(-1, 0, 0), position.func_177982_a(1, 0, 0), position.func_177982_a(0, 0, -1), position.func_177982_a(0, 0, 1)})
		{
			if (this.isStone(world, side)) stone++;
			else if (world.func_175623_d(side)) air++;
		}
		if (stone != 3 || air != 1) return false;
		world.func_180501_a(position, this.block.func_176223_P(), 2);
		// Schedules a tick with no delay, where the game's spring ticks the liquid at once
		// (immediateBlockTick).
		world.func_175684_a(position, this.block, 0);
		return true;
	}

	private boolean isStone(World world, BlockPos pos)
	{
		return world.func_180495_p(pos).func_177230_c() == Blocks.field_150348_b;
	}
}
