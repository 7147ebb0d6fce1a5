// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens;

import java.util.List;

import velranor.api.betterscreens.components.IComponent;

import net.minecraft.client.Minecraft;

/**
 * Keeps elements in drawing order and routes input: a press focuses the topmost component under
 * the mouse, drags, releases and keys go to the focused one, scrolling to the topmost that takes it.
 */
public interface GuiElementContainer
{
	public List<IGuiElement> getElements();

	public IComponent getFocused();

	public void setFocused(IComponent component);

	public default void addElement(IGuiElement element)
	{
		this.getElements().add(element);
	}

	public default void removeElement(IGuiElement element)
	{
		this.getElements().remove(element);
		if (element == this.getFocused()) this.focus(null);
	}

	public default void focus(IComponent component)
	{
		IComponent old = this.getFocused();
		if (old == component) return;
		this.setFocused(component);
		if (old != null) old.onUnfocus();
		if (component != null) component.onFocus();
	}

	public default void renderElements(Minecraft mc, int mx, int my, float partialTicks, boolean canHover)
	{
		for (IGuiElement element : this.getElements().toArray(new IGuiElement[0])) element.render(mc, mx, my, partialTicks, canHover);
	}

	public default boolean pressElements(int mx, int my, int mouseButton)
	{
		List<IGuiElement> elements = this.getElements();
		for (int i = elements.size() - 1; i >= 0; i--)
		{
			IGuiElement element = elements.get(i);
			if (element instanceof IComponent && ((IComponent) element).contains(mx, my))
			{
				this.focus((IComponent) element);
				((IComponent) element).onMousePressed(mx, my, mouseButton);
				return true;
			}
		}
		this.focus(null);
		return false;
	}

	public default void releaseElements(int mx, int my, int mouseButton)
	{
		if (this.getFocused() != null) this.getFocused().onMouseReleased(mx, my, mouseButton);
	}

	public default void dragElements(int mx, int my, int mouseButton)
	{
		if (this.getFocused() != null) this.getFocused().onDrag(mx, my, mouseButton);
	}

	public default boolean scrollElements(int mx, int my, int dx, int dy)
	{
		List<IGuiElement> elements = this.getElements();
		for (int i = elements.size() - 1; i >= 0; i--)
		{
			IGuiElement element = elements.get(i);
			if (element instanceof IGuiInteractable)
			{
				IGuiInteractable in = (IGuiInteractable) element;
				if ((dy != 0 && in.canScrollV(mx, my)) || (dx != 0 && in.canScrollH(mx, my)))
				{
					in.onMouseScroll(mx, my, dx, dy);
					return true;
				}
			}
		}
		return false;
	}

	public default boolean keyElements(char typedChar, int keyCode)
	{
		return this.getFocused() != null && this.getFocused().onKeyPressed(typedChar, keyCode);
	}
}
