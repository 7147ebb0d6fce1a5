/*
 * An interactive element that can gain and lose focus, test whether it holds a point, and be
 * resized.
 */
package mc4.api.client.gui.components;

import mc4.api.client.gui.IGuiInteractable;

public interface IComponent extends IGuiInteractable
{
	public void onFocus();
	
	public void onUnfocus();
	
	public boolean contains(float x, float y);
	
	public void setSize(int x, int y, int width, int height);
}
