// Stand-in for the player renderer (net.minecraft.client.renderer.entity.RenderPlayer): a living renderer with the player model whose model and layer steps go through PlayerAPI's bases; see README.
package net.minecraft.client.renderer.entity;

import api.player.render.RenderPlayerAPI;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.util.ResourceLocation;

public class RenderPlayer extends RenderLivingBase<AbstractClientPlayer>
{
	/** The hooks PlayerAPI adds to the player renderer: the bases the mods registered. */
	private final RenderPlayerAPI renderPlayerAPI;

	public RenderPlayer(RenderManager renderManager, boolean smallArms)
	{
		// This starts with no layers; the game adds armour, held item, cape, elytra and more here.
		super(renderManager, new ModelPlayer(0.0F, smallArms), 0.5F);
		this.renderPlayerAPI = new RenderPlayerAPI(this);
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

	@Override
	protected void func_77036_a(AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		this.renderPlayerAPI.renderModel(this.renderPlayerAPI.bases.size(), entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
	}

	@Override
	protected void func_177093_a(AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		this.renderPlayerAPI.renderLayers(this.renderPlayerAPI.bases.size(), entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}

	/** Stand-in helper for PlayerAPI: the renderer's own model step, below all bases. */
	public void localRenderModel(AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		super.func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
	}

	/** Stand-in helper for PlayerAPI: the renderer's own layer step, below all bases. */
	public void localRenderLayers(AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		super.func_177093_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}
}
