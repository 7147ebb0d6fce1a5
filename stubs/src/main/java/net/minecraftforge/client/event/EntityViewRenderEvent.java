// Stand-in for the loader's view render event (net.minecraftforge.client.event.EntityViewRenderEvent): plain, see README.
package net.minecraftforge.client.event;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EntityViewRenderEvent extends Event
{
	/**
	 * All four arguments are dropped in this stub, unlike Forge, which keeps them and returns them
	 * from its getters.
	 */
	public EntityViewRenderEvent(EntityRenderer renderer, Entity entity, IBlockState state, double renderPartialTicks)
	{
	}

	/** The fog colour about to be used; listeners change it. */
	public static class FogColors extends EntityViewRenderEvent
	{
		private float red;
		private float green;
		private float blue;

		public FogColors(EntityRenderer renderer, Entity entity, IBlockState state, double renderPartialTicks, float red, float green, float blue)
		{
			super(renderer, entity, state, renderPartialTicks);
			this.red = red;
			this.green = green;
			this.blue = blue;
		}

		public float getRed()
		{
			return this.red;
		}

		public void setRed(float red)
		{
			this.red = red;
		}

		public float getGreen()
		{
			return this.green;
		}

		public void setGreen(float green)
		{
			this.green = green;
		}

		public float getBlue()
		{
			return this.blue;
		}

		public void setBlue(float blue)
		{
			this.blue = blue;
		}
	}
}
