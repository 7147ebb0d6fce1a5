/*
 * A projectile that extends EntityMetroidProjectile with BEAM and PHAZON damage and the
 * POWER_IMPACT hit sound. It mirrors EntityHyperBolt but reads the phazonBeam* config groups, on
 * each call, for damage, speed, lifetimes and scatter. It overrides no seek angle and holds no
 * per-instance state.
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

public class EntityPhazonBolt extends EntityMetroidProjectile {
	/**
	 * One static holder shared by all instances, with BEAM and PHAZON set; it is separate from
	 * EntityHyperBolt's holder even though the attributes match.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.PHAZON, true);

	public EntityPhazonBolt(World world) {
		super(world);
	}

	public EntityPhazonBolt(World world, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock) {
		super(world, player, pos, dir, lock);
	}

	@Override
	public IAttributeHolder damageType() {
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity) {
		// A flat phazonBeamDamage value that does not depend on the entity hit.
		return ConfigProperties.INSTANCE.phazonBeamDamage.val;
	}

	@Override
	public SoundEvent hitSound() {
		return MC4Sounds.POWER_IMPACT.sound;
	}

	@Override
	public int defaultLifetime() {
		// Lifetime, lifetimeShort and speed are all read from phazonBeamSpeed.
		return ConfigProperties.INSTANCE.phazonBeamSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort() {
		return ConfigProperties.INSTANCE.phazonBeamSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed() {
		return ConfigProperties.INSTANCE.phazonBeamSpeed.speed;
	}

	@Override
	public float getInitialError() {
		// Each scatter getter reads one field of phazonBeamScatter.
		return ConfigProperties.INSTANCE.phazonBeamScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon() {
		return ConfigProperties.INSTANCE.phazonBeamScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError() {
		return ConfigProperties.INSTANCE.phazonBeamScatter.continuousError;
	}
}
