// Stand-in for Tinkers' casting recipe (slimeknights.tconstruct.library.smeltery.CastingRecipe): plain values, see README.
package slimeknights.tconstruct.library.smeltery;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import slimeknights.mantle.util.RecipeMatch;

public class CastingRecipe
{
	public CastingRecipe(ItemStack output, RecipeMatch cast, Fluid fluid, int amount)
	{
	}
}
