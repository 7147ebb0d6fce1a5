/*
 * Door item for a given block that passes MC4Tabs.DECORATIONS to func_77637_a in its constructor.
 */
package velranor.mc4.items;

import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.Block;
import net.minecraft.item.ItemDoor;

public class ItemMC4Door extends ItemDoor
{
	public ItemMC4Door(Block block)
	{
		super(block);
		this.func_77637_a(MC4Tabs.DECORATIONS);
	}
}
