/*
 * Charged variant of the auto-seeking projectile: it keeps the inherited charge value, and each
 * update call passes the subclass's range and angle to autoSeek ahead of the inherited
 * charged-seeking update.
 */
package velranor.mc4.api.entity.projectile;

import velranor.mc4.api.lockon.LockOn;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public abstract class EntityChargedAutoSeekingMetroidProjectile extends EntityChargedSeekingMetroidProjectile
{
	public EntityChargedAutoSeekingMetroidProjectile(World worldIn)
	{
		super(worldIn);
	}

	public EntityChargedAutoSeekingMetroidProjectile(World worldIn, EntityLivingBase player, Vec3d source, Quaterniond rotation, LockOn lockOn, float charge)
	{
		super(worldIn, player, source, rotation, lockOn, charge);
	}
	
	public abstract float getAutoSeekRange();
	
	public abstract float getAutoSeekAngle();

	@Override
	public void func_70071_h_()
	{
		// Order matters here, because autoSeek must act before the superclass update uses the
		// state.
		autoSeek(getAutoSeekRange(), getAutoSeekAngle());
		super.func_70071_h_();
	}
}
