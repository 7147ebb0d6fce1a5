// Stand-in for the game's container slot (net.minecraft.inventory.Slot): plain, see README.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** One place of an inventory, shown at x, y in its container. */
public class Slot
{
	private final int field_75225_a;
	public final IInventory field_75224_c;

	/**
	 * x and y are dropped here, while the game keeps them as the slot's position fields.
	 */
	public Slot(IInventory inventory, int index, int x, int y)
	{
		this.field_75224_c = inventory;
		this.field_75225_a = index;
	}

	public ItemStack func_190901_a(EntityPlayer player, ItemStack stack)
	{
		this.func_75218_e();
		return stack;
	}

	public boolean func_75214_a(ItemStack stack)
	{
		return true;
	}

	public ItemStack func_75211_c()
	{
		return this.field_75224_c.func_70301_a(this.field_75225_a);
	}

	public boolean func_75216_d()
	{
		return !this.func_75211_c().func_190926_b();
	}

	public void func_75215_d(ItemStack stack)
	{
		this.field_75224_c.func_70299_a(this.field_75225_a, stack);
		this.func_75218_e();
	}

	public void func_75218_e()
	{
		this.field_75224_c.func_70296_d();
	}

	public int func_75219_a()
	{
		return this.field_75224_c.func_70297_j_();
	}

	public int func_178170_b(ItemStack stack)
	{
		return this.func_75219_a();
	}

	public ItemStack func_75209_a(int amount)
	{
		return this.field_75224_c.func_70298_a(this.field_75225_a, amount);
	}

	public boolean func_82869_a(EntityPlayer player)
	{
		return true;
	}
}
