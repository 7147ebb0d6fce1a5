// Stand-in for the game's GUI drawing base (net.minecraft.client.gui.Gui): text goes through the font renderer, shapes draw nothing; see README.
package net.minecraft.client.gui;

import net.minecraft.util.ResourceLocation;

public class Gui
{
	public static final ResourceLocation field_110325_k = new ResourceLocation("textures/gui/options_background.png");
	protected float field_73735_i;

	/**
	 * Draws nothing, unlike the game, which fills the rectangle with the color.
	 */
	public static void func_73734_a(int left, int top, int right, int bottom, int color)
	{
	}

	public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight)
	{
	}

	public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height)
	{
	}

	public void func_73731_b(FontRenderer fontRenderer, String text, int x, int y, int color)
	{
		fontRenderer.func_175063_a(text, x, y, color);
	}

	public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color)
	{
		fontRenderer.func_175063_a(text, x - fontRenderer.func_78256_a(text) / 2, y, color);
	}
}
