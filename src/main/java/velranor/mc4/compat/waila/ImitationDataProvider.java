/*
 * Makes the WAILA tooltip show the block an imitation tile entity copies, not the imitation block
 * itself, by asking the imitated block for its pick-block item.
 */
package velranor.mc4.compat.waila;

import velranor.mc4.tileentity.TileEntityImitation;

import javax.annotation.Nonnull;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class ImitationDataProvider implements IWailaDataProvider
{
	@Nonnull
    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config)
    {
        TileEntity tile = accessor.getTileEntity();
        if(tile instanceof TileEntityImitation)
        {
            IBlockState imitated = ((TileEntityImitation) tile).getBlockState();

            // A tile with no imitated state falls through to WAILA's own stack.
            if (imitated != null)
            {
            	try
            	{
            		// The imitated block's pick logic runs with this world and position and may
            		// throw; any Throwable is swallowed, and a fixed vanilla block stack is shown
            		// instead.
            		return imitated.func_177230_c().getPickBlock(imitated, accessor.getMOP(), accessor.getWorld(), accessor.getPosition(), accessor.getPlayer());
            	}
            	catch(Throwable t) {}
            	return new ItemStack(Blocks.field_180401_cv);
            }
        }

        return accessor.getStack();
    }
}
