// Stand-in for the loader's screen-open event (net.minecraftforge.client.event.GuiOpenEvent): plain, see README.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** A screen is about to open (null: the current one closes); listeners may cancel it. */
@Cancelable
public class GuiOpenEvent extends Event
{
	/**
	 * Final here; the loader's event lets listeners replace it (setGui).
	 */
	private final GuiScreen gui;

	public GuiOpenEvent(GuiScreen gui)
	{
		this.gui = gui;
	}

	public GuiScreen getGui()
	{
		return this.gui;
	}
}
