// Stand-in for the item tint registry (net.minecraft.client.renderer.color.ItemColors): keeps a tint provider per item; see README.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class ItemColors
{
	private final Map<Item, IItemColor> colors = new HashMap<>();

	public void func_186730_a(IItemColor color, Item... items)
	{
		for (Item item : items)
		{
			this.colors.put(item, color);
		}
	}
}
