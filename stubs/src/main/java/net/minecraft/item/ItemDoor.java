// Stand-in for the game's door item (net.minecraft.item.ItemDoor): plain, see README.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemDoor extends Item
{
	/**
	 * The block is dropped here, unlike the game.
	 */
	public ItemDoor(Block block)
	{
	}
}
