// Stand-in for the player renderer (net.minecraft.client.renderer.entity.RenderPlayer): a living renderer with the player model; see README.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.util.ResourceLocation;

public class RenderPlayer extends RenderLivingBase<AbstractClientPlayer>
{
	public RenderPlayer(RenderManager renderManager, boolean smallArms)
	{
		super(renderManager, new ModelPlayer(0.0F, smallArms), 0.5F);
	}

	@Override
	public ModelPlayer func_177087_b()
	{
		return (ModelPlayer) super.func_177087_b();
	}

	@Override
	public ResourceLocation func_110775_a(AbstractClientPlayer entity)
	{
		return entity.func_110306_p();
	}
}
