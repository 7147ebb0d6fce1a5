// Stand-in for the game's text click action (net.minecraft.util.text.event.ClickEvent): plain, see README.
package net.minecraft.util.text.event;

public class ClickEvent
{
	private final Action field_150671_a;
	private final String field_150670_b;

	public ClickEvent(Action action, String value)
	{
		this.field_150671_a = action;
		this.field_150670_b = value;
	}

	public static enum Action
	{
		OPEN_URL, OPEN_FILE, RUN_COMMAND, SUGGEST_COMMAND, CHANGE_PAGE;
	}
}
