// Stand-in for a quad of a baked model (net.minecraft.client.renderer.block.model.BakedQuad): its sprite and face; see README.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

public class BakedQuad
{
	protected final EnumFacing face;
	protected final TextureAtlasSprite sprite;

	public BakedQuad(EnumFacing face, TextureAtlasSprite sprite)
	{
		this.face = face;
		this.sprite = sprite;
	}

	public EnumFacing func_178210_d()
	{
		return this.face;
	}

	public TextureAtlasSprite func_187508_a()
	{
		return this.sprite;
	}
}
