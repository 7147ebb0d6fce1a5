package velranor.mc4.api.upgrades;

import velranor.mc4.api.attributes.INBTAttribute;
import velranor.mc4.api.attributes.INBTAttributeHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Upgrade whose attribute counts how many times it is held (tanks, expansions): adding or
 * removing a number of them does it one at a time, as often as the holder allows.
 */
public abstract class CountedAttributeUpgrade extends AttributeUpgrade<Integer>
{
	public CountedAttributeUpgrade(INBTAttribute<Integer> attribute)
	{
		super(attribute);
	}

	@Override
	public int tryAdd(INBTAttributeHolder caps, int amt)
	{
		// Stops at the first single add that fails, so fewer than amt may be added. An amt of 0 or
		// less adds none.
		int added = 0;
		while (added < amt && tryAdd(caps)) added++;
		return added;
	}

	@Override
	public Pair<ItemStack[], Integer> tryRemove(INBTAttributeHolder caps, int amt)
	{
		int removed = 0;
		List<ItemStack> items = new ArrayList<>();
		for (ItemStack[] ret; removed < amt && (ret = tryRemove(caps)) != null; removed++) items.addAll(Arrays.asList(ret));
		// The items are null, not an empty array, when nothing was removed. Asking for 2 and
		// removing 1 gives that one's items and 1.
		return Pair.of(removed == 0 ? null : items.toArray(new ItemStack[0]), removed);
	}

	@Override
	public int getAcquired(INBTAttributeHolder caps)
	{
		return caps.getAttribute(attribute);
	}
}
