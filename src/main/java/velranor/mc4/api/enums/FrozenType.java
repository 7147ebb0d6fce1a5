package velranor.mc4.api.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * The id bytes are what gets stored. Keep them unique, since getType(byte) returns the first
 * match.
 */
public enum FrozenType
{
	NONE((byte) 0),
	ICE((byte) 1),
	DARK((byte) 2);
	public final byte id;
	private FrozenType(byte id)
	{
		this.id = id;
	}

	/**
	 * Unknown ids decode to NONE.
	 */
	public static FrozenType getType(byte id)
	{
		for (FrozenType type : values()) if (type.id == id) return type;
		return NONE;
	}

	/**
	 * Matches the name ignoring case; null for an unknown name.
	 */
	public static FrozenType getType(String name)
	{
		for (FrozenType type : values()) if (type.name().equalsIgnoreCase(name)) return type;
		return null;
	}

	/**
	 * Names come in declaration order, spelled as name() gives them, so getType(String) accepts
	 * each of them.
	 */
	public static List<String> getNames()
	{
		List<String> names = new ArrayList<>();
		for (FrozenType type : values()) names.add(type.name());
		return names;
	}
}
