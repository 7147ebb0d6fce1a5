/*
 * Adds homing to the base projectile: before the parent func_70071_h_ runs, rotation is turned
 * toward the held LockOn target by at most getMaxSeekAngle degrees, so the parent updateMovement
 * then steers motion along it. A lock whose position is gone or not an ILockCombat is dropped.
 * autoSeek can pick a new lock through APIUtils.parseLocks with SeekingLockParser, and the lock is
 * stored under the NBT key "lock".
 */
package velranor.mc4.api.entity.projectile;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.lockon.LockData;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.lockon.type.ILockCombat;
import velranor.mc4.api.util.APIUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public abstract class EntitySeekingMetroidProjectile extends EntityMetroidProjectile
{
	public LockOn lock;

	public EntitySeekingMetroidProjectile(World worldIn)
	{
		super(worldIn);
	}

	public EntitySeekingMetroidProjectile(World world, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, player, pos, dir, lock);
		this.lock = lock;
	}

	public abstract float getMaxSeekAngle();

	@Override
	public void func_70071_h_()
	{
		float maxSeekAng = getMaxSeekAngle();
		// A max angle of zero or below turns homing off.
		if (maxSeekAng > 0F)
		{
			seek(maxSeekAng);
		}
		super.func_70071_h_();
	}

	@Override
	public NBTTagCompound func_189511_e(NBTTagCompound compound)
	{
		super.func_189511_e(compound);
		NBTTagCompound lockTag = new NBTTagCompound();
		LockOn.writeToNBT(lock, lockTag);
		compound.func_74782_a("lock", lockTag);
        return compound;
    }

	@Override
	public void func_70020_e(NBTTagCompound compound)
	{
		super.func_70020_e(compound);
		// Tag type 10 is a compound; without it the lock is cleared.
		if (compound.func_150297_b("lock", 10)) lock = LockOn.readFromNBT(compound.func_74775_l("lock"), field_70170_p);
		else lock = null;
	}

	public void seek(float seek)
	{
		if (lock == null) return;
		LockData target = lock.getLockOnPosition(field_70170_p);
		if (target != null && target.type instanceof ILockCombat) seek(target.x(), target.y(), target.z(), seek);
		else lock = null;
	}

	public void seek(double targX, double targY, double targZ, float maxAng)
	{
		rotateToDeg(rotation, new Vector3d(targX - field_70165_t, targY - field_70163_u, targZ - field_70161_v).normalize(), maxAng, rotation);
	}

	public static class SeekingLockParser implements APIUtils.ILockParser
	{
		public LockOn lockOn = null;
		/**
		 * Best candidate so far; setMax replaces these defaults with the search limits.
		 */
		public float cos = 1F, d = Float.POSITIVE_INFINITY;
		public final World world;
		public final EntityLivingBase thrower;

		public SeekingLockParser(World world, EntityLivingBase thrower)
		{
			this.world = world;
			this.thrower = thrower;
		}

		@Override
		public void parseLockOn(LockOn lock, LockData lockData, float lockDistance, float cos, IMC4Player player)
		{
			// A candidate wins only if it is at least as well aligned (cosine not lower) and
			// strictly closer than the current best.
			if (canAcquire(lock, lockData, player) && cos >= this.cos && lockDistance < this.d)
			{
				lockOn = lock;
				this.cos = cos;
				this.d = lockDistance;
			}
		}

		@Override
		public boolean isEntityApplicaple(Entity entity)
		{
			return entity != thrower;
		}

		public boolean canAcquire(LockOn lock, LockData lockData, IMC4Player player)
		{
			return lock.getLockOnPosition(world).type instanceof ILockCombat;
		}

		@Override
		public void setMax(float maxAng, float maxDis)
		{
			// With maxAng 30 the cosine limit is about 0.866; nextUp lets a target at exactly
			// maxDis pass the strict distance test.
			cos = MathHelper.func_76134_b(maxAng * 0.017453292F);
			d = Math.nextUp(maxDis);
		}
	}

	/**
	 * Searches only when the current lock is missing or not a combat target, and leaves lock null
	 * when nothing qualifies.
	 */
	public void autoSeek(float range, float maxAng)
	{
		boolean empty;
		if (lock == null) empty = true;
		else
		{
			LockData data = lock.getLockOnPosition(field_70170_p);
			empty = data == null || !(data.type instanceof ILockCombat);
		}
		if (empty)
		{
			SeekingLockParser parser = new SeekingLockParser(field_70170_p, this.getThrower());
			// With no motion there is no forward direction, so the search cone opens to 180
			// degrees.
			if (field_70159_w == 0 && field_70181_x == 0 && field_70179_y == 0) maxAng = 180F;
			APIUtils.parseLocks(field_70170_p, field_70165_t, field_70163_u, field_70161_v, (float) field_70159_w, (float) field_70181_x, (float) field_70179_y, maxAng, range, null, null, this, this.isSeekerMissile(), parser);
			lock = parser.lockOn;
		}
	}

	public boolean isSeekerMissile()
	{
		return false;
	}
}
