// Stand-in for the game's translated chat text (net.minecraft.util.text.TextComponentTranslation): plain, see README.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

/** Keeps its key and arguments; with no language files the text is the key, formatted with the arguments. */
public class TextComponentTranslation extends TextComponentBase
{
	private final String field_150276_d;
	private final Object[] field_150277_e;

	public TextComponentTranslation(String key, Object... args)
	{
		this.field_150276_d = key;
		this.field_150277_e = args;
	}

	public Object[] func_150271_j()
	{
		return this.field_150277_e;
	}

	@Override
	public String func_150260_c()
	{
		Object[] args = new Object[this.field_150277_e.length];
		for (int i = 0; i < args.length; i++) args[i] = this.field_150277_e[i] instanceof ITextComponent ? ((ITextComponent) this.field_150277_e[i]).func_150260_c() : this.field_150277_e[i];
		// String.format here; the game itself parses only %s-style placeholders.
		return I18n.func_74837_a(this.field_150276_d, args);
	}
}
