// Stand-in for the loader's block overlay event (net.minecraftforge.client.event.RenderBlockOverlayEvent): plain, see README.
package net.minecraftforge.client.event;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** The fire, water or block overlay is about to be drawn over the view; cancelling skips it. */
@Cancelable
public class RenderBlockOverlayEvent extends Event
{
	public static enum OverlayType
	{
		FIRE, BLOCK, WATER
	}

	private final OverlayType overlayType;

	/**
	 * Keeps only the type; the loader's event also exposes player and block.
	 */
	public RenderBlockOverlayEvent(EntityPlayer player, float renderPartialTicks, OverlayType type, IBlockState block, BlockPos blockPos)
	{
		this.overlayType = type;
	}

	public OverlayType getOverlayType()
	{
		return this.overlayType;
	}
}
