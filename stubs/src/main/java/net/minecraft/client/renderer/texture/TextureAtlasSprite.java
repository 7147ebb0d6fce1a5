// Stand-in for a sprite of the texture atlas (net.minecraft.client.renderer.texture.TextureAtlasSprite): a name and its atlas corners; see README.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite
{
	private final String name;
	protected float minU;
	/**
	 * The game starts these at zero.
	 */
	protected float maxU = 1.0F;
	protected float minV;
	protected float maxV = 1.0F;

	public TextureAtlasSprite(String name)
	{
		this.name = name;
	}

	public float func_94209_e()
	{
		return this.minU;
	}

	public float func_94212_f()
	{
		return this.maxU;
	}

	public float func_94206_g()
	{
		return this.minV;
	}

	public float func_94210_h()
	{
		return this.maxV;
	}

	@Override
	public String toString()
	{
		return "TextureAtlasSprite{name='" + this.name + "'}";
	}
}
