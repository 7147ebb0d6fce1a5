// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.fluid;

import net.minecraft.util.ResourceLocation;

/**
 * A plain liquid tinted with its colour.
 */
public class CustomFluidLiquid extends CustomFluid
{
	public CustomFluidLiquid(String name, int color)
	{
		super(name, new ResourceLocation("mechanimation", "fluids/liquid_still"), new ResourceLocation("mechanimation", "fluids/liquid_flowing"), color);
	}
}
