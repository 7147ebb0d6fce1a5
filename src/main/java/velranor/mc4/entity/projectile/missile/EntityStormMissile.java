/*
 * Seeking missile whose tuning values all come from the stormMissile config entries, read on each
 * call rather than cached. It holds no state of its own. EntityMissileBase drives the explosion,
 * flame trail and impact, and this class only answers the getters that flow asks for. It differs
 * from the seeker missile in its attribute set and config entries.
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

public class EntityStormMissile extends EntityMissileBase
{
	/**
	 * Adds SUPER and ELECTRIC to MISSILE, unlike the seeker's plain MISSILE set. It is built once
	 * and shared by every storm missile.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.MISSILE, true).setAttributeChain(DamageAttributes.SUPER, true).setAttributeChain(DamageAttributes.ELECTRIC, true);

	public EntityStormMissile(World world)
	{
		super(world);
	}

	public EntityStormMissile(World world, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, player, pos, dir, lock);
	}

	@Override
	public float getMaxSeekAngle()
	{
		return ConfigProperties.INSTANCE.stormMissileSeekAngle.val;
	}

	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity)
	{
		return ConfigProperties.INSTANCE.stormMissileDamage.impactDamage;
	}

	@Override
	public SoundEvent hitSound()
	{
		// Shares the plain missile impact sound, which EntityMissileBase hands to the explosion.
		return MC4Sounds.MISSILE_IMPACT.sound;
	}

	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.stormMissileSpeed.lifetime;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.stormMissileSpeed.speed;
	}

	/**
	 * Radius, knockback and damage feed EntityMissileBase's CustomExplosion call on final impact.
	 */
	@Override
	public float explosionRadius()
	{
		return ConfigProperties.INSTANCE.stormMissileDamage.range;
	}

	@Override
	public float explosionKnockback()
	{
		return ConfigProperties.INSTANCE.stormMissileKnockback.val;
	}

	@Override
	public float explosionDamage()
	{
		return ConfigProperties.INSTANCE.stormMissileDamage.damage;
	}

	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.stormMissileScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		// Locked-on counterpart of getInitialError, read from the same scatter entry.
		return ConfigProperties.INSTANCE.stormMissileScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.stormMissileScatter.continuousError;
	}
}
