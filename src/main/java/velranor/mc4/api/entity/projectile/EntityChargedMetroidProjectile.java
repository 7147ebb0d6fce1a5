/*
 * Straight-flying projectile that carries a charge value. The value is set by the full constructor
 * and kept across save and load by storing it under the key "charge" after the superclass's data.
 */
package velranor.mc4.api.entity.projectile;

import velranor.mc4.api.lockon.LockOn;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public abstract class EntityChargedMetroidProjectile extends EntityMetroidProjectile
{
	/**
	 * Stays 0 with the world-only constructor until the read override below restores it.
	 */
	public float chargeAmount;

	public EntityChargedMetroidProjectile(World worldIn)
	{
		super(worldIn);
	}

	public EntityChargedMetroidProjectile(World worldIn, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lockOn, float chargeProgress)
	{
		super(worldIn, thrower, pos, dir, lockOn);
		this.chargeAmount = chargeProgress;
	}

	@Override
	public NBTTagCompound func_189511_e(NBTTagCompound compound)
	{
		super.func_189511_e(compound);
		compound.func_74776_a("charge", chargeAmount);
		return compound;
	}

	@Override
	public void func_70020_e(NBTTagCompound compound)
	{
		super.func_70020_e(compound);
		// The key must match the one written above, or the charge is lost on reload.
		this.chargeAmount = compound.func_74760_g("charge");
	}
}
