// Stand-in for Tinkers' molten metal fluids (slimeknights.tconstruct.shared.TinkerFluids): plain fluids by name, see README.
package slimeknights.tconstruct.shared;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;

public final class TinkerFluids
{
	public static final Fluid gold = molten("gold");
	public static final Fluid aluminum = molten("aluminum");
	public static final Fluid copper = molten("copper");

	private TinkerFluids()
	{
	}

	private static Fluid molten(String name)
	{
		return new Fluid(name, new ResourceLocation("tconstruct", "blocks/fluids/molten_metal"), new ResourceLocation("tconstruct", "blocks/fluids/molten_metal_flow"));
	}
}
