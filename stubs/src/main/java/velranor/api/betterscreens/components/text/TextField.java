// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens.components.text;

import velranor.api.betterscreens.components.IComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

/**
 * An editable line of text: typed characters go in at the cursor when the result is valid,
 * Backspace and Delete remove, the arrows, Home and End move the cursor; each change calls onChanged.
 */
public class TextField extends Gui implements IComponent
{
	public FontRenderer font;
	public int x1, y1, x2, y2;
	public String text = "";
	public int cursor;
	public boolean focused;
	public int maxLength = 256;
	public int color = 0xE0E0E0;

	public TextField(int id, FontRenderer font, int x, int y, int width, int height)
	{
		this.font = font;
		this.setSize(x, y, x + width, y + height);
	}

	/**
	 * Sets the text without calling onChanged.
	 */
	public void setText(String text)
	{
		this.text = text == null ? "" : text;
		this.cursor = this.text.length();
	}

	public boolean isValid(String text)
	{
		return text.length() <= this.maxLength;
	}

	public void onChanged() {}

	private void change(String text, int cursor)
	{
		if (!this.isValid(text)) return;
		this.text = text;
		this.cursor = cursor;
		this.onChanged();
	}

	@Override
	public boolean onKeyPressed(char typedChar, int keyCode)
	{
		if (!this.focused) return false;
		switch (keyCode)
		{
			case 14:
				if (this.cursor > 0) this.change(this.text.substring(0, this.cursor - 1) + this.text.substring(this.cursor), this.cursor - 1);
				return true;
			case 211:
				if (this.cursor < this.text.length()) this.change(this.text.substring(0, this.cursor) + this.text.substring(this.cursor + 1), this.cursor);
				return true;
			case 203:
				this.cursor = Math.max(0, this.cursor - 1);
				return true;
			case 205:
				this.cursor = Math.min(this.text.length(), this.cursor + 1);
				return true;
			case 199:
				this.cursor = 0;
				return true;
			case 207:
				this.cursor = this.text.length();
				return true;
			default:
				if (typedChar >= ' ' && typedChar != 127)
				{
					this.change(this.text.substring(0, this.cursor) + typedChar + this.text.substring(this.cursor), this.cursor + 1);
					return true;
				}
				return false;
		}
	}

	@Override
	public void render(Minecraft mc, int mx, int my, float partialTicks, boolean canHover)
	{
		this.func_73734_a(this.x1 - 1, this.y1 - 1, this.x2 + 1, this.y2 + 1, 0xFFA0A0A0);
		this.func_73734_a(this.x1, this.y1, this.x2, this.y2, 0xFF000000);
		if (this.font != null) this.font.func_78276_b(this.text, this.x1 + 4, this.y1 + (this.y2 - this.y1 - 8) / 2, this.color);
	}

	@Override
	public void onMousePressed(int mx, int my, int mouseButton)
	{
		this.cursor = this.text.length();
	}

	@Override
	public void onFocus()
	{
		this.focused = true;
	}

	@Override
	public void onUnfocus()
	{
		this.focused = false;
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
	}

	@Override
	public int getBottom()
	{
		return this.y2;
	}
}
