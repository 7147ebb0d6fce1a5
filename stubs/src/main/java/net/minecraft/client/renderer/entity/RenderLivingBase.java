// Stand-in for the living entity renderer (net.minecraft.client.renderer.entity.RenderLivingBase): keeps its model and layers and runs them for a frame, drawing nothing; see README.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T>
{
	protected ModelBase field_77045_g;
	public List<LayerRenderer<T>> field_177097_h = new ArrayList<>();

	public RenderLivingBase(RenderManager renderManager, ModelBase model, float shadowSize)
	{
		super(renderManager);
		this.field_77045_g = model;
		this.field_76989_e = shadowSize;
	}

	@SuppressWarnings("unchecked")
	public <V extends EntityLivingBase, U extends LayerRenderer<V>> boolean func_177094_a(U layer)
	{
		return this.field_177097_h.add((LayerRenderer<T>) layer);
	}

	public ModelBase func_177087_b()
	{
		return this.field_77045_g;
	}

	/** The angle between the two, partialTicks of the way, the short way round. */
	protected float func_77034_a(float prevYawOffset, float yawOffset, float partialTicks)
	{
		float delta = yawOffset - prevYawOffset;
		while (delta < -180.0F)
		{
			delta += 360.0F;
		}
		while (delta >= 180.0F)
		{
			delta -= 360.0F;
		}
		return prevYawOffset + partialTicks * delta;
	}

	protected float func_77044_a(T livingBase, float partialTicks)
	{
		return livingBase.field_70173_aa + partialTicks;
	}

	protected void func_77043_a(T entityLiving, float ageInTicks, float rotationYaw, float partialTicks)
	{
	}

	/**
	 * Draws the entity as the game does: its main model for the frame, then its layers (there is
	 * no limb swing: the stand-in entities don't walk).
	 */
	@Override
	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		float bodyYaw = this.func_77034_a(entity.field_70760_ar, entity.field_70761_aq, partialTicks);
		float netHeadYaw = this.func_77034_a(entity.field_70758_at, entity.field_70759_as, partialTicks) - bodyYaw;
		float headPitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
		float ageInTicks = this.func_77044_a(entity, partialTicks);
		this.func_77036_a(entity, 0.0F, 0.0F, ageInTicks, netHeadYaw, headPitch, 0.0625F);
		this.func_177093_a(entity, 0.0F, 0.0F, partialTicks, ageInTicks, netHeadYaw, headPitch, 0.0625F);
	}

	protected void func_177093_a(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		for (LayerRenderer<T> layer : this.field_177097_h)
		{
			layer.func_177141_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
		}
	}

	/** Renders the main model (which draws nothing). */
	protected void func_77036_a(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		// Unlike the game, this draws even when the entity is invisible or has no texture.
		if (this.field_77045_g != null)
		{
			this.field_77045_g.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
		}
	}
}
