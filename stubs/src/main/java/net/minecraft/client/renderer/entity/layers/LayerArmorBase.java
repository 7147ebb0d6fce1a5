// Stand-in for the armour layer of a living renderer (net.minecraft.client.renderer.entity.layers.LayerArmorBase): draws nothing; see README.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.EntityLivingBase;

public abstract class LayerArmorBase<T extends ModelBase> implements LayerRenderer<EntityLivingBase>
{
	@Override
	public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
	}

	@Override
	public boolean func_177142_b()
	{
		return false;
	}
}
