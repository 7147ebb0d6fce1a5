// Stand-in for the scaled screen size (net.minecraft.client.gui.ScaledResolution): the game's automatic GUI scale; see README.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
	private final int scaledWidth;
	private final int scaledHeight;

	public ScaledResolution(Minecraft mc)
	{
		// The GUI scale option is never read, unlike the game.
		int scale = 1;
		while (scale < 1000 && mc.field_71443_c / (scale + 1) >= 320 && mc.field_71440_d / (scale + 1) >= 240)
		{
			++scale;
		}
		this.scaledWidth = (int) Math.ceil((double) mc.field_71443_c / scale);
		this.scaledHeight = (int) Math.ceil((double) mc.field_71440_d / scale);
	}

	public int func_78326_a()
	{
		return this.scaledWidth;
	}

	public int func_78328_b()
	{
		return this.scaledHeight;
	}
}
