// Stand-in for the loader's player game events (net.minecraftforge.fml.common.gameevent.PlayerEvent): plain, see README.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event
{
	public final EntityPlayer player;

	private PlayerEvent(EntityPlayer player)
	{
		this.player = player;
	}

	/** A player has joined the server. */
	public static class PlayerLoggedInEvent extends PlayerEvent
	{
		public PlayerLoggedInEvent(EntityPlayer player)
		{
			super(player);
		}
	}

	/** A player has been moved to another world. */
	public static class PlayerChangedDimensionEvent extends PlayerEvent
	{
		/**
		 * Carries no fromDim or toDim, unlike Forge's.
		 */
		public PlayerChangedDimensionEvent(EntityPlayer player)
		{
			super(player);
		}
	}
}
