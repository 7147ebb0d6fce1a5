// Stand-in for the game's door item (net.minecraft.item.ItemDoor): plain, see README.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemDoor extends Item
{
	private final Block block;

	public ItemDoor(Block block)
	{
		this.block = block;
	}
}
