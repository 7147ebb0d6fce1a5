// Stand-in for the loader's fluid stack (net.minecraftforge.fluids.FluidStack): plain, see README.
package net.minecraftforge.fluids;

/** An amount of a registered fluid. */
public class FluidStack
{
	public FluidStack(Fluid fluid, int amount)
	{
		if (fluid == null) throw new IllegalArgumentException("Cannot create a fluidstack from a null fluid");
		if (!FluidRegistry.isFluidRegistered(fluid)) throw new IllegalArgumentException("Cannot create a fluidstack from an unregistered fluid: " + fluid.getName());
	}
}
