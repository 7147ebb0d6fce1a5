/*
 * Exposes a block state as a one-slot inventory, so a container can edit what an imitation block
 * copies. The slot's item and the IBlockState are kept in step: writing a stack derives a state,
 * and writing a state derives a stack. If the block is air or another BlockImitation, the state
 * falls back to air instead. Every change hands the current state to the update callback. The
 * numbered field get/set pair maps a field id to the position of a property in the state's
 * property map. It maps the field value to the position of the current value among that property's
 * allowed values.
 */
package velranor.mc4.inventory;

import com.google.common.collect.ImmutableMap;

import velranor.mc4.blocks.BlockImitation;

import java.util.Iterator;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class InventoryImitation implements IInventory {
	private ItemStack imitated;
    private IBlockState blockState;
	/**
	 * Receives the state after every change, including resets to air. It is supplied by the owner
	 * of this inventory.
	 */
	public final Consumer<IBlockState> update;
	
	/**
	 * Unlike setBlockState, the constructor neither rejects air or imitation blocks nor fires
	 * update.
	 */
	public InventoryImitation(IBlockState state, Consumer<IBlockState> update) {
		imitated = new ItemStack(Item.func_150898_a(state.func_177230_c()), 1, state.func_177230_c().func_180651_a(state));
		blockState = state;
		this.update = update;
	}

	public IBlockState getBlockState() {
		return blockState;
	}
	
	public void setBlockState(IBlockState state) {
		Block b = state.func_177230_c();
		// A state of air or of an imitation block is never stored. It is replaced by the default
		// air state with an empty stack.
		if (b != Blocks.field_150350_a && !(b instanceof BlockImitation)) {
			blockState = state;
			imitated = new ItemStack(Item.func_150898_a(b), 1, b.func_180651_a(state));
		}
		else {
			blockState = Blocks.field_150350_a.func_176223_P();
			imitated = ItemStack.field_190927_a;
		}
		update.accept(blockState);
	}
	
	/**
	 * The stack is kept even when it maps to no usable block, so the slot can hold an item while
	 * the state is air. The meta comes from the item's damage-to-meta conversion.
	 */
	public void setBlockState(ItemStack stack) {
		imitated = stack;
		Block b = Block.func_149634_a(stack.func_77973_b());
		if (b != Blocks.field_150350_a && !(b instanceof BlockImitation)) blockState = b.func_176203_a(stack.func_77973_b().func_77647_b(stack.func_77952_i()));
		else blockState = Blocks.field_150350_a.func_176223_P();
		update.accept(blockState);
	}
	
	@Override
	public String func_70005_c_() {
		return "temp imitation";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public ITextComponent func_145748_c_() {
		return new TextComponentTranslation(this.func_70005_c_());
	}

	@Override
	public int func_70302_i_() {
		return 1;
	}

	@Override
	public boolean func_191420_l() {
		return imitated.func_190926_b();
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return index == 0 ? imitated : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
        // Any positive count takes the whole item. A copy is returned, and the slot and state are
        // reset.
        if (index == 0 && count > 0)
        {
            ItemStack itemstack = imitated.func_77946_l();
            setEmpty();
            return itemstack;
        }
		return ItemStack.field_190927_a;
	}

	/**
	 * The reset is pushed through func_70296_d, so update receives the air state.
	 */
	public void setEmpty() {
		imitated = ItemStack.field_190927_a;
		blockState = Blocks.field_150350_a.func_176223_P();
		func_70296_d();
	}
	
	@Override
	public ItemStack func_70304_b(int index) {
        Thread.dumpStack();
        
        if (index == 0)
        {
            ItemStack itemstack = imitated.func_77946_l();
            setEmpty();
            return itemstack;
        }
        return ItemStack.field_190927_a;
    }

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		// Only slot 0 is writable. The state is rebuilt only when the item or its NBT differs, so
		// putting back an equal stack does not fire update.
		if (index == 0)
			if (!ItemStack.func_179545_c(imitated, stack) || !ItemStack.func_77970_a(imitated, stack)) setBlockState(stack);
	}
	
	@Override
	public int func_70297_j_() {
		return 1;
	}

	@Override
	public void func_70296_d() {
		update.accept(blockState);
	}
	
	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	@Override
	public void func_174889_b(EntityPlayer player) {}

	@Override
	public void func_174886_c(EntityPlayer player) {}

	@Override
	public boolean func_94041_b(int index, ItemStack stack) {
		return index == 0 ? BlockImitation.canBeImitated(stack) : true;
	}

	@Override
	public int func_174887_a_(int id) {
        // Walks the property map to entry number id, then counts how far the current value sits in
        // the allowed values, compared by identity. For example, if entry 1 has allowed values
        // [top, bottom] and the current value is bottom, the result is 1. An id at or past the
        // property count gives 0.
        ImmutableMap<IProperty<?>, Comparable<?>> allProps = blockState.func_177228_b();
		if (id < allProps.size()) {
			Iterator<Map.Entry<IProperty<?>, Comparable<?>>> iterator = allProps.entrySet().iterator();
	        for (int i = 0; i < id; ++i) {
	            iterator.next();
	        }
	        Map.Entry<IProperty<?>, Comparable<?>> entry = iterator.next();
	        Iterator<?> values = entry.getKey().func_177700_c().iterator();
	        int n = 0;
	        Object v;
	        while ((v = values.next()) != null) {
	        	if (v == entry.getValue()) return n;
	        	n++;
	        }
		}
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value) {
        ImmutableMap<IProperty<?>, Comparable<?>> allProps = blockState.func_177228_b();
		if (id < allProps.size()) {
			Iterator<Map.Entry<IProperty<?>, Comparable<?>>> iterator = allProps.entrySet().iterator();
	        for (int i = 0; i < id && iterator.hasNext(); ++i) {
	            iterator.next();
	        }
	        Map.Entry<IProperty<?>, Comparable<?>> entry = iterator.next();
	        if (value < entry.getKey().func_177700_c().size()) {
		        Iterator<?> values = entry.getKey().func_177700_c().iterator();
		        for (int i = 0; i < value; ++i) {
					values.next();
				}
		        blockState = withProperty(blockState, entry.getKey(), values.next());
		        func_70296_d();
	        }
		}
	}
	
    /**
     * The cast is unchecked. The value passed in always comes from the property's own allowed
     * values.
     */
    private static <T extends Comparable<T>, V extends T> IBlockState withProperty(IBlockState state, IProperty<T> property, Object value) {
        return state.func_177226_a(property, (T)value);
    }

	@Override
	public int func_174890_g() {
		// One field per property, so a state with no properties has no fields.
		return this.blockState.func_177228_b().size();
	}

	@Override
	public void func_174888_l() {}
}
