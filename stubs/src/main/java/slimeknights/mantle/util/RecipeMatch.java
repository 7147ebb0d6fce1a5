// Stand-in for Mantle's recipe input matcher (slimeknights.mantle.util.RecipeMatch): plain, keeps the stacks it matches, see README.
package slimeknights.mantle.util;

import java.util.List;

import net.minecraft.item.ItemStack;

public class RecipeMatch
{
	protected RecipeMatch(List<ItemStack> inputs)
	{
	}

	public static RecipeMatch of(List<ItemStack> stacks)
	{
		return new RecipeMatch(stacks);
	}
}
