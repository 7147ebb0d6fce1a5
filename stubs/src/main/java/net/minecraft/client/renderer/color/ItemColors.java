// Stand-in for the item tint registry (net.minecraft.client.renderer.color.ItemColors): takes the mod's tint providers; see README.
package net.minecraft.client.renderer.color;

import net.minecraft.item.Item;

/** No item is drawn, so the tint providers registered are not kept. */
public class ItemColors
{
	public void func_186730_a(IItemColor color, Item... items)
	{
	}
}
