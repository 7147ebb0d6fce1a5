/*
 * Defines the uncharged volt driver bolt, a plain projectile with no area effect. Its damage,
 * impact sound, speed, lifetime and scatter are each read from config on every call.
 */
package velranor.mc4.entity.projectile.volt_driver;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.entity.projectile.EntityMetroidProjectile;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntityVoltDriverBolt extends EntityMetroidProjectile {
	/**
	 * Shared by all instances. Unlike the charged bolt it carries no charged attribute, only beam
	 * and electric.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.ELECTRIC, true);
	
	/**
	 * Takes only the world. The full constructor below passes the shooter, spawn position,
	 * orientation and lock-on straight to the base.
	 */
	public EntityVoltDriverBolt(World world) {
		super(world);
	}

	public EntityVoltDriverBolt(World world, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lock) {
		super(world, thrower, pos, dir, lock);
	}

	@Override
	public IAttributeHolder damageType() {
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity) {
		// Flat damage from the val setting, the same for every target since the entity argument is
		// unused.
		return ConfigProperties.INSTANCE.voltDriverDamage.val;
	}

	@Override
	public SoundEvent hitSound() {
		return MC4Sounds.VOLT_DRIVER_IMPACT.sound;
	}

	@Override
	public int defaultLifetime() {
		return ConfigProperties.INSTANCE.voltDriverSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort() {
		return ConfigProperties.INSTANCE.voltDriverSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed() {
		return ConfigProperties.INSTANCE.voltDriverSpeed.speed;
	}

	@Override
	public float getInitialError() {
		// Scatter has separate initial values with and without lock-on, plus a continuous value,
		// all read from the volt driver scatter config.
		return ConfigProperties.INSTANCE.voltDriverScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon() {
		return ConfigProperties.INSTANCE.voltDriverScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError() {
		return ConfigProperties.INSTANCE.voltDriverScatter.continuousError;
	}
}
