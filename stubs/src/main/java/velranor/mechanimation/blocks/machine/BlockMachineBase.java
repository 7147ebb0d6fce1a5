// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.blocks.machine;

import velranor.mechanimation.blocks.IBlockMachine;
import velranor.mechanimation.tileentity.machine.base.implementation.actual.TileEntityMachineBase;
import velranor.mechanimation.tileentity.machine.press.TileEntityPressBase;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A machine block with variants E whose tile is a T. A player's use of a press starts a pressing
 * (when it is idle) and counts the press's interaction stat for the player.
 */
public abstract class BlockMachineBase<T extends TileEntityMachineBase<?, ?>, E extends Enum<E> & IMachineVariant<T>> extends BlockContainer implements IBlockMachine
{
	public BlockMachineBase()
	{
		super(Material.field_151573_f);
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		TileEntity tile = world.func_175625_s(pos);
		if (!(tile instanceof TileEntityPressBase)) return false;
		if (!world.field_72995_K)
		{
			((TileEntityPressBase<?>) tile).start();
			player.func_71029_a(((TileEntityPressBase<?>) tile).getInteractionStat());
		}
		return true;
	}
}
