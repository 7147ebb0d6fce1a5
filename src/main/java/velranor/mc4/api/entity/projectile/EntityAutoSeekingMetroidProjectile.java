/*
 * Adds automatic seeking to the seeking projectile: subclasses supply a range and an angle, and
 * every update call passes them to autoSeek before the inherited update runs.
 */
package velranor.mc4.api.entity.projectile;

import velranor.mc4.api.lockon.LockOn;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public abstract class EntityAutoSeekingMetroidProjectile extends EntitySeekingMetroidProjectile
{
	public EntityAutoSeekingMetroidProjectile(World worldIn)
	{
		super(worldIn);
	}

	public EntityAutoSeekingMetroidProjectile(World worldIn, EntityLivingBase player, Vec3d source, Quaterniond rotation, LockOn lockOn)
	{
		super(worldIn, player, source, rotation, lockOn);
	}
	
	public abstract float getAutoSeekRange();
	
	public abstract float getAutoSeekAngle();

	@Override
	public void func_70071_h_()
	{
		// Seeking runs first, so the inherited update works with whatever autoSeek has just
		// changed.
		autoSeek(getAutoSeekRange(), getAutoSeekAngle());
		super.func_70071_h_();
	}
}
