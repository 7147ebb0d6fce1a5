// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens.components.text;

import java.util.function.IntConsumer;

import net.minecraft.client.gui.FontRenderer;

/**
 * A text field that takes only a whole number and hands each new value to its consumer.
 */
public class IntegerField extends TextField
{
	public final IntConsumer onChange;

	public IntegerField(int id, FontRenderer font, int x, int y, int width, int height, int value, IntConsumer onChange)
	{
		super(id, font, x, y, width, height);
		this.onChange = onChange;
		this.setInteger(value);
	}

	public void setInteger(int value)
	{
		this.setText(Integer.toString(value));
	}

	@Override
	public boolean isValid(String text)
	{
		return super.isValid(text) && text.matches("-?[0-9]*");
	}

	@Override
	public void onChanged()
	{
		try
		{
			this.onChange.accept(Integer.parseInt(this.text));
		}
		catch (NumberFormatException e)
		{
			// An empty or lone "-" field, or a number out of range, keeps the last value.
		}
	}
}
