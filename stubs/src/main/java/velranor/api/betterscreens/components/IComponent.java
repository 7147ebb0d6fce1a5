// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens.components;

import velranor.api.betterscreens.IGuiInteractable;

/**
 * An element with focus, a hit test and bounds given by two corners.
 */
public interface IComponent extends IGuiInteractable
{
	public void onFocus();

	public void onUnfocus();

	public boolean contains(float x, float y);

	public void setSize(int x1, int y1, int x2, int y2);

	/**
	 * Lowest y the component covers, so a pane knows how tall its content is.
	 */
	public int getBottom();

	@Override
	public default void onMouseReleased(int mx, int my, int mouseButton) {}

	@Override
	public default void onDrag(int mx, int my, int mouseButton) {}

	@Override
	public default void onMouseScroll(int mx, int my, int dx, int dy) {}

	@Override
	public default boolean onKeyPressed(char typedChar, int keyCode)
	{
		return false;
	}

	@Override
	public default boolean onKeyReleased(int keyCode)
	{
		return false;
	}
}
