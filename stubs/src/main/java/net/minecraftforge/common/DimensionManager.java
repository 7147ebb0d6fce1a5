// Stand-in for the loader's dimension manager (net.minecraftforge.common.DimensionManager): plain, see README.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.DimensionType;

/** Dimension ids and their types; an id is taken once. */
public class DimensionManager
{
	private static final Map<Integer, DimensionType> DIMENSIONS = new HashMap<>();

	public static void registerDimension(int id, DimensionType type)
	{
		if (DIMENSIONS.containsKey(id)) throw new IllegalArgumentException("Failed to register dimension for id " + id + ", One is already registered");
		DIMENSIONS.put(id, type);
	}

	public static boolean isDimensionRegistered(int dim)
	{
		return DIMENSIONS.containsKey(dim);
	}

	public static DimensionType getProviderType(int dim)
	{
		return DIMENSIONS.get(dim);
	}
}
