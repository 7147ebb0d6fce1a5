// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.util;

/**
 * Small helpers.
 */
public class Utils
{
	/**
	 * The constant of the given name, or def when there is none (or the name is null).
	 */
	public static <E extends Enum<E>> E getEnum(String name, E[] values, E def)
	{
		if (name != null) for (E value : values) if (value.name().equals(name)) return value;
		return def;
	}
}
