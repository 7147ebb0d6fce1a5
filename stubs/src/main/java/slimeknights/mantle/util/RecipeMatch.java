// Stand-in for Mantle's recipe input matcher (slimeknights.mantle.util.RecipeMatch): plain, keeps the stacks it matches, see README.
package slimeknights.mantle.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

public class RecipeMatch
{
	/** The stacks any one of which matches. */
	public final List<ItemStack> inputs;

	protected RecipeMatch(List<ItemStack> inputs)
	{
		this.inputs = Collections.unmodifiableList(new ArrayList<>(inputs));
	}

	public static RecipeMatch of(List<ItemStack> stacks)
	{
		return new RecipeMatch(stacks);
	}
}
