// Stand-in for the game's item stack walker (net.minecraft.util.datafix.walkers.ItemStackData): plain, see README.
package net.minecraft.util.datafix.walkers;

import net.minecraft.util.datafix.IDataWalker;

public class ItemStackData implements IDataWalker
{
	/**
	 * Ignores its arguments, unlike the game's.
	 */
	public ItemStackData(Class<?> type, String... keys)
	{
	}
}
