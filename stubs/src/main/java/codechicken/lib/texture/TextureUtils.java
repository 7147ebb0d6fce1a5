// Stand-in for CodeChickenLib's texture helpers (codechicken.lib.texture.TextureUtils): asks the game's block atlas, see README.
package codechicken.lib.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public final class TextureUtils
{
	private TextureUtils()
	{
	}

	public static TextureAtlasSprite getMissingSprite()
	{
		return Minecraft.func_71410_x().func_147117_R().func_174944_f();
	}
}
