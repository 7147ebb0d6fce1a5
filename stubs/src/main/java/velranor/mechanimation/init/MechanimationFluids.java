// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.init;

import velranor.mechanimation.fluid.CustomFluidLiquid;
import velranor.mechanimation.fluid.CustomFluidMetal;

import net.minecraftforge.fluids.FluidRegistry;

/**
 * The library's fluids that the mod reads; registered when first used.
 */
public class MechanimationFluids
{
	public static final CustomFluidMetal LIQUID_TITANIUM = new CustomFluidMetal("titanium", 0xFFC8C8D2);
	public static final CustomFluidLiquid LIQUID_REDSTONE = new CustomFluidLiquid("redstone", 0xFFB40000);

	static
	{
		FluidRegistry.registerFluid(LIQUID_TITANIUM);
		FluidRegistry.registerFluid(LIQUID_REDSTONE);
	}
}
