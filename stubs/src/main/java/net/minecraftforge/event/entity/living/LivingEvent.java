// Stand-in for the loader's living entity events (net.minecraftforge.event.entity.living.LivingEvent): plain, see README.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingEvent extends Event
{
	private final EntityLivingBase entityLiving;

	public LivingEvent(EntityLivingBase entity)
	{
		this.entityLiving = entity;
	}

	public EntityLivingBase getEntityLiving()
	{
		return this.entityLiving;
	}

	/** Posted at the start of each living entity's tick; cancelling it skips the tick. */
	@Cancelable
	public static class LivingUpdateEvent extends LivingEvent
	{
		public LivingUpdateEvent(EntityLivingBase entity)
		{
			super(entity);
		}
	}
}
