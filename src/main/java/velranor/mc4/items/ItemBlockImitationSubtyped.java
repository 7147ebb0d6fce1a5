/*
 * Imitation item whose damage is a subtype index. Subtype name and meta lookups forward to the
 * block, the damage passes through as metadata unchanged, and the translation key gains a dot and
 * the subtype name.
 */
package velranor.mc4.items;

import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.blocks.BlockImitation;

import net.minecraft.item.ItemStack;

public class ItemBlockImitationSubtyped<B extends BlockImitation & IItemSubtyped> extends ItemBlockImitation implements IItemSubtyped {
	public final IItemSubtyped block2;

	public ItemBlockImitationSubtyped(B block) {
		super(block);
		block2 = (IItemSubtyped) block;
		// Max damage 0 together with has-subtypes makes damage act as a variant id rather than
		// wear.
		func_77656_e(0);
        func_77627_a(true);
	}

	@Override
	public String getSubtype(int damage) {
		return block2.getSubtype(damage);
	}

	@Override
	public int getMeta(String subtype) {
		return block2.getMeta(subtype);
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
