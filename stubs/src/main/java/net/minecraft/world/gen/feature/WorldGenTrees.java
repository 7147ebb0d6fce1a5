// Stand-in for the game's tree feature (net.minecraft.world.gen.feature.WorldGenTrees): plain, see README.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A plain tree of the trunk and leaves states it is given (none without them): on grass or soil
 * with air above, a trunk minTreeHeight to minTreeHeight + 2 high under four layers of leaves, two
 * wide around the trunk in the lower two and one wide in the upper two (the top one without
 * corners); leaves go only where there is air.
 */
public class WorldGenTrees extends WorldGenAbstractTree
{
	private final int minTreeHeight;
	private final IBlockState wood;
	private final IBlockState leaves;

	public WorldGenTrees(boolean notify)
	{
		// Null wood and leaves make this tree place nothing; the game's default tree is oak.
		this(notify, 4, null, null, false);
	}

	public WorldGenTrees(boolean notify, int minTreeHeight, IBlockState wood, IBlockState leaves, boolean vines)
	{
		super(notify);
		// vines is ignored here.
		this.minTreeHeight = minTreeHeight;
		this.wood = wood;
		this.leaves = leaves;
	}

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos position)
	{
		if (this.wood == null || this.leaves == null) return false;
		int height = this.minTreeHeight + rand.nextInt(3);
		if (position.func_177956_o() < 1 || position.func_177956_o() + height + 1 > world.func_72800_K()) return false;
		Material ground = world.func_180495_p(position.func_177977_b()).func_185904_a();
		if (ground != Material.field_151577_b && ground != Material.field_151578_c) return false;
		for (int y = 0; y <= height; y++) if (!world.func_175623_d(position.func_177982_a(0, y, 0))) return false;
		for (int y = height - 3; y <= height; y++)
		{
			int radius = y < height - 1 ? 2 : 1;
			for (int x = -radius; x <= radius; x++) for (int z = -radius; z <= radius; z++)
			{
				BlockPos at = position.func_177982_a(x, y, z);
				if (y == height && x != 0 && z != 0 || !world.func_175623_d(at)) continue;
				world.func_180501_a(at, this.leaves, 2);
			}
		}
		for (int y = 0; y < height; y++) world.func_180501_a(position.func_177982_a(0, y, 0), this.wood, 2);
		return true;
	}
}
