/*
 * Looks up translations, falling back to a second I18n lookup when the key is not known.
 */
package velranor.api.core.client;

import net.minecraft.util.text.translation.I18n;

public class Translator
{
	/**
	 * Centralized way to translate things through {@link I18n}
	 */
	public static String translate(String key)
	{
		return I18n.func_94522_b(key) ? I18n.func_74838_a(key) : I18n.func_150826_b(key);
	}

	public static String format(String key, Object... format)
	{
		// On fallback the arguments go through String.format.
		return I18n.func_94522_b(key) ? I18n.func_74837_a(key, format) : String.format(I18n.func_150826_b(key), format);
	}
}
