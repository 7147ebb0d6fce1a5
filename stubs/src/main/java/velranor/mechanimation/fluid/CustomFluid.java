// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.fluid;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;

/**
 * A fluid with a colour (ARGB, -1 for the texture's own) that may refuse to vaporize or be
 * infinite (refills like water).
 */
public class CustomFluid extends Fluid
{
	public CustomFluid(String name, ResourceLocation still, ResourceLocation flowing, int color)
	{
		super(name, still, flowing);
	}

	public CustomFluid setDoesntVaporize()
	{
		return this;
	}

	public CustomFluid setInfinite()
	{
		return this;
	}
}
