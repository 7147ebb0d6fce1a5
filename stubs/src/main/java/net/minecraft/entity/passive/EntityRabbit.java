// Stand-in for the game's rabbit (net.minecraft.entity.passive.EntityRabbit): plain, see README.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Only RabbitType is saved; the game's rabbit also keeps MoreCarrotTicks.
 */
public class EntityRabbit extends EntityLiving
{
	private int rabbitType;

	public EntityRabbit(World world)
	{
		super(world);
	}

	/** 0-5 the coats, 99 the killer bunny. */
	public int func_175531_cl()
	{
		return rabbitType;
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a("RabbitType", rabbitType);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.rabbitType = compound.func_74762_e("RabbitType");
	}
}
