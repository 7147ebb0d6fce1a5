// Stand-in for the loader's player interact event (net.minecraftforge.event.entity.player.PlayerInteractEvent): plain, see README.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PlayerInteractEvent extends PlayerEvent
{
	private final EnumHand hand;

	public PlayerInteractEvent(EntityPlayer player, EnumHand hand)
	{
		super(player);
		this.hand = hand;
	}

	public EnumHand getHand()
	{
		return this.hand;
	}

	/** A player right-clicks an entity with a hand. */
	@Cancelable
	public static class EntityInteract extends PlayerInteractEvent
	{
		private final Entity target;

		public EntityInteract(EntityPlayer player, EnumHand hand, Entity target)
		{
			super(player, hand);
			this.target = target;
		}

		public Entity getTarget()
		{
			return this.target;
		}
	}
}
