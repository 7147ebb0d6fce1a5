// Stand-in for the game's plain chat text (net.minecraft.util.text.TextComponentString): plain, see README.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase
{
	private final String field_150267_b;

	public TextComponentString(String text)
	{
		this.field_150267_b = text;
	}

	@Override
	public String func_150260_c()
	{
		return this.field_150267_b;
	}
}
