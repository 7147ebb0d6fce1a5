// Stand-in for the entity renderer base (net.minecraft.client.renderer.entity.Render): draws nothing; see README.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity>
{
	protected float field_76989_e;
	protected float field_76987_f = 1.0F;

	/**
	 * Dropped here, unlike the game, which keeps it.
	 */
	protected Render(RenderManager renderManager)
	{
	}

	/** With no view frustum, every entity is in view. */
	public boolean func_177071_a(T entity, ICamera camera, double camX, double camY, double camZ)
	{
		return true;
	}

	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
	}

	protected abstract ResourceLocation func_110775_a(T entity);

	/** Binds nothing; tells whether the entity has a texture. */
	protected boolean func_180548_c(T entity)
	{
		return this.func_110775_a(entity) != null;
	}
}
