/*
 * Static bridge that lets code outside this package reach members of RenderLivingBase, which the
 * language allows only from inside this package or subclasses. Each method takes the renderer
 * first and forwards its other arguments straight to the matching member, returning the result
 * unchanged. The class holds no state, so calls need no set-up or order.
 */
package net.minecraft.client.renderer.entity;

import java.util.List;

import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public class MC4RendererAccess
{
    /**
     * Maps to {@link RenderLivingBase#func_77034_a}
     *
     */
    public static float interpolateRotation(RenderLivingBase<?> renderer, float prevYawOffset, float yawOffset, float partialTicks)
	{
        return renderer.func_77034_a(prevYawOffset, yawOffset, partialTicks);
    }

    /**
     * Maps to {@link RenderLivingBase#func_77044_a}
     *
     */
    public static <T extends EntityLivingBase> float handleRotationFloat(RenderLivingBase<T> renderer, T livingBase, float partialTicks) {
        // The shared T ties the entity's type to the renderer's type parameter, so an entity of
        // the wrong type fails at compile time.
        return renderer.func_77044_a(livingBase, partialTicks);
    }

    /**
     * Maps to {@link RenderLivingBase#func_77043_a}
     * Applies the entity's rotations.
     */
    public static <T extends EntityLivingBase> void applyRotations(RenderLivingBase<T> renderer, T entityLiving, float ageInTicks, float rotationYaw, float partialTicks)
	{
        renderer.func_77043_a(entityLiving, ageInTicks, rotationYaw, partialTicks);
    }

    /**
     * Returns the layer renderers of the given renderer.
     *
     */
    public static <T extends EntityLivingBase> List<LayerRenderer<T>> getLayers(RenderLivingBase<T> renderer) {
        // Returns the renderer's own list object, not a copy, so adding or removing entries
        // changes that renderer's layers.
        return renderer.field_177097_h;
    }

    /**
     * Maps to {@link RenderLivingBase#func_77036_a}
     *
     */
    public static <T extends EntityLivingBase> void renderModel(RenderLivingBase<?> renderLivingBase, EntityLivingBase entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
        ((RenderLivingBase<EntityLivingBase>) renderLivingBase).func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
    }
}
