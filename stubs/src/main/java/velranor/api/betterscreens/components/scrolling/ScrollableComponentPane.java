// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens.components.scrolling;

import java.util.ArrayList;
import java.util.List;

import velranor.api.betterscreens.GuiElementContainer;
import velranor.api.betterscreens.IGuiElement;
import velranor.api.betterscreens.components.IComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;

/**
 * A box whose elements are placed relative to its inner top-left (inside the border) and scrolled
 * vertically; the mouse is moved into that space before it reaches them.
 */
public class ScrollableComponentPane extends Gui implements IComponent, IScrollable, GuiElementContainer
{
	public int x1, y1, x2, y2;
	public final int border;
	public final List<IGuiElement> elements = new ArrayList<>();
	public IComponent focused;
	public ScrollBar scrollBar;
	public int scroll, maxScroll, componentHeight;

	public ScrollableComponentPane(int x1, int y1, int x2, int y2)
	{
		this(x1, y1, x2, y2, 0);
	}

	public ScrollableComponentPane(int x1, int y1, int x2, int y2, int border)
	{
		this.border = border;
		this.setSize(x1, y1, x2, y2);
	}

	public void setScrollBar(ScrollBar scrollBar)
	{
		this.scrollBar = scrollBar;
		this.updateScrollSize();
	}

	/**
	 * Measures the content: the lowest bottom of the components.
	 */
	public void updateComponentSize()
	{
		int h = 0;
		for (IGuiElement element : this.elements) if (element instanceof IComponent) h = Math.max(h, ((IComponent) element).getBottom());
		this.componentHeight = h;
	}

	/**
	 * Sets the scroll range from the content and the visible height, and updates the bar.
	 */
	public void updateScrollSize()
	{
		this.maxScroll = Math.max(0, this.componentHeight - (this.y2 - this.y1 - 2 * this.border));
		this.scroll = Math.max(0, Math.min(this.maxScroll, this.scroll));
		if (this.scrollBar != null) this.scrollBar.updateScrollBar();
	}

	private int localX(int mx)
	{
		return mx - this.x1 - this.border;
	}

	private int localY(int my)
	{
		return my - this.y1 - this.border + this.scroll;
	}

	@Override
	public List<IGuiElement> getElements()
	{
		return this.elements;
	}

	@Override
	public IComponent getFocused()
	{
		return this.focused;
	}

	@Override
	public void setFocused(IComponent component)
	{
		this.focused = component;
	}

	@Override
	public int getMaxScroll()
	{
		return this.maxScroll;
	}

	@Override
	public int getScroll()
	{
		return this.scroll;
	}

	@Override
	public void setScroll(int scroll)
	{
		this.scroll = Math.max(0, Math.min(this.maxScroll, scroll));
	}

	@Override
	public void render(Minecraft mc, int mx, int my, float partialTicks, boolean canHover)
	{
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(this.x1 + this.border, this.y1 + this.border - this.scroll, 0);
		this.renderElements(mc, this.localX(mx), this.localY(my), partialTicks, canHover && this.contains(mx, my));
		GlStateManager.func_179121_F();
	}

	@Override
	public void onMousePressed(int mx, int my, int mouseButton)
	{
		this.pressElements(this.localX(mx), this.localY(my), mouseButton);
	}

	@Override
	public void onMouseReleased(int mx, int my, int mouseButton)
	{
		this.releaseElements(this.localX(mx), this.localY(my), mouseButton);
	}

	@Override
	public void onDrag(int mx, int my, int mouseButton)
	{
		this.dragElements(this.localX(mx), this.localY(my), mouseButton);
	}

	@Override
	public boolean canScrollV(int mx, int my)
	{
		return this.contains(mx, my);
	}

	@Override
	public void onMouseScroll(int mx, int my, int dx, int dy)
	{
		if (!this.scrollElements(this.localX(mx), this.localY(my), dx, dy)) this.setScroll(this.scroll - dy * 10);
	}

	@Override
	public boolean onKeyPressed(char typedChar, int keyCode)
	{
		return this.keyElements(typedChar, keyCode);
	}

	@Override
	public void onFocus() {}

	@Override
	public void onUnfocus()
	{
		this.focus(null);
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
		this.updateScrollSize();
	}

	@Override
	public int getBottom()
	{
		return this.y2;
	}
}
