// Stand-in for the game's dropped item entity (net.minecraft.entity.item.EntityItem): plain, see README.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Unlike the game's, this item never moves or merges with others; it only ages, and it despawns at
 * 6000 ticks on the client too.
 */
public class EntityItem extends Entity
{
	private ItemStack item = ItemStack.field_190927_a;
	private int pickupDelay;
	private int age;

	public EntityItem(World world)
	{
		super(world);
		func_70105_a(0.25F, 0.25F);
	}

	public EntityItem(World world, double x, double y, double z)
	{
		this(world);
		func_70107_b(x, y, z);
	}

	public EntityItem(World world, double x, double y, double z, ItemStack stack)
	{
		this(world, x, y, z);
		func_92058_a(stack);
	}

	@Override
	protected void func_70088_a()
	{
	}

	public void func_92058_a(ItemStack stack)
	{
		this.item = stack == null ? ItemStack.field_190927_a : stack;
	}

	public void func_174867_a(int ticks)
	{
		this.pickupDelay = ticks;
	}

	public boolean func_174874_s()
	{
		return pickupDelay > 0;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
		if (age != -32768) age++;
		if (item.func_190926_b() || age >= 6000) func_70106_y();
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74777_a("Age", (short) age);
		compound.func_74777_a("PickupDelay", (short) pickupDelay);
		if (!item.func_190926_b()) compound.func_74782_a("Item", item.func_77955_b(new NBTTagCompound()));
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.age = compound.func_74765_d("Age");
		this.pickupDelay = compound.func_74765_d("PickupDelay");
		func_92058_a(new ItemStack(compound.func_74775_l("Item")));
		if (item.func_190926_b()) func_70106_y();
	}
}
