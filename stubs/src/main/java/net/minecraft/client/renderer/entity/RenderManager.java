// Stand-in for the entity render manager (net.minecraft.client.renderer.entity.RenderManager): keeps the renderers by entity class, the players' renderer and the view; see README.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class RenderManager
{
	/** The renderers by entity class (the loader's RenderingRegistry fills it). */
	public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<>();
	public float field_78735_i;
	public float field_78732_j;
	private double renderPosX;
	private double renderPosY;
	private double renderPosZ;

	/** The players' renderer, made when first needed (after the mods registered their PlayerAPI bases). */
	private RenderPlayer playerRenderer;

	/** The renderer of the entity's class or its nearest superclass that has one; players have their own. */
	@SuppressWarnings("unchecked")
	public <T extends Entity> Render<T> func_78713_a(Entity entity)
	{
		if (entity instanceof AbstractClientPlayer)
		{
			// One wide-armed renderer serves all players; the game also keeps a slim one.
			if (this.playerRenderer == null) this.playerRenderer = new RenderPlayer(this, false);
			return (Render<T>) this.playerRenderer;
		}
		Class<?> type = entity.getClass();
		Render<? extends Entity> render = null;
		while (render == null && type != null && Entity.class.isAssignableFrom(type))
		{
			render = this.field_78729_o.get(type);
			type = type.getSuperclass();
		}
		return (Render<T>) render;
	}

	public boolean func_178634_b()
	{
		return true;
	}

	/** Takes the view of the frame from the viewing entity. */
	public void func_180597_a(World world, FontRenderer fontRenderer, Entity viewer, Entity pointedEntity, GameSettings settings, float partialTicks)
	{
		if (viewer != null)
		{
			// The game blends these by partialTicks, and turns them in third-person view.
			this.field_78735_i = viewer.field_70177_z;
			this.field_78732_j = viewer.field_70125_A;
		}
	}

	public void func_178628_a(double x, double y, double z)
	{
		this.renderPosX = x;
		this.renderPosY = y;
		this.renderPosZ = z;
	}

	public boolean func_178635_a(Entity entity, ICamera camera, double camX, double camY, double camZ)
	{
		Render<Entity> render = this.func_78713_a(entity);
		return render != null && render.func_177071_a(entity, camera, camX, camY, camZ);
	}

	/** Hands the entity to its renderer at its place relative to the view, as the game does. */
	public void func_188388_a(Entity entity, float partialTicks, boolean hideDebugBox)
	{
		Render<Entity> render = this.func_78713_a(entity);
		if (render != null)
		{
			// Position and yaw are not blended; the game blends them from the last tick by
			// partialTicks.
			render.func_76986_a(entity, entity.field_70165_t - this.renderPosX, entity.field_70163_u - this.renderPosY, entity.field_70161_v - this.renderPosZ, entity.field_70177_z, partialTicks);
		}
	}

	/** No renderer here draws in several passes. */
	public boolean func_188390_b(Entity entity)
	{
		return false;
	}

	public void func_188389_a(Entity entity, float partialTicks)
	{
	}
}
