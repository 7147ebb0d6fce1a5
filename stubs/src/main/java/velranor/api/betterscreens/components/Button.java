// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

/**
 * A button at x, y with a width and height; a left press while enabled runs onClick.
 */
public class Button extends Gui implements IComponent
{
	public Runnable onClick;
	public String displayString;
	public boolean enabled = true;
	public int packedFGColour;
	public int x, y, width, height;

	public Button(int x, int y, String text, Runnable onClick)
	{
		this(x, y, 200, 20, text, onClick);
	}

	public Button(int x, int y, int width, int height, String text, Runnable onClick)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.displayString = text;
		this.onClick = onClick;
	}

	/**
	 * 0 when disabled, 2 when hovered, else 1, like the game's buttons.
	 */
	public int getHoverState(boolean hovered)
	{
		return !this.enabled ? 0 : hovered ? 2 : 1;
	}

	@Override
	public void render(Minecraft mc, int mx, int my, float partialTicks, boolean canHover)
	{
		boolean hovered = canHover && this.contains(mx, my);
		int color = this.packedFGColour != 0 ? this.packedFGColour : this.enabled ? hovered ? 0xFFFFFF : 0xE0E0E0 : 0xA0A0A0;
		if (mc != null && this.displayString != null) this.func_73732_a(mc.field_71466_p, this.displayString, this.x + this.width / 2, this.y + (this.height - 8) / 2, color);
	}

	@Override
	public void onMousePressed(int mx, int my, int mouseButton)
	{
		if (this.enabled && mouseButton == 0 && this.onClick != null) this.onClick.run();
	}

	@Override
	public void onFocus() {}

	@Override
	public void onUnfocus() {}

	@Override
	public boolean contains(float x, float y)
	{
		return x >= this.x && y >= this.y && x < this.x + this.width && y < this.y + this.height;
	}

	@Override
	public void setSize(int x1, int y1, int x2, int y2)
	{
		this.x = x1;
		this.y = y1;
		this.width = x2 - x1;
		this.height = y2 - y1;
	}

	@Override
	public int getBottom()
	{
		return this.y + this.height;
	}
}
