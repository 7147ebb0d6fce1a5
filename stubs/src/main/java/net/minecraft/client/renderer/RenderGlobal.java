// Stand-in for the world's render list (net.minecraft.client.renderer.RenderGlobal): holds the game, world and render manager; no chunk is built, nothing is drawn; see README.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class RenderGlobal
{
	public final Minecraft field_72777_q;
	public WorldClient field_72769_h;
	public final RenderManager field_175010_j;
	/** The sections to draw: none, since no chunk is built. */
	public final List<ContainerLocalRenderInformation> field_72755_R = new ArrayList<>();
	public ClippingHelper field_175001_U;
	public final Vector3d field_175003_W = new Vector3d();
	public final TextureAtlasSprite[] field_94141_F = new TextureAtlasSprite[10];

	public RenderGlobal(Minecraft mc)
	{
		this.field_72777_q = mc;
		this.field_175010_j = mc.func_175598_ae();
		for (int i = 0; i < this.field_94141_F.length; ++i)
		{
			this.field_94141_F[i] = new TextureAtlasSprite("minecraft:blocks/destroy_stage_" + i);
		}
	}

	public void func_72732_a(WorldClient world)
	{
		this.field_72769_h = world;
		if (world != null) this.func_72712_a();
	}

	/** Builds the world's render chunks: none are built here. */
	public void func_72712_a()
	{
	}

	public static class ContainerLocalRenderInformation
	{
		public final RenderChunk field_178036_a;

		public ContainerLocalRenderInformation(RenderChunk renderChunk)
		{
			this.field_178036_a = renderChunk;
		}
	}
}
