// Stand-in for PlayerAPI's renderer base (api.player.render.RenderPlayerBase): plain hooks over the API's renderer; drawing does nothing, see README.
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

	public void renderModel(AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
	}

	public ModelPlayer getMainModel()
	{
		return this.renderPlayer.func_177087_b();
	}

	public void renderLayers(AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
	}
}
