// Stand-in for the game's container base (net.minecraft.inventory.Container): plain, see README.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * Holds its slots and handles clicks the game's way for picking up, putting down, shift-moving,
 * swapping with the hotbar and creative cloning; throwing and dragging do nothing here.
 */
public abstract class Container
{
	public List<Slot> field_75151_b = new ArrayList<>();

	protected Slot func_75146_a(Slot slot)
	{
		this.field_75151_b.add(slot);
		return slot;
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	/** Shift-click: subclasses move the stack somewhere; here nothing moves. */
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		return ItemStack.field_190927_a;
	}

	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player)
	{
		// An id outside the slots does nothing here, including the game's -999 for a click outside
		// the window, which drops the held stack.
		if (slotId < 0 || slotId >= this.field_75151_b.size()) return ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(slotId);
		InventoryPlayer inv = player.field_71071_by;
		ItemStack held = inv.func_70445_o(), inSlot = slot.func_75211_c();
		switch (clickType)
		{
		case QUICK_MOVE:
			return slot.func_82869_a(player) ? this.func_82846_b(player, slotId).func_77946_l() : ItemStack.field_190927_a;
		case SWAP:
			if (dragType < 0 || dragType >= 9) return ItemStack.field_190927_a;
			ItemStack hotbar = inv.func_70301_a(dragType);
			if ((!inSlot.func_190926_b() && !slot.func_82869_a(player)) || (!hotbar.func_190926_b() && !slot.func_75214_a(hotbar))) return ItemStack.field_190927_a;
			inv.func_70299_a(dragType, inSlot);
			slot.func_75215_d(hotbar);
			return ItemStack.field_190927_a;
		case CLONE:
			if (player.func_184812_l_() && held.func_190926_b() && !inSlot.func_190926_b())
			{
				ItemStack copy = inSlot.func_77946_l();
				copy.func_190920_e(copy.func_77976_d());
				inv.func_70437_b(copy);
			}
			return ItemStack.field_190927_a;
		case PICKUP:
			break;
		// PICKUP_ALL ends here too, while the game gathers matching stacks onto the held one on a
		// double-click.
		default:
			return ItemStack.field_190927_a;
		}
		ItemStack result = inSlot.func_77946_l();
		if (inSlot.func_190926_b())
		{
			if (!held.func_190926_b() && slot.func_75214_a(held)) slot.func_75215_d(split(held, Math.min(dragType == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held))));
		}
		else if (slot.func_82869_a(player))
		{
			if (held.func_190926_b())
			{
				inv.func_70437_b(slot.func_75209_a(dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2));
				slot.func_190901_a(player, inv.func_70445_o());
			}
			else if (slot.func_75214_a(held))
			{
				if (same(held, inSlot))
				{
					int n = Math.min(dragType == 0 ? held.func_190916_E() : 1, Math.min(slot.func_178170_b(held), held.func_77976_d()) - inSlot.func_190916_E());
					if (n > 0)
					{
						held.func_190918_g(n);
						inSlot.func_190917_f(n);
					}
				}
				else if (held.func_190916_E() <= slot.func_178170_b(held))
				{
					slot.func_75215_d(held);
					inv.func_70437_b(inSlot);
				}
			}
			else if (same(held, inSlot) && held.func_190916_E() + inSlot.func_190916_E() <= held.func_77976_d())
			{
				held.func_190917_f(inSlot.func_190916_E());
				slot.func_75209_a(inSlot.func_190916_E());
				slot.func_190901_a(player, held);
			}
			slot.func_75218_e();
		}
		return result;
	}

	private static boolean same(ItemStack a, ItemStack b)
	{
		return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j() && ItemStack.func_77970_a(a, b);
	}

	private static ItemStack split(ItemStack stack, int amount)
	{
		ItemStack part = stack.func_77946_l();
		part.func_190920_e(Math.min(amount, stack.func_190916_E()));
		stack.func_190918_g(part.func_190916_E());
		return part;
	}
}
