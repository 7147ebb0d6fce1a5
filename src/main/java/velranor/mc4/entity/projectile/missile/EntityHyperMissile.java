/*
 * Supplies the values the missile base reads through these overrides. Each one comes from
 * ConfigProperties.INSTANCE at the moment of the call, from the hyper missile damage, speed,
 * knockback and scatter groups, and nothing is cached here. The damage type is one static holder
 * shared by every hyper missile.
 */
package velranor.mc4.entity.projectile.missile;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

/**
 * Phazon missile of hypermode, with the hyper missile config values. It has no seek angle of its
 * own and turns like the plain missile.
 */
public class EntityHyperMissile extends EntityMissileBase
{
	/**
	 * Chains the missile and phazon attributes, both set true, so a hit counts as both kinds.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.MISSILE, true).setAttributeChain(DamageAttributes.PHAZON, true);

	public EntityHyperMissile(World world)
	{
		super(world);
	}

	public EntityHyperMissile(World world, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, player, pos, dir, lock);
	}

	@Override
	public float getMaxSeekAngle()
	{
		// Reads missileSeekAngle, the plain value, since no hyper entry is used.
		return ConfigProperties.INSTANCE.missileSeekAngle.val;
	}

	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity)
	{
		// The entity is ignored, so every target takes the same impact damage.
		return ConfigProperties.INSTANCE.hyperMissileDamage.impactDamage;
	}

	@Override
	public SoundEvent hitSound()
	{
		return MC4Sounds.MISSILE_IMPACT.sound;
	}

	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.hyperMissileSpeed.lifetime;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.hyperMissileSpeed.speed;
	}

	@Override
	public float explosionRadius()
	{
		// The blast radius is the range entry of the hyper missile damage group.
		return ConfigProperties.INSTANCE.hyperMissileDamage.range;
	}

	@Override
	public float explosionKnockback()
	{
		return ConfigProperties.INSTANCE.hyperMissileKnockback.val;
	}

	@Override
	public float explosionDamage()
	{
		return ConfigProperties.INSTANCE.hyperMissileDamage.damage;
	}

	@Override
	public float getInitialError()
	{
		// Scatter has three parts: the starting error without a lock-on, the starting error with
		// one, and the error added during flight.
		return ConfigProperties.INSTANCE.hyperMissileScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.hyperMissileScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.hyperMissileScatter.continuousError;
	}
}
