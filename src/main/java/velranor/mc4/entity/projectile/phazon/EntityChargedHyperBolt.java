/*
 * A projectile that extends EntitySeekingMetroidProjectile and takes all its tuning from the
 * hyperBeamCharged* config entries, read on each call. It overrides getMaxSeekAngle, which
 * EntityHyperBolt does not. Its damage type adds CHARGED to the BEAM and PHAZON attributes. It
 * hits with POWER_IMPACT and keeps no state per instance.
 */
package velranor.mc4.entity.projectile.phazon;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.entity.projectile.EntitySeekingMetroidProjectile;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntityChargedHyperBolt extends EntitySeekingMetroidProjectile {
	/**
	 * A static holder shared by all instances, with the BEAM, PHAZON and CHARGED attributes set.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.PHAZON, true).setAttributeChain(DamageAttributes.CHARGED, true);

	public EntityChargedHyperBolt(World world) {
		super(world);
	}

	public EntityChargedHyperBolt(World world, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lockOn) {
		super(world, thrower, pos, dir, lockOn);
	}

	@Override
	public float getMaxSeekAngle() {
		return ConfigProperties.INSTANCE.hyperBeamChargedSeekAngle.val;
	}

	@Override
	public IAttributeHolder damageType() {
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity) {
		// A flat config value; the entity that was hit does not change the damage.
		return ConfigProperties.INSTANCE.hyperBeamChargedDamage.val;
	}

	@Override
	public SoundEvent hitSound() {
		return MC4Sounds.POWER_IMPACT.sound;
	}

	@Override
	public int defaultLifetime() {
		// Lifetime, lifetimeShort and speed all come from the one hyperBeamChargedSpeed group.
		return ConfigProperties.INSTANCE.hyperBeamChargedSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort() {
		return ConfigProperties.INSTANCE.hyperBeamChargedSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed() {
		return ConfigProperties.INSTANCE.hyperBeamChargedSpeed.speed;
	}

	@Override
	public float getInitialError() {
		// Initial, locked-on and continuous scatter are three fields of hyperBeamChargedScatter.
		return ConfigProperties.INSTANCE.hyperBeamChargedScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon() {
		return ConfigProperties.INSTANCE.hyperBeamChargedScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError() {
		return ConfigProperties.INSTANCE.hyperBeamChargedScatter.continuousError;
	}
}
