/*
 * Shared missile behaviour. On final impact the server triggers a CustomExplosion whose radius,
 * knockback, damage, attributes and sound the subclass supplies. Each tick a flame particle trails
 * the missile. The explosion carries hitSound, which is why the usual hit sound is switched off.
 */
package velranor.mc4.entity.projectile.missile;

import velranor.mc4.api.entity.projectile.EntitySeekingMetroidProjectile;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.util.GameruleUtil;
import velranor.mc4.world.CustomExplosion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public abstract class EntityMissileBase extends EntitySeekingMetroidProjectile
{
	public EntityMissileBase(World world)
	{
		super(world);
	}

	public EntityMissileBase(World world, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, player, pos, dir, lock);
	}

	@Override
	public void onFinalImpact(IntersectData data)
	{
		// Block damage is allowed only on the server, and only when GameruleUtil reports true for
		// the rules named missileGriefing and mobGriefing.
		boolean flag = !this.field_70170_p.field_72995_K && GameruleUtil.getBoolean(this.field_70170_p.func_82736_K(), "missileGriefing", "mobGriefing");
		if (!this.field_70170_p.field_72995_K) CustomExplosion.causeExplosion(this.field_70170_p, this.getThrower(), this.field_70165_t, this.field_70163_u, this.field_70161_v, this.explosionRadius(), flag, false, false, this.explosionKnockback(), this.explosionDamage(), this.damageType(), this.hitSound(), this.doRandomSoundPitch());
		// The explosion is triggered before the parent's impact handling.
		super.onFinalImpact(data);
	}

	public boolean doRandomSoundPitch()
	{
		return false;
	}

	@Override
	public void playHitSound() {} //do nothing (custom sound)

	public abstract float explosionRadius();

	public abstract float explosionKnockback();

	public abstract float explosionDamage();

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
        // The flame sits a quarter of the motion vector behind the missile and moves at a quarter
        // of its velocity. Motion (0, 0, 2) puts it 0.5 behind on z, moving at (0, 0, 0.5).
        this.field_70170_p.func_175688_a(EnumParticleTypes.FLAME, this.field_70165_t - this.field_70159_w * 0.25D, this.field_70163_u - this.field_70181_x * 0.25D, this.field_70161_v - this.field_70179_y * 0.25D, this.field_70159_w * 0.25D, this.field_70181_x * 0.25D, this.field_70179_y * 0.25D, new int[0]);
	}

	@Override
	public int defaultLifetimeShort()
	{
		// Missiles make no distinction between a short and a full lifetime.
		return this.defaultLifetime();
	}
}
