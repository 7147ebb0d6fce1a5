// Stand-in for the in-game overlay (net.minecraft.client.gui.GuiIngame): holds the chat overlay, draws nothing; see README.
package net.minecraft.client.gui;

public class GuiIngame extends Gui
{
	private final GuiNewChat chat = new GuiNewChat();

	public GuiNewChat func_146158_b()
	{
		return chat;
	}

	/** The in-game overlay: nothing is drawn here. */
	public void func_175180_a(float partialTicks)
	{
	}

	/**
	 * Ignores the message; the game shows it.
	 */
	public void func_110326_a(String message, boolean animateColor)
	{
	}
}
