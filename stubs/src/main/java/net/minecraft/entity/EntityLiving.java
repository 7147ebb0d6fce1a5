// Stand-in for the game's mob base (net.minecraft.entity.EntityLiving): plain, see README.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
	private final ItemStack[] equipment = new ItemStack[EntityEquipmentSlot.values().length];
	public final EntityAITasks field_70714_bg = new EntityAITasks();
	protected PathNavigate field_70699_by;
	private Entity leashHolder;

	public EntityLiving(World world)
	{
		super(world);
		java.util.Arrays.fill(equipment, ItemStack.field_190927_a);
		this.field_70699_by = func_175447_b(world);
		if (world != null && !world.field_72995_K) this.func_184651_r();
	}

	/** Adds the mob's AI tasks; subclasses add theirs. */
	protected void func_184651_r()
	{
	}

	/** Each server tick: the tasks, then the navigator, as the game orders them. */
	@Override
	protected final void func_70626_be()
	{
		this.field_70714_bg.func_75774_a();
		this.field_70699_by.func_75501_e();
	}

	/** The navigator; the stand-in's finds no paths (no AI here). */
	protected PathNavigate func_175447_b(World world)
	{
		return new PathNavigate(this, world)
		{
		};
	}

	public PathNavigate func_70661_as()
	{
		return field_70699_by;
	}

	public boolean func_110167_bD()
	{
		return leashHolder != null;
	}

	public Entity func_110166_bE()
	{
		return leashHolder;
	}

	public boolean func_184652_a(EntityPlayer player)
	{
		// Unlike the game, which also refuses hostile mobs (IMob), only an existing leash refuses
		// a lead here.
		return !func_110167_bD();
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot)
	{
		ItemStack stack = equipment == null ? null : equipment[slot.ordinal()];
		return stack == null ? ItemStack.field_190927_a : stack;
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack)
	{
		equipment[slot.ordinal()] = stack == null ? ItemStack.field_190927_a : stack;
	}
}
