// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import velranor.api.betterscreens.components.IComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

/**
 * A container screen that also keeps elements and routes input to them before the slots.
 */
public abstract class GuiBetterContainer extends GuiContainer implements GuiElementContainer
{
	public final List<IGuiElement> elements = new ArrayList<>();
	public IComponent focused;

	public GuiBetterContainer(Container container)
	{
		super(container);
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
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.drawScreen(mouseX, mouseY, partialTicks, true);
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks, boolean canHover)
	{
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.renderElements(this.field_146297_k == null ? Minecraft.func_71410_x() : this.field_146297_k, mouseX, mouseY, partialTicks, canHover);
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		if (!this.pressElements(mouseX, mouseY, mouseButton)) super.func_73864_a(mouseX, mouseY, mouseButton);
	}

	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		this.releaseElements(mouseX, mouseY, state);
		super.func_146286_b(mouseX, mouseY, state);
	}

	@Override
	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick)
	{
		this.dragElements(mouseX, mouseY, clickedMouseButton);
		super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		if (!this.keyElements(typedChar, keyCode)) super.func_73869_a(typedChar, keyCode);
	}
}
