// Stand-in for PlayerAPI's renderer base (api.player.render.RenderPlayerBase): hooks over the API's renderer that by default pass on to the bases below; drawing does nothing, see README.
package api.player.render;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.RenderPlayer;

public class RenderPlayerBase
{
	protected final RenderPlayerAPI renderPlayerAPI;
	protected final RenderPlayer renderPlayer;

	public RenderPlayerBase(RenderPlayerAPI renderPlayerAPI)
	{
		this.renderPlayerAPI = renderPlayerAPI;
		this.renderPlayer = renderPlayerAPI.renderPlayer;
	}

	/** Without an override: the step of the bases below this one, or the renderer's own. */
	public void renderModel(AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		this.renderPlayerAPI.renderModel(this.renderPlayerAPI.bases.indexOf(this), player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
	}

	public ModelPlayer getMainModel()
	{
		return this.renderPlayer.func_177087_b();
	}

	public void renderLayers(AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		this.renderPlayerAPI.renderLayers(this.renderPlayerAPI.bases.indexOf(this), player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}
}
