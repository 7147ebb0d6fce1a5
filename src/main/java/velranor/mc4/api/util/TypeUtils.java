/*
 * Answers whether a value of one primitive type can be assigned to another by Java's widening
 * primitive conversion, with identity counted as allowed. The canBeWidenedTo methods accept every
 * source type that reaches a given target, and the canBeWidenedFrom methods accept every target
 * that a given source reaches. canBeWidened dispatches on the source to the matching From method.
 * Types are compared by reference against the primitive class objects, so boxed classes such as
 * Integer.class match only themselves in canBeWidened.
 */
package velranor.mc4.api.util;

import java.lang.reflect.Type;

public class TypeUtils
{
	public static boolean canBeWidenedToDouble(Type from)
	{
		return from == double.class || from == float.class || from == long.class || from == int.class || from == short.class || from == byte.class || from == char.class;
	}

	public static boolean canBeWidenedToFloat(Type from)
	{
		return from == float.class || from == long.class || from == int.class || from == short.class || from == byte.class || from == char.class;
	}

	public static boolean canBeWidenedToLong(Type from)
	{
		return from == long.class || from == int.class || from == short.class || from == byte.class || from == char.class;
	}

	public static boolean canBeWidenedToInt(Type from)
	{
		return from == int.class || from == short.class || from == byte.class || from == char.class;
	}

	public static boolean canBeWidenedToShort(Type from)
	{
		return from == short.class || from == byte.class;
	}

	public static boolean canBeWidenedToByte(Type from)
	{
		return from == byte.class;
	}

	/**
	 * char has no widening source but itself, since the signed byte and short types cannot reach
	 * it by widening.
	 */
	public static boolean canBeWidenedToChar(Type from)
	{
		return from == char.class;
	}

	public static boolean canBeWidenedToBoolean(Type from)
	{
		return from == boolean.class;
	}

	public static boolean canBeWidenedFromDouble(Type to)
	{
		return to == double.class;
	}

	public static boolean canBeWidenedFromFloat(Type to)
	{
		return to == double.class || to == float.class;
	}

	public static boolean canBeWidenedFromLong(Type to)
	{
		return to == double.class || to == float.class || to == long.class;
	}

	public static boolean canBeWidenedFromInt(Type to)
	{
		return to == double.class || to == float.class || to == long.class || to == int.class;
	}

	public static boolean canBeWidenedFromShort(Type to)
	{
		return to == double.class || to == float.class || to == long.class || to == int.class || to == short.class;
	}

	public static boolean canBeWidenedFromByte(Type to)
	{
		return to == double.class || to == float.class || to == long.class || to == int.class || to == short.class || to == byte.class;
	}

	/**
	 * char widens to int, long, float and double but not to short or byte, because short cannot
	 * hold the upper half of char's unsigned range.
	 */
	public static boolean canBeWidenedFromChar(Type to)
	{
		return to == double.class || to == float.class || to == long.class || to == int.class || to == char.class;
	}

	public static boolean canBeWidenedFromBoolean(Type to)
	{
		return to == boolean.class;
	}

	/**
	 * Any pair of identical types returns true, including non-primitive ones, and a differing
	 * non-primitive source falls through to false. For example, canBeWidened(int.class,
	 * long.class) goes to canBeWidenedFromInt and returns true, while canBeWidened(char.class,
	 * short.class) goes to canBeWidenedFromChar and returns false.
	 */
	public static boolean canBeWidened(Type from, Type to)
	{
		if (from == to) return true;
		else if (from == double.class) return canBeWidenedFromDouble(to);
		else if (from == float.class) return canBeWidenedFromFloat(to);
		else if (from == long.class) return canBeWidenedFromLong(to);
		else if (from == int.class) return canBeWidenedFromInt(to);
		else if (from == short.class) return canBeWidenedFromShort(to);
		else if (from == byte.class) return canBeWidenedFromByte(to);
		else if (from == char.class) return canBeWidenedFromChar(to);
		else if (from == boolean.class) return canBeWidenedFromBoolean(to);
		else return false;
	}
}
