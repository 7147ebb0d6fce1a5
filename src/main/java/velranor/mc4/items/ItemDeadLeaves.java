/*
 * Block item for BlockDeadLeaves whose func_77647_b maps every damage value to 1.
 */
package velranor.mc4.items;

import velranor.mc4.blocks.BlockDeadLeaves;

import net.minecraft.item.ItemBlock;

public class ItemDeadLeaves extends ItemBlock
{
	public ItemDeadLeaves(BlockDeadLeaves block)
	{
		super(block);
		this.func_77656_e(0);
	}

	@Override
    public int func_77647_b(int damage)
    {
        return 1;
    }
}
