// Stand-in for the loader's last world render event (net.minecraftforge.client.event.RenderWorldLastEvent): plain, see README.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event
{
	private final float partialTicks;

	/**
	 * Drops context, which the loader's event keeps.
	 */
	public RenderWorldLastEvent(RenderGlobal context, float partialTicks)
	{
		this.partialTicks = partialTicks;
	}

	public float getPartialTicks()
	{
		return this.partialTicks;
	}
}
