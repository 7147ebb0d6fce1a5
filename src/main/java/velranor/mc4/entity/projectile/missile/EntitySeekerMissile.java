/*
 * Seeking missile whose tuning values all come from the seekerMissile config entries, read on each
 * call rather than cached. It holds no state of its own. The explosion, flame trail and impact
 * flow come from EntityMissileBase, and this class only answers the getters that flow asks for.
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

public class EntitySeekerMissile extends EntityMissileBase
{
	/**
	 * Plain MISSILE attribute set, built once and returned for every seeker missile.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.MISSILE, true);

	public EntitySeekerMissile(World world)
	{
		super(world);
	}

	public EntitySeekerMissile(World world, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, player, pos, dir, lock);
	}

	@Override
	public float getMaxSeekAngle()
	{
		return ConfigProperties.INSTANCE.seekerMissileSeekAngle.val;
	}

	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity)
	{
		return ConfigProperties.INSTANCE.seekerMissileDamage.impactDamage;
	}

	@Override
	public SoundEvent hitSound()
	{
		// Uses the plain missile impact sound, which EntityMissileBase hands to the explosion.
		return MC4Sounds.MISSILE_IMPACT.sound;
	}

	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.seekerMissileSpeed.lifetime;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.seekerMissileSpeed.speed;
	}

	/**
	 * Radius, knockback and damage feed EntityMissileBase's CustomExplosion call on final impact.
	 */
	@Override
	public float explosionRadius()
	{
		return ConfigProperties.INSTANCE.seekerMissileDamage.range;
	}

	@Override
	public float explosionKnockback()
	{
		return ConfigProperties.INSTANCE.seekerMissileKnockback.val;
	}

	@Override
	public float explosionDamage()
	{
		return ConfigProperties.INSTANCE.seekerMissileDamage.damage;
	}

	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.seekerMissileScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		// Locked-on counterpart of getInitialError, read from the same scatter entry.
		return ConfigProperties.INSTANCE.seekerMissileScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.seekerMissileScatter.continuousError;
	}
}
