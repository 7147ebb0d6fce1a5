// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens.components.text;

import velranor.api.core.function.FloatConsumer;

import net.minecraft.client.gui.FontRenderer;

/**
 * A text field that takes only a decimal number and hands each new value to its consumer.
 */
public class FloatField extends TextField
{
	public final FloatConsumer onChange;

	public FloatField(int id, FontRenderer font, int x, int y, int width, int height, float value, FloatConsumer onChange)
	{
		super(id, font, x, y, width, height);
		this.onChange = onChange;
		this.setFloat(value);
	}

	public void setFloat(float value)
	{
		this.setText(Float.toString(value));
	}

	@Override
	public boolean isValid(String text)
	{
		return super.isValid(text) && text.matches("-?[0-9]*\\.?[0-9]*");
	}

	@Override
	public void onChanged()
	{
		try
		{
			this.onChange.accept(Float.parseFloat(this.text));
		}
		catch (NumberFormatException e)
		{
			// An empty or unfinished number keeps the last value.
		}
	}
}
