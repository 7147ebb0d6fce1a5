/*
 * A projectile that extends EntityMetroidProjectile and defines no seek angle of its own. It deals
 * BEAM and PHAZON damage and hits with POWER_IMPACT. All of its speed, lifetime, damage and
 * scatter values come from the hyperBeam* config groups, read on each call, so changing those
 * entries changes bolts in flight on their next lookup.
 */
package velranor.mc4.entity.projectile.phazon;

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

public class EntityHyperBolt extends EntityMetroidProjectile {
	/**
	 * One static holder for all instances; it has the same attributes as the phazon bolt's holder
	 * but is a separate object.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.PHAZON, true);

	public EntityHyperBolt(World world) {
		super(world);
	}

	public EntityHyperBolt(World world, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lock) {
		super(world, thrower, pos, dir, lock);
	}

	@Override
	public IAttributeHolder damageType() {
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity) {
		// The damage ignores the hit entity and reads hyperBeamDamage.
		return ConfigProperties.INSTANCE.hyperBeamDamage.val;
	}

	@Override
	public SoundEvent hitSound() {
		return MC4Sounds.POWER_IMPACT.sound;
	}

	@Override
	public int defaultLifetime() {
		// The normal and short lifetimes both come from hyperBeamSpeed, which also gives
		// beamSpeed.
		return ConfigProperties.INSTANCE.hyperBeamSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort() {
		return ConfigProperties.INSTANCE.hyperBeamSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed() {
		return ConfigProperties.INSTANCE.hyperBeamSpeed.speed;
	}

	@Override
	public float getInitialError() {
		// The three scatter values are fields of the one hyperBeamScatter group.
		return ConfigProperties.INSTANCE.hyperBeamScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon() {
		return ConfigProperties.INSTANCE.hyperBeamScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError() {
		return ConfigProperties.INSTANCE.hyperBeamScatter.continuousError;
	}
}
