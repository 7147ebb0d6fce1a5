// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens;

import java.awt.Rectangle;
import java.io.IOException;
import java.util.function.BiConsumer;

import velranor.api.betterscreens.components.Button;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/**
 * A popup listing one button per value under the button that opened it. Choosing a value hands its
 * index and value to the callback and closes the popup; a click elsewhere or Escape closes it too.
 * The screen underneath is drawn first, without hover effects, and restored on close.
 */
public class GuiPopupSelector<T> extends GuiBetterScreen
{
	@FunctionalInterface
	public static interface ButtonFactory<T>
	{
		public Button make(T value, Rectangle bounds, Runnable action);
	}

	public final Button source;
	public final T[] values;
	public final Button[] buttons;
	public GuiScreen under;
	public boolean active = false;

	public GuiPopupSelector(Button source, T[] values, BiConsumer<Integer, T> onSelect, ButtonFactory<T> factory)
	{
		this.source = source;
		this.values = values;
		this.buttons = new Button[values.length];
		for (int i = 0; i < values.length; i++)
		{
			final int id = i;
			Rectangle bounds = this.bounds(i);
			this.addElement(this.buttons[i] = factory.make(values[i], bounds, () -> {
				this.deactivate();
				onSelect.accept(id, values[id]);
			}));
		}
	}

	private Rectangle bounds(int index)
	{
		int h = this.source.height > 0 ? this.source.height : 20;
		int y = this.source.y + this.source.height + index * h;
		// Keeps the list on screen: when it would run off the bottom it opens upwards.
		if (this.field_146295_m > 0 && this.source.y + this.source.height + this.values.length * h > this.field_146295_m) y = this.source.y - (this.values.length - index) * h;
		return new Rectangle(this.source.x, y, this.source.width, h);
	}

	public void activate()
	{
		this.active = true;
		Minecraft mc = Minecraft.func_71410_x();
		this.under = mc.field_71462_r;
		mc.func_147108_a(this);
	}

	public void deactivate()
	{
		if (!this.active) return;
		this.active = false;
		Minecraft.func_71410_x().func_147108_a(this.under);
	}

	@Override
	public void func_73866_w_()
	{
		for (int i = 0; i < this.buttons.length; i++)
		{
			Rectangle r = this.bounds(i);
			this.buttons[i].setSize(r.x, r.y, r.x + r.width, r.y + r.height);
		}
	}

	@Override
	public void render(Minecraft mc, int mx, int my, float partialTicks, boolean canHover)
	{
		if (this.under instanceof GuiBetterScreen) ((GuiBetterScreen) this.under).drawScreen(mx, my, partialTicks, false);
		else if (this.under instanceof GuiBetterContainer) ((GuiBetterContainer) this.under).drawScreen(mx, my, partialTicks, false);
		else if (this.under != null) this.under.func_73863_a(mx, my, partialTicks);
		super.render(mc, mx, my, partialTicks, canHover);
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		if (!this.pressElements(mouseX, mouseY, mouseButton)) this.deactivate();
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		if (keyCode == 1) this.deactivate();
		else super.func_73869_a(typedChar, keyCode);
	}
}
