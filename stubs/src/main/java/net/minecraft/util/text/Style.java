// Stand-in for the game's text style (net.minecraft.util.text.Style): plain, see README.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Style
{
	/**
	 * Stores nothing, unlike the game's setters.
	 */
	public Style func_150238_a(TextFormatting color)
	{
		return this;
	}

	public Style func_150228_d(Boolean underlined)
	{
		return this;
	}

	public Style func_150241_a(ClickEvent event)
	{
		return this;
	}

	public Style func_150209_a(HoverEvent event)
	{
		return this;
	}
}
