// Stand-in for the game's server-side translation (net.minecraft.util.text.translation.I18n): plain, see README.
package net.minecraft.util.text.translation;

import java.util.IllegalFormatException;

/** No language files: a key translates to itself. */
public class I18n
{
	public static String func_74838_a(String key)
	{
		return key;
	}

	public static String func_74837_a(String key, Object... args)
	{
		try
		{
			return args.length == 0 ? key : String.format(key, args);
		}
		catch (IllegalFormatException e)
		{
			// The game prefixes "Format error: " instead.
			return key;
		}
	}

	public static boolean func_94522_b(String key)
	{
		return false;
	}

	public static String func_150826_b(String key)
	{
		return key;
	}
}
