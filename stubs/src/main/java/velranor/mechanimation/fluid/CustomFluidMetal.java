// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.fluid;

import net.minecraft.util.ResourceLocation;

/**
 * A molten metal tinted with its colour.
 */
public class CustomFluidMetal extends CustomFluid
{
	public CustomFluidMetal(String name, int color)
	{
		super(name, new ResourceLocation("mechanimation", "fluids/molten_metal_still"), new ResourceLocation("mechanimation", "fluids/molten_metal_flowing"), color);
	}
}
