// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.blocks;

import velranor.mechanimation.util.EnumOrientation;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block placed with an orientation (by ItemMachine); it says whether it fits at a position.
 */
public interface IBlockMachine
{
	/**
	 * Whether the machine may be placed at pos with the given orientation; by default, whether the
	 * one cell is free for the player.
	 */
	public default boolean canPlaceAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState, EnumOrientation orientation)
	{
		return this.canPlaceAt((Block) this, stack, player, world, pos, side);
	}

	/**
	 * Whether the player may edit the cell and the block may go there.
	 */
	public default boolean canPlaceAt(Block block, ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side)
	{
		return player.func_175151_a(pos, side, stack) && world.func_190527_a(block, pos, false, side, player);
	}
}
