package velranor.mc4.items;

import velranor.mc4.blocks.BlockLightSource;

import net.minecraft.item.ItemBlock;

/**
 * The light source's item: one subtype per light level, the damage placing that level.
 */
public class ItemLightSource extends ItemBlock
{
	public ItemLightSource(BlockLightSource block)
	{
		super(block);
		// No durability, so damage serves only as the subtype.
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	@Override
	public int func_77647_b(int damage)
	{
		// The damage goes to the block unchanged as its metadata.
		return damage;
	}
}
