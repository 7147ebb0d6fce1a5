// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.blocks;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * The main block of a multiblock whose other cells are BlockBasicMultiblock children pointing back
 * to it.
 */
public interface IBlockMultiblockParent extends IBlockMachine
{
	/**
	 * Face shape of the child cell at multiBlockPos, answered by the parent at pos.
	 */
	public default BlockFaceShape getBlockFaceShape(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face, BlockPos multiBlockPos)
	{
		return BlockFaceShape.UNDEFINED;
	}

	/**
	 * Whether the parent or any child cell linked to it gets redstone power.
	 */
	public default boolean isPowered(World world, BlockPos pos, IBlockState state)
	{
		Set<BlockPos> seen = new HashSet<>();
		ArrayDeque<BlockPos> queue = new ArrayDeque<>();
		queue.add(pos);
		seen.add(pos);
		while (!queue.isEmpty() && seen.size() < 4096)
		{
			BlockPos cell = queue.poll();
			if (world.func_175687_A(cell) > 0) return true;
			for (EnumFacing side : EnumFacing.values())
			{
				BlockPos next = cell.func_177972_a(side);
				if (seen.contains(next)) continue;
				IBlockState nextState = world.func_180495_p(next);
				if (nextState.func_177230_c() instanceof BlockBasicMultiblock && pos.equals(((BlockBasicMultiblock<?>) nextState.func_177230_c()).getParentPos(world, next, nextState)))
				{
					seen.add(next);
					queue.add(next);
				}
			}
		}
		return false;
	}
}
