// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens;

/**
 * An element that takes mouse and key input; scrolling is refused unless overridden.
 */
public interface IGuiInteractable extends IGuiElement
{
	public void onMousePressed(int mx, int my, int mouseButton);

	public void onMouseReleased(int mx, int my, int mouseButton);

	public void onDrag(int mx, int my, int mouseButton);

	public default boolean canScrollV(int mx, int my)
	{
		return false;
	}

	public default boolean canScrollH(int mx, int my)
	{
		return false;
	}

	public void onMouseScroll(int mx, int my, int dx, int dy);

	/**
	 * Returns whether the element used the key.
	 */
	public boolean onKeyPressed(char typedChar, int keyCode);

	public boolean onKeyReleased(int keyCode);
}
