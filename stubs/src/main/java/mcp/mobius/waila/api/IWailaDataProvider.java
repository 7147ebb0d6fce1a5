// Stand-in for WAILA's data provider (mcp.mobius.waila.api.IWailaDataProvider): plain, see README.
package mcp.mobius.waila.api;

import net.minecraft.item.ItemStack;

/**
 * Lacks WAILA's other hooks.
 */
public interface IWailaDataProvider
{
	/** The stack shown for the looked-at block. */
	default ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		return ItemStack.field_190927_a;
	}
}
