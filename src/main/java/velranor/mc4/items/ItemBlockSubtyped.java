/*
 * Plain block item with named subtypes. Lookups go to the block, damage is used directly as
 * metadata, and the unlocalized name becomes the base key followed by a dot and the subtype name.
 */
package velranor.mc4.items;

import velranor.api.core.items.IItemSubtyped;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockSubtyped<B extends Block & IItemSubtyped> extends ItemBlock implements IItemSubtyped {
	public final B field_150939_a;

	public ItemBlockSubtyped(B block) {
		super(block);
		field_150939_a = block;
		// Setting no durability and enabling subtypes lets each damage value stand for a separate
		// variant.
		func_77656_e(0);
        func_77627_a(true);
	}

	@Override
	public String getSubtype(int damage) {
		return field_150939_a.getSubtype(damage);
	}

	@Override
	public int getMeta(String subtype) {
		return field_150939_a.getMeta(subtype);
	}
	
	@Override
    public int func_77647_b(int damage)
    {
        return damage;
    }
	
	@Override
	public String func_77667_c(ItemStack stack) {
		return super.func_77658_a() + "." + getSubtype(stack.func_77952_i());
	}
}
