// Stand-in for the game's dimension kinds (net.minecraft.world.DimensionType): plain, see README.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

/** A class rather than the game's enum: the loader adds constants at run time, which Java 17 forbids. */
public final class DimensionType
{
	private static final List<DimensionType> VALUES = new ArrayList<>();
	/**
	 * No provider class here, so func_186070_d throws NullPointerException; the game's has one.
	 */
	public static final DimensionType OVERWORLD = register("overworld", "", 0, null, true);
	public static final DimensionType NETHER = register("the_nether", "_nether", -1, WorldProviderHell.class, false);
	public static final DimensionType THE_END = register("the_end", "_end", 1, WorldProviderEnd.class, false);

	private final String field_186075_e;
	private final Class<? extends WorldProvider> field_186077_g;

	private DimensionType(int id, String name, String suffix, Class<? extends WorldProvider> provider, boolean loadSpawn)
	{
		this.field_186075_e = name;
		this.field_186077_g = provider;
	}

	public static DimensionType register(String name, String suffix, int id, Class<? extends WorldProvider> provider, boolean keepLoaded)
	{
		DimensionType type = new DimensionType(id, name, suffix, provider, keepLoaded);
		synchronized (VALUES)
		{
			VALUES.add(type);
		}
		return type;
	}

	/** A new provider of this kind, for a world of it. */
	public WorldProvider func_186070_d()
	{
		try
		{
			return this.field_186077_g.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Could not create new dimension", e);
		}
	}

	public String func_186065_b()
	{
		return this.field_186075_e;
	}

	@Override
	public String toString()
	{
		return this.field_186075_e;
	}
}
