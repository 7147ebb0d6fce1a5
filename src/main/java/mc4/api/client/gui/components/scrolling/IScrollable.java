/*
 * A scrollable element whose scroll position runs up to a maximum value.
 */
package mc4.api.client.gui.components.scrolling;

public interface IScrollable extends velranor.api.betterscreens.components.scrolling.IScrollable
{
	public int getMaxScroll();
	
	public int getScroll();
	
	public void setScroll(int scroll);
}
