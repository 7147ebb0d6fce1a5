// Stand-in for the game's tree feature (net.minecraft.world.gen.feature.WorldGenTrees): plain, see README.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenTrees extends WorldGenAbstractTree
{
	private final int field_76533_a;
	private final IBlockState field_181653_a;
	private final IBlockState field_181654_b;
	private final boolean field_76531_b;

	public WorldGenTrees(boolean notify)
	{
		this(notify, 4, null, null, false);
	}

	public WorldGenTrees(boolean notify, int minTreeHeight, IBlockState wood, IBlockState leaves, boolean vines)
	{
		super(notify);
		this.field_76533_a = minTreeHeight;
		this.field_181653_a = wood;
		this.field_181654_b = leaves;
		this.field_76531_b = vines;
	}

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos position)
	{
		return false;
	}
}
