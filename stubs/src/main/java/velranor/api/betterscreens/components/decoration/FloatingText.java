// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens.components.decoration;

import velranor.api.betterscreens.EnumTextAlignment;
import velranor.api.betterscreens.components.IComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

/**
 * One line of text aligned in its box; dragging over it selects characters (selStart..selEnd,
 * selX1..selX2 are the selection in characters and in pixels from the text's start).
 */
public class FloatingText extends Gui implements IComponent
{
	public int x1, y1, x2, y2;
	public FontRenderer font;
	public String text;
	public EnumTextAlignment alignment;
	public int color = 0xFFFFFF;
	public int offset;
	public int selStart, selEnd, selX1, selX2;

	public FloatingText(int x1, int y1, int x2, int y2, FontRenderer font, String text, EnumTextAlignment alignment)
	{
		this.font = font;
		this.text = text;
		this.alignment = alignment;
		this.setSize(x1, y1, x2, y2);
	}

	private int width(String s)
	{
		return this.font == null ? s.length() * 6 : this.font.func_78256_a(s);
	}

	@Override
	public void setSize(int x1, int y1, int x2, int y2)
	{
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.offset = this.alignment.offset(x2 - x1, this.width(this.text));
		this.updateSelection();
	}

	/**
	 * Character index nearest to screen x.
	 */
	public int indexAt(int mx)
	{
		int rel = mx - this.x1 - this.offset;
		for (int i = 1; i <= this.text.length(); i++)
		{
			int w = this.width(this.text.substring(0, i)), prev = this.width(this.text.substring(0, i - 1));
			if (rel < (w + prev) / 2) return i - 1;
		}
		return this.text.length();
	}

	private void updateSelection()
	{
		int a = Math.min(this.selStart, this.selEnd), b = Math.max(this.selStart, this.selEnd);
		this.selX1 = this.width(this.text.substring(0, Math.min(a, this.text.length())));
		this.selX2 = this.width(this.text.substring(0, Math.min(b, this.text.length())));
	}

	@Override
	public void render(Minecraft mc, int mx, int my, float partialTicks, boolean canHover)
	{
		if (this.font != null) this.font.func_78276_b(this.text, this.x1 + this.offset, this.y1 + (this.y2 - this.y1 - 8) / 2, this.color);
	}

	@Override
	public void onMousePressed(int mx, int my, int mouseButton)
	{
		this.selStart = this.selEnd = this.indexAt(mx);
		this.updateSelection();
	}

	@Override
	public void onDrag(int mx, int my, int mouseButton)
	{
		this.selEnd = this.indexAt(mx);
		this.updateSelection();
	}

	@Override
	public void onFocus() {}

	@Override
	public void onUnfocus()
	{
		this.selStart = this.selEnd = 0;
		this.updateSelection();
	}

	@Override
	public boolean contains(float x, float y)
	{
		return x >= this.x1 && y >= this.y1 && x < this.x2 && y < this.y2;
	}

	@Override
	public int getBottom()
	{
		return this.y2;
	}
}
