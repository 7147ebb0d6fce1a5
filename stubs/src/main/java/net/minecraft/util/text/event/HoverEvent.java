// Stand-in for the game's text hover action (net.minecraft.util.text.event.HoverEvent): plain, see README.
package net.minecraft.util.text.event;

import net.minecraft.util.text.ITextComponent;

public class HoverEvent
{
	/**
	 * Keeps nothing, unlike the game's.
	 */
	public HoverEvent(Action action, ITextComponent value)
	{
	}

	public static enum Action
	{
		SHOW_TEXT, SHOW_ITEM, SHOW_ENTITY;
	}
}
