package velranor.mc4.items;

import velranor.mechanimation.blocks.IBlockMultiblockParent;
import velranor.mechanimation.items.ItemMachine;

import net.minecraft.block.Block;

/**
 * The item of a multiblock's main block; the block says whether its whole area is free and builds
 * its cells once placed.
 */
public class ItemMultiblock<T extends Block & IBlockMultiblockParent> extends ItemMachine<T>
{
	/**
	 * Adds nothing to ItemMachine; the type bound limits it to multiblock parent blocks.
	 */
	public ItemMultiblock(T block)
	{
		super(block);
	}
}
