// Stand-in for the game's game modes (net.minecraft.world.GameType): plain, see README.
package net.minecraft.world;

public enum GameType
{
	NOT_SET(-1, ""), SURVIVAL(0, "survival", "s"), CREATIVE(1, "creative", "c"), ADVENTURE(2, "adventure", "a"), SPECTATOR(3, "spectator", "sp");

	private final int field_77154_e;
	private final String field_77151_f;
	private final String field_185340_h;

	GameType(int id, String name)
	{
		this(id, name, name);
	}

	GameType(int id, String name, String shortName)
	{
		this.field_77154_e = id;
		this.field_77151_f = name;
		this.field_185340_h = shortName;
	}

	public static GameType func_185329_a(int id, GameType fallback)
	{
		for (GameType type : values()) if (type.field_77154_e == id) return type;
		return fallback;
	}

	public static GameType func_185328_a(String name, GameType fallback)
	{
		for (GameType type : values()) if (type.field_77151_f.equals(name) || type.field_185340_h.equals(name)) return type;
		return fallback;
	}
}
