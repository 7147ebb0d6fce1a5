// Stand-in for the game's part of a multi-part entity (net.minecraft.entity.MultiPartEntityPart): plain, see README.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;

/**
 * Unlike the game's part, the part name argument is dropped, not kept in a field.
 */
public class MultiPartEntityPart extends Entity
{
	public final IEntityMultiPart field_70259_a;

	public MultiPartEntityPart(IEntityMultiPart parent, String partName, float width, float height)
	{
		super(parent.func_82194_d());
		func_70105_a(width, height);
		this.field_70259_a = parent;
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
	}

	@Override
	public boolean func_70067_L()
	{
		return true;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		return !func_180431_b(source) && field_70259_a.func_70965_a(this, source, amount);
	}
}
