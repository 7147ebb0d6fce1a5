// Stand-in for the texture manager (net.minecraft.client.renderer.texture.TextureManager): binds nothing; see README.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	public void func_110577_a(ResourceLocation location)
	{
	}
}
