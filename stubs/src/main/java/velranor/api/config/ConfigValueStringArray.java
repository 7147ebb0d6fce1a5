// Stand-in for the maker's library (velranor.api.config.ConfigValueStringArray): small working replacement, see README.
package velranor.api.config;

/** Helpers for values kept as a list of strings. */
public class ConfigValueStringArray
{
	/** The strings as a comment shows them: [a, b, c]. */
	public static String makeString(String[] strings)
	{
		return "[" + String.join(", ", strings) + "]";
	}
}
