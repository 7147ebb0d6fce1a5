/*
 * Gives projectiles a ballistic path. Each movement update damps the motion, pulls it downward,
 * turns the stored rotation to face along that motion and may jitter it, then rebuilds the motion
 * from the rotation. Lobbed shots use the normal lifetime for the short one and keep 75% of their
 * speed when reflected.
 */
package velranor.mc4.api.entity.projectile;

import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.util.IntersectData;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public abstract class EntityLobbedMetroidProjectile extends EntityMetroidProjectile
{
	public EntityLobbedMetroidProjectile(World worldIn)
	{
		super(worldIn);
	}

	public EntityLobbedMetroidProjectile(World worldIn, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lockOn)
	{
		super(worldIn, thrower, pos, dir, lockOn);
	}

	//-----------------------------------------------
	// movement updating
	//-----------------------------------------------

	@Override
	public void updateMovement(float accel, float inaccuracyAngle)
	{
        // Each component keeps 98% per call, and the second one also loses 0.04. For example, a
        // second component of 0 becomes -0.04, then -0.0792.
        this.field_70159_w *= 0.98D;
        this.field_70181_x *= 0.98D;
        this.field_70181_x -= 0.04D;
        this.field_70179_y *= 0.98D;
        double speed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
        // Skipped for zero motion, because normalizing a zero vector gives no usable direction.
        if (this.field_70159_w != 0. || this.field_70181_x != 0. || this.field_70179_y != 0.) rotateTo(rotation, new Vector3d(this.field_70159_w, this.field_70181_x, this.field_70179_y).normalize(), (float) Math.PI, rotation);
		if (inaccuracyAngle != 0)
		{
			double perpAng = field_70146_Z.nextDouble() * Math.PI;
			double inaccuracyAng = field_70146_Z.nextGaussian() * inaccuracyAngle;
			// The axis lies in the local xy-plane, perpendicular to forward -z. Half a turn of
			// axis angles is enough because the Gaussian angle can be negative.
			rotation.mul(new Quaterniond().fromAxisAngleRad(Math.cos(perpAng), Math.sin(perpAng), 0., inaccuracyAng), rotation);
		}
		// Only the direction changes here; the damped speed is kept.
		Vector3d movVec = rotation.transform(new Vector3d(0., 0., -speed));
		this.field_70159_w = movVec.x();
		this.field_70181_x = movVec.y();
		this.field_70179_y = movVec.z();
        double f3 = Math.sqrt(movVec.x() * movVec.x() + movVec.z() * movVec.z());
        // Angles in degrees taken from the new motion. For example, motion (0, 0, -1) gives 180
        // here and 0 below.
        this.field_70126_B = this.field_70177_z = (float)(Math.atan2(movVec.x(), movVec.z()) * 180D / Math.PI);
        this.field_70127_C = this.field_70125_A = (float)(Math.atan2(movVec.y(), f3) * 180D / Math.PI);
	}

	@Override
	public int defaultLifetimeShort()
	{
		return defaultLifetime();
	}

	@Override
	public float reflectSpeedMul(IntersectData result)
	{
		return 0.75f;
	}
}
