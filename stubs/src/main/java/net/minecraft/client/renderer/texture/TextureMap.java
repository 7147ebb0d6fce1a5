// Stand-in for the texture atlas (net.minecraft.client.renderer.texture.TextureMap): plain, see README.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureMap
{
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	private final TextureAtlasSprite missing = new TextureAtlasSprite("missingno");

	public TextureAtlasSprite func_174944_f()
	{
		return this.missing;
	}
}
