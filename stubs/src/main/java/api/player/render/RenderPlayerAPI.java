// Stand-in for PlayerAPI's renderer hook (api.player.render.RenderPlayerAPI): holds the player renderer and the bases that override its steps, see README.
package api.player.render;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderPlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
	/** One of each registered base for this renderer, in the order registered; the last overrides the others. */
	public final List<RenderPlayerBase> bases = new ArrayList<>();

	public RenderPlayerAPI(RenderPlayer renderPlayer)
	{
		this.renderPlayer = renderPlayer;
		for (Class<?> type : BASES.values())
		{
			try
			{
				this.bases.add((RenderPlayerBase) type.getConstructor(RenderPlayerAPI.class).newInstance(this));
			}
			catch (ReflectiveOperationException e)
			{
				throw new RuntimeException("PlayerAPI base " + type.getName(), e);
			}
		}
	}

	/** The model step of the first count bases (the top one runs, its super call the one below), or the renderer's own. */
	public void renderModel(int count, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		if (count > 0) this.bases.get(count - 1).renderModel(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
		else this.renderPlayer.localRenderModel(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
	}

	/** The layer step of the first count bases, or the renderer's own. */
	public void renderLayers(int count, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		if (count > 0) this.bases.get(count - 1).renderLayers(player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
		else this.renderPlayer.localRenderLayers(player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}
}
