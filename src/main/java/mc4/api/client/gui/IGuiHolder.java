/*
 * A GUI element that gives x and y offsets for the components it holds.
 */
package mc4.api.client.gui;

import velranor.api.betterscreens.IGuiElement;

public interface IGuiHolder extends IGuiElement
{
	public int getComponentOffsetX();
	public int getComponentOffsetY();
}
