// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens.components.scrolling;

import velranor.api.betterscreens.components.IComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

/**
 * A vertical scroll bar over an IScrollable: its thumb is as long as the visible share, pressing
 * the thumb and dragging moves the scroll, pressing the track jumps there, the wheel steps it.
 */
public class ScrollBar extends Gui implements IComponent
{
	public int x1, y1, x2, y2;
	public final IScrollable scrollable;
	public boolean enabled;
	public boolean pressedScroll;
	/** Travel of the thumb's top in pixels. */
	public int scrollHeight;
	public float scrollBarSize;
	private float grab;

	public ScrollBar(int x1, int y1, int x2, int y2, IScrollable scrollable)
	{
		this.scrollable = scrollable;
		this.setSize(x1, y1, x2, y2);
	}

	/**
	 * Recomputes the thumb from the scrollable's range.
	 */
	public void updateScrollBar()
	{
		int size = this.y2 - this.y1;
		int max = this.scrollable.getMaxScroll();
		this.enabled = max > 0 && size > 0;
		this.scrollBarSize = this.enabled ? Math.max(Math.min(8, size), (float) size * size / (size + max)) : size;
		this.scrollHeight = (int) (size - this.scrollBarSize);
	}

	public float getThumbY()
	{
		int max = this.scrollable.getMaxScroll();
		return this.y1 + (max <= 0 ? 0 : (float) this.scrollHeight * this.scrollable.getScroll() / max);
	}

	private void scrollTo(float thumbY)
	{
		int max = this.scrollable.getMaxScroll();
		if (this.scrollHeight <= 0) return;
		int scroll = Math.round((thumbY - this.y1) * max / this.scrollHeight);
		this.scrollable.setScroll(Math.max(0, Math.min(max, scroll)));
	}

	@Override
	public void render(Minecraft mc, int mx, int my, float partialTicks, boolean canHover) {}

	@Override
	public void onMousePressed(int mx, int my, int mouseButton)
	{
		if (!this.enabled || mouseButton != 0) return;
		float thumb = this.getThumbY();
		if (my < thumb || my >= thumb + this.scrollBarSize)
		{
			this.scrollTo(my - this.scrollBarSize / 2);
			thumb = this.getThumbY();
		}
		this.grab = my - thumb;
		this.pressedScroll = true;
	}

	@Override
	public void onDrag(int mx, int my, int mouseButton)
	{
		if (this.pressedScroll) this.scrollTo(my - this.grab);
	}

	@Override
	public void onMouseReleased(int mx, int my, int mouseButton)
	{
		this.pressedScroll = false;
	}

	@Override
	public boolean canScrollV(int mx, int my)
	{
		return this.enabled && this.contains(mx, my);
	}

	@Override
	public void onMouseScroll(int mx, int my, int dx, int dy)
	{
		int max = this.scrollable.getMaxScroll();
		this.scrollable.setScroll(Math.max(0, Math.min(max, this.scrollable.getScroll() - dy * 10)));
	}

	@Override
	public void onFocus() {}

	@Override
	public void onUnfocus()
	{
		this.pressedScroll = false;
	}

	@Override
	public boolean contains(float x, float y)
	{
		return x >= this.x1 && y >= this.y1 && x < this.x2 && y < this.y2;
	}

	@Override
	public void setSize(int x1, int y1, int x2, int y2)
	{
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.updateScrollBar();
	}

	@Override
	public int getBottom()
	{
		return this.y2;
	}
}
