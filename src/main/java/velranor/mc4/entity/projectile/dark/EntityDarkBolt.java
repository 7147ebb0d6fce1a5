/*
 * Defines the uncharged dark beam projectile on top of EntityMetroidProjectile. Every tuning value
 * it reports is looked up in ConfigProperties.INSTANCE at call time. Damage is a flat configured
 * value. On hitting a living entity with the mc4Entity capability, it may apply a dark freeze
 * through the same chance-then-duration sequence as the charged bolt, but without any charge
 * factor.
 */
package velranor.mc4.entity.projectile.dark;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.entity.projectile.EntityMetroidProjectile;
import velranor.mc4.api.enums.FrozenType;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.util.EnumBeamReaction;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntityDarkBolt extends EntityMetroidProjectile {
	/**
	 * Tagged beam and dark only. The missing charged tag is what separates it from
	 * EntityChargedDarkBolt.DAMAGE_TYPE.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder()
			.setAttributeChain(DamageAttributes.BEAM, true)
			.setAttributeChain(DamageAttributes.DARK, true);

	public EntityDarkBolt(World world) {
		super(world);
	}

	public EntityDarkBolt(World world, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lock) {
		super(world, thrower, pos, dir, lock);
	}

	@Override
	public IAttributeHolder damageType() {
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity) {
		// A single configured value, independent of the target and of any charge.
		return ConfigProperties.INSTANCE.darkBeamDamage.val;
	}

	@Override
	public EnumBeamReaction impactEntity(Entity entity, IntersectData impact, EnumBeamReaction reaction) {
		// The capability lookup happens only for living entities. The freeze is a side effect and
		// never changes the returned reaction.
		if (entity instanceof EntityLivingBase) {
			IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
			if (mc4Entity != null) {
				ConfigProperties config = ConfigProperties.INSTANCE;
				// The same random source, field_70146_Z, feeds both the chance test and the
				// duration roll, each called without a charge argument.
				if (config.darkBeamFreezeChance.test(this.field_70146_Z)) {
					int frozenTime = config.darkBeamFreezeChance.getDuration(this.field_70146_Z);
					// A positive duration is required; a roll of 0 leaves the target unfrozen even
					// after a successful chance test.
					if (frozenTime > 0) mc4Entity.setFrozen(FrozenType.DARK, frozenTime);
				}
			}
		}
		return reaction;
	}

	@Override
	public SoundEvent hitSound() {
		return MC4Sounds.DARK_IMPACT.sound;
	}

	@Override
	public int defaultLifetime() {
		return ConfigProperties.INSTANCE.darkBeamSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort() {
		return ConfigProperties.INSTANCE.darkBeamSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed() {
		return ConfigProperties.INSTANCE.darkBeamSpeed.speed;
	}

	@Override
	public byte getLightAuraMode(byte currentMode) {
		return 0;
	}

	@Override
	public byte getDarkAuraMode(byte currentMode) {
		// Clamps the incoming dark aura mode: 0 to 2 map to 2, and higher values map to -1.
		return (byte) (currentMode <= 2 ? 2 : -1);
	}

	@Override
	public float getInitialError() {
		return ConfigProperties.INSTANCE.darkBeamScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon() {
		return ConfigProperties.INSTANCE.darkBeamScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError() {
		return ConfigProperties.INSTANCE.darkBeamScatter.continuousError;
	}
}
