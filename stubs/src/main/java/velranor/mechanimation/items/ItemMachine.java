// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.items;

import velranor.mechanimation.blocks.IBlockMachine;
import velranor.mechanimation.tileentity.machine.base.IOrientedMachine;
import velranor.mechanimation.util.EnumOrientation;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The item of a machine block; it places the machine where it fits, turned from where it is placed.
 */
public class ItemMachine<T extends Block & IBlockMachine> extends ItemBlock
{
	public ItemMachine(T block)
	{
		this(block, false);
	}

	public ItemMachine(T block, boolean useRegistryNameModel)
	{
		super(block);
	}

	/**
	 * Places the machine only where its block says it fits, turned the way getOrientation works
	 * out (by default up, facing the player), before the block hears who placed it.
	 */
	@Override
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState)
	{
		EnumOrientation orientation = this.getOrientation(side, hitX, hitY, hitZ, EnumOrientation.getOrientation(EnumFacing.UP, player.func_174811_aO().func_176734_d(), EnumOrientation.UP_SOUTH));
		if (!((IBlockMachine) this.field_150939_a).canPlaceAt(stack, player, world, pos, side, hitX, hitY, hitZ, newState, orientation) || !world.func_180501_a(pos, newState, 11)) return false;
		IBlockState state = world.func_180495_p(pos);
		if (state.func_177230_c() == this.field_150939_a)
		{
			TileEntity tile = world.func_175625_s(pos);
			if (tile instanceof IOrientedMachine) ((IOrientedMachine) tile).setOrientation(orientation);
			func_179224_a(world, player, pos, stack);
			this.field_150939_a.func_180633_a(world, pos, state, player, stack);
		}
		return true;
	}

	/**
	 * The orientation for a placement on the given side: its up is that side, its forward is def's
	 * when they are at right angles, else def itself.
	 */
	public EnumOrientation getOrientation(EnumFacing side, float hitX, float hitY, float hitZ, EnumOrientation def)
	{
		return EnumOrientation.getOrientation(side, def.forward, def);
	}
}
