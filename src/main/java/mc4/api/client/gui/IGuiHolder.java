package mc4.api.client.gui;

/**
 * An element whose child components are positioned relative to these offsets.
 */
public interface IGuiHolder extends IGuiElement
{
	public int getComponentOffsetX();
	public int getComponentOffsetY();
}
