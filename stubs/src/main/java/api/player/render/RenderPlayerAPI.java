// Stand-in for PlayerAPI's renderer hook (api.player.render.RenderPlayerAPI): holds the player renderer its bases work on, see README.
package api.player.render;

import net.minecraft.client.renderer.entity.RenderPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

public class RenderPlayerAPI
{
	/** The bases mods registered, by mod id. */
	public static final Map<String, Class<?>> BASES = new LinkedHashMap<>();

	public static void register(String id, Class<?> baseClass)
	{
		BASES.put(id, baseClass);
	}

	public final RenderPlayer renderPlayer;

	public RenderPlayerAPI(RenderPlayer renderPlayer)
	{
		this.renderPlayer = renderPlayer;
	}
}
