/*
 * Defines the charged dark beam projectile as a subclass of EntityChargedMetroidProjectile. Its
 * overrides supply damage, speed, lifetime, scatter and aura values, and every numeric one is read
 * from ConfigProperties.INSTANCE on each call, so config changes apply to bolts already in flight.
 * Damage grows linearly with the chargeAmount given at construction. A hit on a living entity that
 * carries the mc4Entity capability can roll a dark freeze whose chance and duration also depend on
 * that charge.
 */
package velranor.mc4.entity.projectile.dark;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.entity.projectile.EntityChargedMetroidProjectile;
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

public class EntityChargedDarkBolt extends EntityChargedMetroidProjectile {
	/**
	 * One shared instance tagged beam, dark and charged; EntityDarkBolt uses the same tags without
	 * charged.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder()
			.setAttributeChain(DamageAttributes.BEAM, true)
			.setAttributeChain(DamageAttributes.DARK, true)
			.setAttributeChain(DamageAttributes.CHARGED, true);

	public EntityChargedDarkBolt(World world) {
		super(world);
	}

	public EntityChargedDarkBolt(World world, EntityLivingBase entity, Vec3d pos, Quaterniond dir, LockOn lock, float chargeAmount) {
		super(world, entity, pos, dir, lock, chargeAmount);
	}

	@Override
	public IAttributeHolder damageType() {
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity) {
		// Linear in charge: with minDamage 4, deltaDamage 6 and chargeAmount 0.5 the bolt deals 4
		// + 6 * 0.5 = 7. The entity argument is ignored, so every target takes the same amount.
		return ConfigProperties.INSTANCE.darkBeamChargedDamage.minDamage + ConfigProperties.INSTANCE.darkBeamChargedDamage.deltaDamage * chargeAmount;
	}

	@Override
	public EnumBeamReaction impactEntity(Entity entity, IntersectData impact, EnumBeamReaction reaction) {
		// Only living entities with the mc4Entity capability can be frozen. Anything else falls
		// through, and the incoming reaction is returned unchanged either way, so the freeze never
		// changes how the projectile reacts to the hit.
		if (entity instanceof EntityLivingBase) {
			IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
			if (mc4Entity != null) {
				ConfigProperties config = ConfigProperties.INSTANCE;
				if (config.darkBeamChargedFreezeChance.test(this.field_70146_Z, chargeAmount)) {
					// The duration is rolled separately from the chance; a duration of zero or
					// less skips setFrozen even though the chance test passed.
					int frozenTime = config.darkBeamChargedFreezeChance.getDuration(this.field_70146_Z, chargeAmount);
					if (frozenTime > 0) mc4Entity.setFrozen(FrozenType.DARK, frozenTime);
				}
			}
		}
		return reaction;
	}

	@Override
	public SoundEvent hitSound() {
		return MC4Sounds.DARK_CHARGEDIMPACT.sound;
	}

	@Override
	public int defaultLifetime() {
		return ConfigProperties.INSTANCE.darkBeamChargedSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort() {
		return ConfigProperties.INSTANCE.darkBeamChargedSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed() {
		return ConfigProperties.INSTANCE.darkBeamChargedSpeed.speed;
	}

	@Override
	public byte getLightAuraMode(byte currentMode) {
		// The light aura mode is 0 whatever mode is passed in.
		return 0;
	}

	@Override
	public byte getDarkAuraMode(byte currentMode) {
		// Any current mode up to 2 becomes 2 and anything above 2 becomes -1: current 0 gives 2,
		// current 3 gives -1.
		return (byte) (currentMode <= 2 ? 2 : -1);
	}

	@Override
	public float getInitialError() {
		return ConfigProperties.INSTANCE.darkBeamChargedScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon() {
		return ConfigProperties.INSTANCE.darkBeamChargedScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError() {
		return ConfigProperties.INSTANCE.darkBeamChargedScatter.continuousError;
	}
}
