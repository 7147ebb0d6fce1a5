// Stand-in for the game's text click action (net.minecraft.util.text.event.ClickEvent): plain, see README.
package net.minecraft.util.text.event;

public class ClickEvent
{
	/**
	 * Keeps nothing, unlike the game's.
	 */
	public ClickEvent(Action action, String value)
	{
	}

	public static enum Action
	{
		OPEN_URL, OPEN_FILE, RUN_COMMAND, SUGGEST_COMMAND, CHANGE_PAGE;
	}
}
