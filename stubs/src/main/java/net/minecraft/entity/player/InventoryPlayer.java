// Stand-in for the game's player inventory (net.minecraft.entity.player.InventoryPlayer): plain, see README.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/** Main (36 slots, hotbar first), armour (4: feet to head) and off-hand (1), as one inventory of 41 slots. */
public class InventoryPlayer implements IInventory
{
	public final NonNullList<ItemStack> field_70462_a = filled(36);
	public final NonNullList<ItemStack> field_70460_b = filled(4);
	public final NonNullList<ItemStack> field_184439_c = filled(1);
	private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack field_70457_g = ItemStack.field_190927_a;

	private static NonNullList<ItemStack> filled(int size)
	{
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		for (int i = 0; i < size; i++) list.add(ItemStack.field_190927_a);
		return list;
	}

	public InventoryPlayer(EntityPlayer player)
	{
		this.field_70458_d = player;
	}

	/** The stack held on the mouse in an open container. */
	public ItemStack func_70445_o()
	{
		return this.field_70457_g;
	}

	public void func_70437_b(ItemStack stack)
	{
		this.field_70457_g = stack;
	}

	public ItemStack func_70448_g()
	{
		return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
	}

	public int func_70447_i()
	{
		for (int i = 0; i < field_70462_a.size(); i++) if (field_70462_a.get(i).func_190926_b()) return i;
		return -1;
	}

	/** Merges into matching stacks, then into empty slots; false when nothing could be added. */
	public boolean func_70441_a(ItemStack stack)
	{
		// The game first tries to top up the selected hotbar slot and then the off-hand before the
		// other slots, but this stub only looks through the 36 main slots, in order.
		if (stack.func_190926_b()) return false;
		int before = stack.func_190916_E();
		for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++)
		{
			ItemStack s = field_70462_a.get(i);
			if (!s.func_190926_b() && s.func_77969_a(stack) && ItemStack.func_77970_a(s, stack))
			{
				int move = Math.min(stack.func_190916_E(), Math.min(s.func_77976_d(), func_70297_j_()) - s.func_190916_E());
				if (move > 0)
				{
					s.func_190917_f(move);
					stack.func_190918_g(move);
				}
			}
		}
		while (!stack.func_190926_b())
		{
			int free = func_70447_i();
			if (free < 0) break;
			field_70462_a.set(free, stack.func_77946_l());
			stack.func_190920_e(0);
		}
		return stack.func_190916_E() < before;
	}

	private NonNullList<ItemStack> listOf(int[] index)
	{
		for (NonNullList<ItemStack> list : allInventories)
		{
			if (index[0] < list.size()) return list;
			index[0] -= list.size();
		}
		return null;
	}

	@Override
	public int func_70302_i_()
	{
		return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
	}

	@Override
	public boolean func_191420_l()
	{
		for (NonNullList<ItemStack> list : allInventories) for (ItemStack s : list) if (!s.func_190926_b()) return false;
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		int[] i = {index};
		NonNullList<ItemStack> list = listOf(i);
		return list == null ? ItemStack.field_190927_a : list.get(i[0]);
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack stack = func_70301_a(index);
		if (stack.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
		ItemStack split = stack.func_77946_l();
		split.func_190920_e(Math.min(count, stack.func_190916_E()));
		stack.func_190918_g(split.func_190916_E());
		if (stack.func_190926_b()) func_70299_a(index, ItemStack.field_190927_a);
		return split;
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		ItemStack stack = func_70301_a(index);
		func_70299_a(index, ItemStack.field_190927_a);
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		int[] i = {index};
		NonNullList<ItemStack> list = listOf(i);
		if (list != null) list.set(i[0], stack);
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	/**
	 * Empty in this stub, while the game's inventory counts each change here.
	 */
	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return !field_70458_d.field_70128_L && player.func_70068_e(field_70458_d) <= 64.0D;
	}

	@Override
	public void func_174889_b(EntityPlayer player)
	{
	}

	@Override
	public void func_174886_c(EntityPlayer player)
	{
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		return true;
	}

	@Override
	public int func_174887_a_(int id)
	{
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value)
	{
	}

	@Override
	public int func_174890_g()
	{
		return 0;
	}

	@Override
	public void func_174888_l()
	{
		for (NonNullList<ItemStack> list : allInventories) for (int i = 0; i < list.size(); i++) list.set(i, ItemStack.field_190927_a);
	}

	@Override
	public String func_70005_c_()
	{
		return "container.inventory";
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public ITextComponent func_145748_c_()
	{
		return new TextComponentTranslation(func_70005_c_());
	}

	/** Writes every stack with its slot (main 0-35, armour 100-103, off-hand 150). */
	public NBTTagList func_70442_a(NBTTagList list)
	{
		write(list, field_70462_a, 0);
		write(list, field_70460_b, 100);
		write(list, field_184439_c, 150);
		return list;
	}

	private static void write(NBTTagList out, NonNullList<ItemStack> stacks, int offset)
	{
		for (int i = 0; i < stacks.size(); i++)
		{
			if (stacks.get(i).func_190926_b()) continue;
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74774_a("Slot", (byte) (i + offset));
			out.func_74742_a(stacks.get(i).func_77955_b(tag));
		}
	}

	public void func_70443_b(NBTTagList list)
	{
		func_174888_l();
		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			int slot = tag.func_74771_c("Slot") & 255;
			ItemStack stack = new ItemStack(tag);
			if (stack.func_190926_b()) continue;
			if (slot < field_70462_a.size()) field_70462_a.set(slot, stack);
			else if (slot >= 100 && slot < 100 + field_70460_b.size()) field_70460_b.set(slot - 100, stack);
			else if (slot >= 150 && slot < 150 + field_184439_c.size()) field_184439_c.set(slot - 150, stack);
		}
	}
}
