/*
 * Mouse, drag, scroll and key callbacks for an interactive GUI element, extending the
 * betterscreens interface of the same name.
 */
package mc4.api.client.gui;

public interface IGuiInteractable extends velranor.api.betterscreens.IGuiInteractable
{
	public void onMousePressed(int mx, int my, int mouseButton);
	
	public void onMouseReleased(int mx, int my, int mouseButton);
	
	public void onDrag(int mx, int my, int mouseButton);
	
	/**
	 * Both scroll checks default to false, so scrolling stays off unless an implementor overrides
	 * them.
	 */
	public default boolean canScrollV(int mx, int my)
	{
		return false;
	}
	
	public default boolean canScrollH(int mx, int my)
	{
		return false;
	}
	
	public void onMouseScroll(int mx, int my, int dx, int dy);
	
	public boolean onKeyPressed(char typedChar, int keyCode);
	
	public boolean onKeyReleased(int keyCode);
}
