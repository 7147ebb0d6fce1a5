/*
 * A missile entity whose every tuning value comes from the result of getIceType(). A result of 0
 * selects the superMissile2D* config entries, 1 selects the iceMissile2D* entries and 2 selects
 * the superDiffusionMissile* entries. Each switch puts default on the same branch as 0, so any
 * other value behaves like type 0 instead of failing. Every getter reads ConfigProperties.INSTANCE
 * when it is called, so a config change shows on the next call. The only state the class adds is
 * the two static damage-type holders that all instances share.
 */
package velranor.mc4.entity.projectile.missile;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntitySuperMissile2D extends EntityMissile
{
	/**
	 * One holder shared by all instances, with the MISSILE and SUPER attributes set; damageType
	 * returns it for type 0 and for any unrecognised type.
	 */
	public static final IAttributeHolder DAMAGE_TYPE_NORMAL = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.MISSILE, true).setAttributeChain(DamageAttributes.SUPER, true);
	/**
	 * The same attributes as DAMAGE_TYPE_NORMAL plus ICE; damageType returns this one holder for
	 * both type 1 and type 2.
	 */
	public static final IAttributeHolder DAMAGE_TYPE_ICE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.MISSILE, true).setAttributeChain(DamageAttributes.SUPER, true).setAttributeChain(DamageAttributes.ICE, true);

	public EntitySuperMissile2D(World world)
	{
		super(world);
	}

	public EntitySuperMissile2D(World world, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, player, pos, dir, lock);
	}

	/**
	 * Passes the starting ice type to EntityMissile unchanged; every override below branches on
	 * getIceType().
	 */
	public EntitySuperMissile2D(World world, byte initialIceType)
	{
		super(world, initialIceType);
	}

	public EntitySuperMissile2D(World world, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock, byte initialIceType)
	{
		super(world, player, pos, dir, lock, initialIceType);
	}

	@Override
	public float getMaxSeekAngle()
	{
		// Example: a type of 2 returns superDiffusionMissileSeekAngle.val, while a type of 5 falls
		// to default and returns the superMissile2D angle.
		switch (getIceType()) {
		case 0:
		default:
			return ConfigProperties.INSTANCE.superMissile2DSeekAngle.val;
		case 1:
			return ConfigProperties.INSTANCE.iceMissile2DSeekAngle.val;
		case 2:
			return ConfigProperties.INSTANCE.superDiffusionMissileSeekAngle.val;
		}
	}

	@Override
	public IAttributeHolder damageType()
	{
		// Types 1 and 2 return the same ICE holder, so only the numbers, not the damage
		// attributes, tell the diffusion variant apart from the ice one.
		switch (getIceType()) {
		case 0:
		default:
			return DAMAGE_TYPE_NORMAL;
		case 1:
			return DAMAGE_TYPE_ICE;
		case 2:
			return DAMAGE_TYPE_ICE;
		}
	}

	@Override
	public float beamDamage(Entity entity)
	{
		// The entity argument is ignored; direct-hit damage depends only on the type and is read
		// from the impactDamage field of the type's *Damage group.
		switch (getIceType()) {
		case 0:
		default:
			return ConfigProperties.INSTANCE.superMissile2DDamage.impactDamage;
		case 1:
			return ConfigProperties.INSTANCE.iceMissile2DDamage.impactDamage;
		case 2:
			return ConfigProperties.INSTANCE.superDiffusionMissileDamage.impactDamage;
		}
	}

	@Override
	public SoundEvent hitSound()
	{
		// Only type 2 returns the diffusion impact sound; types 0 and 1 and unknown values all
		// return MISSILE_IMPACT.
		switch (getIceType()) {
		case 0:
		default:
			return MC4Sounds.MISSILE_IMPACT.sound;
		case 1:
			return MC4Sounds.MISSILE_IMPACT.sound;
		case 2:
			return MC4Sounds.MISSILE_IMPACT_DIFFUSION.sound;
		}
	}

	@Override
	public int defaultLifetime()
	{
		// Lifetime and beamSpeed both read from the same *Speed config group for each type.
		switch (getIceType()) {
		case 0:
		default:
			return ConfigProperties.INSTANCE.superMissile2DSpeed.lifetime;
		case 1:
			return ConfigProperties.INSTANCE.iceMissile2DSpeed.lifetime;
		case 2:
			return ConfigProperties.INSTANCE.superDiffusionMissileSpeed.lifetime;
		}
	}

	@Override
	public float beamSpeed()
	{
		switch (getIceType()) {
		case 0:
		default:
			return ConfigProperties.INSTANCE.superMissile2DSpeed.speed;
		case 1:
			return ConfigProperties.INSTANCE.iceMissile2DSpeed.speed;
		case 2:
			return ConfigProperties.INSTANCE.superDiffusionMissileSpeed.speed;
		}
	}

	@Override
	public float explosionRadius()
	{
		// The blast radius is the range field of the *Damage group that also supplies the blast
		// damage and the direct-hit damage.
		switch (getIceType()) {
		case 0:
		default:
			return ConfigProperties.INSTANCE.superMissile2DDamage.range;
		case 1:
			return ConfigProperties.INSTANCE.iceMissile2DDamage.range;
		case 2:
			return ConfigProperties.INSTANCE.superDiffusionMissileDamage.range;
		}
	}

	@Override
	public float explosionKnockback()
	{
		switch (getIceType()) {
		case 0:
		default:
			return ConfigProperties.INSTANCE.superMissile2DKnockback.val;
		case 1:
			return ConfigProperties.INSTANCE.iceMissile2DKnockback.val;
		case 2:
			return ConfigProperties.INSTANCE.superDiffusionMissileKnockback.val;
		}
	}

	@Override
	public float explosionDamage()
	{
		switch (getIceType()) {
		case 0:
		default:
			return ConfigProperties.INSTANCE.superMissile2DDamage.damage;
		case 1:
			return ConfigProperties.INSTANCE.iceMissile2DDamage.damage;
		case 2:
			return ConfigProperties.INSTANCE.superDiffusionMissileDamage.damage;
		}
	}

	@Override
	public float getInitialError()
	{
		// The three scatter getters each read one field of the type's *Scatter group:
		// initialError, lockedInitialError or continuousError.
		switch (getIceType()) {
		case 0:
		default:
			return ConfigProperties.INSTANCE.superMissile2DScatter.initialError;
		case 1:
			return ConfigProperties.INSTANCE.iceMissile2DScatter.initialError;
		case 2:
			return ConfigProperties.INSTANCE.superDiffusionMissileScatter.initialError;
		}
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		switch (getIceType()) {
		case 0:
		default:
			return ConfigProperties.INSTANCE.superMissile2DScatter.lockedInitialError;
		case 1:
			return ConfigProperties.INSTANCE.iceMissile2DScatter.lockedInitialError;
		case 2:
			return ConfigProperties.INSTANCE.superDiffusionMissileScatter.lockedInitialError;
		}
	}

	@Override
	public float getContinuousError()
	{
		switch (getIceType()) {
		case 0:
		default:
			return ConfigProperties.INSTANCE.superMissile2DScatter.continuousError;
		case 1:
			return ConfigProperties.INSTANCE.iceMissile2DScatter.continuousError;
		case 2:
			return ConfigProperties.INSTANCE.superDiffusionMissileScatter.continuousError;
		}
	}

	@Override
	public boolean testForFreeze(Random rand)
	{
		// Type 0 and unknown types return false without using rand; types 1 and 2 hand the roll to
		// their FreezeChance config entry.
		switch (getIceType()) {
		case 0:
		default:
			return false;
		case 1:
			return ConfigProperties.INSTANCE.iceMissile2DFreezeChance.test(rand);
		case 2:
			return ConfigProperties.INSTANCE.superDiffusionMissileFreezeChance.test(rand);
		}
	}

	@Override
	public int getFreezeTime(Random rand)
	{
		// Types 1 and 2 take the duration from the same FreezeChance entry that testForFreeze
		// rolls against, which draws from rand again; the other types return 0.
		switch (getIceType()) {
		case 0:
		default:
			return 0;
		case 1:
			return ConfigProperties.INSTANCE.iceMissile2DFreezeChance.getDuration(rand);
		case 2:
			return ConfigProperties.INSTANCE.superDiffusionMissileFreezeChance.getDuration(rand);
		}
	}

	@Override
	public float getFreezeAOE()
	{
		// Case 1 is grouped with 0 and default, so only type 2 returns a nonzero freeze area.
		switch (getIceType()) {
		case 0:
		case 1:
		default:
			return 0;
		case 2:
			return ConfigProperties.INSTANCE.superDiffusionMissileFreezeAOE.val;
		}
	}
}
