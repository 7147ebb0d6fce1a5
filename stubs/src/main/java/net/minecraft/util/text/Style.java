// Stand-in for the game's text style (net.minecraft.util.text.Style): plain, see README.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Style
{
	private TextFormatting field_150247_b;
	private Boolean field_150245_f;
	private ClickEvent field_150251_h;
	private HoverEvent field_150252_i;

	public Style func_150238_a(TextFormatting color)
	{
		this.field_150247_b = color;
		return this;
	}

	public Style func_150228_d(Boolean underlined)
	{
		this.field_150245_f = underlined;
		return this;
	}

	public Style func_150241_a(ClickEvent event)
	{
		this.field_150251_h = event;
		return this;
	}

	public Style func_150209_a(HoverEvent event)
	{
		this.field_150252_i = event;
		return this;
	}
}
