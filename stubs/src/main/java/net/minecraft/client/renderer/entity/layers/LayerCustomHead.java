// Stand-in for the head item layer (net.minecraft.client.renderer.entity.layers.LayerCustomHead): draws nothing; see README.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.entity.EntityLivingBase;

public class LayerCustomHead implements LayerRenderer<EntityLivingBase>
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
