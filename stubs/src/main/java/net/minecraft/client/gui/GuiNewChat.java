// Stand-in for the chat overlay (net.minecraft.client.gui.GuiNewChat): keeps the printed lines, draws nothing; see README.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

public class GuiNewChat extends Gui
{
	/** The lines printed so far, oldest first. */
	public final List<ITextComponent> printedLines = new ArrayList<>();

	public void func_146227_a(ITextComponent chatComponent)
	{
		// Never trimmed, unlike the game, which keeps only 100 lines.
		printedLines.add(chatComponent);
	}
}
