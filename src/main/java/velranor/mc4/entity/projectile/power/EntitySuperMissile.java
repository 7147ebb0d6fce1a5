/*
 * Configures a super missile on top of the shared missile base. Each tuning value, including seek
 * angle, impact damage, speed, lifetime, scatter, explosion radius, knockback and explosion
 * damage, is read from config on every call, and the missile carries no upgrade state.
 */
package velranor.mc4.entity.projectile.power;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.entity.projectile.missile.EntityMissileBase;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntitySuperMissile extends EntityMissileBase
{
	/**
	 * One static holder is shared by every super missile because its attributes never vary per
	 * instance; changing it would change them for all missiles at once.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder()
			.setAttributeChain(DamageAttributes.MISSILE, true)
			.setAttributeChain(DamageAttributes.SUPER, true)
			.setAttributeChain(DamageAttributes.POWER, true)
			.setAttributeChain(DamageAttributes.CHARGED, true);

	public EntitySuperMissile(World world)
	{
		super(world);
	}

	public EntitySuperMissile(World world, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		// Adds nothing to the base constructor; the shooter's upgrades are not read.
		super(world, player, pos, dir, lock);
	}

	@Override
	public float getMaxSeekAngle()
	{
		return ConfigProperties.INSTANCE.superMissileSeekAngle.val;
	}

	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity)
	{
		// Direct-hit damage, separate from explosionDamage although both come from the
		// superMissileDamage entry.
		return ConfigProperties.INSTANCE.superMissileDamage.impactDamage;
	}

	@Override
	public SoundEvent hitSound()
	{
		// Reuses the power combo impact sound.
		return MC4Sounds.POWER_COMBOIMPACT.sound;
	}

	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.superMissileSpeed.lifetime;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.superMissileSpeed.speed;
	}

	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.superMissileScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.superMissileScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.superMissileScatter.continuousError;
	}

	@Override
	public float explosionRadius()
	{
		// The radius shares the superMissileDamage entry with both damage values, so tuning one
		// section adjusts all three.
		return ConfigProperties.INSTANCE.superMissileDamage.range;
	}

	@Override
	public float explosionKnockback()
	{
		return ConfigProperties.INSTANCE.superMissileKnockback.val;
	}

	@Override
	public float explosionDamage()
	{
		return ConfigProperties.INSTANCE.superMissileDamage.damage;
	}
}
