/*
 * Defines a charged plasma shot: its damage, burn chance and burn duration scale with
 * chargeAmount, while speed, lifetimes and scatter come from the plasmaBeamCharged entries of
 * ConfigProperties.INSTANCE. The base projectile class calls these overrides, and each one reads
 * the config on every call rather than caching it. On an entity hit it may burn a living target,
 * and it reports PASS_THROUGH where the incoming reaction was DEFAULT.
 */
package velranor.mc4.entity.projectile.plasma;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.entity.projectile.EntityChargedMetroidProjectile;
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

public class EntityChargedPlasmaBolt extends EntityChargedMetroidProjectile {
	/**
	 * Shared by every instance; it sets BEAM, HEAT and CHARGED, the same set as EntityPlasmaBolt
	 * plus CHARGED.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.HEAT, true).setAttributeChain(DamageAttributes.CHARGED, true);

	/**
	 * Takes only the World; shooter, position, direction, lock and charge are left to the
	 * superclass.
	 */
	public EntityChargedPlasmaBolt(World world) {
		super(world);
	}

	/**
	 * chargeAmount goes to the superclass; the inherited chargeAmount field is what beamDamage and
	 * impactEntity scale with.
	 */
	public EntityChargedPlasmaBolt(World world, EntityLivingBase entity, Vec3d pos, Quaterniond dir, LockOn lock, float chargeAmount) {
		super(world, entity, pos, dir, lock, chargeAmount);
	}

	@Override
	public IAttributeHolder damageType() {
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity) {
		// Linear in charge: with minDamage 4, deltaDamage 6 and chargeAmount 0.5 this gives 4 + 6
		// * 0.5 = 7. Nothing clamps the result, so its range follows the range of chargeAmount.
		return ConfigProperties.INSTANCE.plasmaBeamChargedDamage.minDamage + ConfigProperties.INSTANCE.plasmaBeamChargedDamage.deltaDamage * chargeAmount;
	}

	@Override
	public EnumBeamReaction impactEntity(Entity entity, IntersectData impact, EnumBeamReaction reaction) {
		// Only EntityLivingBase targets can burn; the chance test gets both field_70146_Z and
		// chargeAmount, so a stronger charge can change the odds.
		if (entity instanceof EntityLivingBase && ConfigProperties.INSTANCE.plasmaBeamChargedBurnChance.test(field_70146_Z, chargeAmount)) {
			// getDuration is handed field_70146_Z and chargeAmount again, so the burn length is
			// computed separately from the chance test.
			int burnTime = ConfigProperties.INSTANCE.plasmaBeamChargedBurnChance.getDuration(field_70146_Z, chargeAmount);
			// A duration of zero or below skips func_70015_d entirely.
			if (burnTime > 0) entity.func_70015_d(burnTime);
		}
		// Only DEFAULT is rewritten; any other reaction chosen upstream is returned as is.
		return reaction == EnumBeamReaction.DEFAULT ? EnumBeamReaction.PASS_THROUGH : reaction;
	}

	@Override
	public SoundEvent hitSound() {
		return MC4Sounds.PLASMA_CHARGEDIMPACT.sound;
	}

	@Override
	public int defaultLifetime() {
		return ConfigProperties.INSTANCE.plasmaBeamChargedSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort() {
		return ConfigProperties.INSTANCE.plasmaBeamChargedSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed() {
		return ConfigProperties.INSTANCE.plasmaBeamChargedSpeed.speed;
	}

	/**
	 * The three scatter getters read initialError, lockedInitialError and continuousError from
	 * plasmaBeamChargedScatter; unlike damage and burn, none depends on chargeAmount.
	 */
	@Override
	public float getInitialError() {
		return ConfigProperties.INSTANCE.plasmaBeamChargedScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon() {
		return ConfigProperties.INSTANCE.plasmaBeamChargedScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError() {
		return ConfigProperties.INSTANCE.plasmaBeamChargedScatter.continuousError;
	}
}
