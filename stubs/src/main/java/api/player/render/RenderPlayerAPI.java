// Stand-in for PlayerAPI's renderer hook (api.player.render.RenderPlayerAPI): holds the player renderer its bases work on, see README.
package api.player.render;

import net.minecraft.client.renderer.entity.RenderPlayer;

public class RenderPlayerAPI
{
	public final RenderPlayer renderPlayer;

	public RenderPlayerAPI(RenderPlayer renderPlayer)
	{
		this.renderPlayer = renderPlayer;
	}
}
