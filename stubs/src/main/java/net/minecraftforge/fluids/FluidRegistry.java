// Stand-in for the loader's fluid registry (net.minecraftforge.fluids.FluidRegistry): plain, see README.
package net.minecraftforge.fluids;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Fluids by name (the first fluid registered under a name is the one kept) and those that get a bucket. */
public abstract class FluidRegistry
{
	private static final Map<String, Fluid> FLUIDS = new LinkedHashMap<>();
	private static final Set<Fluid> BUCKET_FLUIDS = new LinkedHashSet<>();

	/** False when a fluid of that name was already registered. */
	public static boolean registerFluid(Fluid fluid)
	{
		if (FLUIDS.containsKey(fluid.getName())) return false;
		FLUIDS.put(fluid.getName(), fluid);
		return true;
	}

	public static boolean isFluidRegistered(Fluid fluid)
	{
		return fluid != null && FLUIDS.get(fluid.getName()) == fluid;
	}

	public static void addBucketForFluid(Fluid fluid)
	{
		if (fluid == null) throw new IllegalArgumentException("Fluid may not be null");
		if (!isFluidRegistered(fluid)) registerFluid(fluid);
		BUCKET_FLUIDS.add(fluid);
	}
}
