// Stand-in for the game's ocelot (net.minecraft.entity.passive.EntityOcelot): plain, see README.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Tamed is a bare saved flag here; the game goes by an owner.
 */
public class EntityOcelot extends EntityLiving
{
	private boolean tamed;

	public EntityOcelot(World world)
	{
		super(world);
	}

	public boolean func_70909_n()
	{
		return tamed;
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74757_a("Tamed", tamed);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.tamed = compound.func_74767_n("Tamed");
	}
}
