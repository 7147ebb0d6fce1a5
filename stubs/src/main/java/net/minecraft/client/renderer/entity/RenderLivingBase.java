// Stand-in for the living entity renderer (net.minecraft.client.renderer.entity.RenderLivingBase): keeps its model and layers, draws nothing; see README.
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

	/** Renders the main model (which draws nothing). The entity is typed as the callers pass it. */
	protected void func_77036_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		if (this.field_77045_g != null)
		{
			this.field_77045_g.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
		}
	}
}
