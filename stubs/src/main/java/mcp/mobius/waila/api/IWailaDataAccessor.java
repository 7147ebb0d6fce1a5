// Stand-in for WAILA's data accessor (mcp.mobius.waila.api.IWailaDataAccessor): plain, see README.
package mcp.mobius.waila.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * Lacks WAILA's getBlock and getNBTData getters.
 */
public interface IWailaDataAccessor
{
	World getWorld();

	EntityPlayer getPlayer();

	TileEntity getTileEntity();

	BlockPos getPosition();

	RayTraceResult getMOP();

	ItemStack getStack();
}
