// Stand-in for the game's text hover action (net.minecraft.util.text.event.HoverEvent): plain, see README.
package net.minecraft.util.text.event;

import net.minecraft.util.text.ITextComponent;

public class HoverEvent
{
	private final Action field_150704_a;
	private final ITextComponent field_150703_b;

	public HoverEvent(Action action, ITextComponent value)
	{
		this.field_150704_a = action;
		this.field_150703_b = value;
	}

	public static enum Action
	{
		SHOW_TEXT, SHOW_ITEM, SHOW_ENTITY;
	}
}
