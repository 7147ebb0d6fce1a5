// Stand-in for the game's world type (net.minecraft.world.WorldType): plain, see README.
package net.minecraft.world;

public class WorldType
{
	public static final WorldType field_77137_b = new WorldType("default");

	private final String field_77133_f;

	private WorldType(String name)
	{
		this.field_77133_f = name;
	}

	@Override
	public String toString()
	{
		return this.field_77133_f;
	}
}
