// Stand-in for the in-game overlay (net.minecraft.client.gui.GuiIngame): keeps the last overlay message, draws nothing; see README.
package net.minecraft.client.gui;

public class GuiIngame extends Gui
{
	/** The in-game overlay: nothing is drawn here. */
	public void func_175180_a(float partialTicks)
	{
	}

	public void func_110326_a(String message, boolean animateColor)
	{
	}
}
