// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Mouse;

import velranor.api.betterscreens.components.IComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/**
 * A screen that keeps its elements, draws them through the game's screen and routes the mouse,
 * the wheel and keys to them (see GuiElementContainer).
 */
public class GuiBetterScreen extends GuiScreen implements GuiElementContainer
{
	public final List<IGuiElement> elements = new ArrayList<>();
	/** The focused component, under the game's name of the field. */
	public IComponent field_193977_u;

	@Override
	public List<IGuiElement> getElements()
	{
		return this.elements;
	}

	@Override
	public IComponent getFocused()
	{
		return this.field_193977_u;
	}

	@Override
	public void setFocused(IComponent component)
	{
		this.field_193977_u = component;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.drawScreen(mouseX, mouseY, partialTicks, true);
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks, boolean canHover)
	{
		this.render(this.field_146297_k == null ? Minecraft.func_71410_x() : this.field_146297_k, mouseX, mouseY, partialTicks, canHover);
	}

	public void render(Minecraft mc, int mx, int my, float partialTicks, boolean canHover)
	{
		this.renderElements(mc, mx, my, partialTicks, canHover);
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		this.pressElements(mouseX, mouseY, mouseButton);
	}

	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		this.releaseElements(mouseX, mouseY, state);
	}

	@Override
	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick)
	{
		this.dragElements(mouseX, mouseY, clickedMouseButton);
	}

	@Override
	public void func_146274_d() throws IOException
	{
		super.func_146274_d();
		int wheel = Mouse.getEventDWheel();
		if (wheel != 0)
		{
			Minecraft mc = this.field_146297_k == null ? Minecraft.func_71410_x() : this.field_146297_k;
			int mx = mc.field_71443_c > 0 ? Mouse.getEventX() * this.field_146294_l / mc.field_71443_c : 0;
			int my = mc.field_71440_d > 0 ? this.field_146295_m - Mouse.getEventY() * this.field_146295_m / mc.field_71440_d - 1 : 0;
			this.scrollElements(mx, my, 0, wheel > 0 ? 1 : -1);
		}
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		if (!this.keyElements(typedChar, keyCode)) super.func_73869_a(typedChar, keyCode);
	}
}
