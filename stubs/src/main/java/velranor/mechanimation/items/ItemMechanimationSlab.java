// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.items;

import velranor.mechanimation.blocks.BlockMechanimationSlab;

import net.minecraft.item.ItemBlock;

/**
 * The item of a slab.
 */
public class ItemMechanimationSlab extends ItemBlock
{
	public ItemMechanimationSlab(BlockMechanimationSlab slab)
	{
		super(slab);
	}
}
