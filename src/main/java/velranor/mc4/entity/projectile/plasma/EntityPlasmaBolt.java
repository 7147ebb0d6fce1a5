/*
 * Defines the uncharged plasma bolt, whose damage, burn chance and duration, speed, lifetimes and
 * scatter all come from the plasmaBeam entries of ConfigProperties.INSTANCE with no charge
 * scaling. It mirrors EntityChargedPlasmaBolt but differs in flat damage, the missing CHARGED
 * flag, its impact sound and its config entries. A living target may be set burning, and a DEFAULT
 * reaction is reported as PASS_THROUGH.
 */
package velranor.mc4.entity.projectile.plasma;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.entity.projectile.EntityMetroidProjectile;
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

public class EntityPlasmaBolt extends EntityMetroidProjectile {
	/**
	 * BEAM and HEAT only; the charged variant adds CHARGED.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.HEAT, true);

	public EntityPlasmaBolt(World world) {
		super(world);
	}

	/**
	 * thrower, position, direction and lock go straight to the superclass; no charge value is
	 * taken.
	 */
	public EntityPlasmaBolt(World world, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lock) {
		super(world, thrower, pos, dir, lock);
	}

	@Override
	public IAttributeHolder damageType() {
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity) {
		// Flat damage per hit; the entity struck does not change it.
		return ConfigProperties.INSTANCE.plasmaBeamDamage.val;
	}

	@Override
	public EnumBeamReaction impactEntity(Entity entity, IntersectData impact, EnumBeamReaction reaction) {
		// Only EntityLivingBase targets can burn, and the chance test gets field_70146_Z alone,
		// with no charge term.
		if (entity instanceof EntityLivingBase && ConfigProperties.INSTANCE.plasmaBeamBurnChance.test(field_70146_Z)) {
			int burnTime = ConfigProperties.INSTANCE.plasmaBeamBurnChance.getDuration(field_70146_Z);
			// A duration of zero or below skips func_70015_d.
			if (burnTime > 0) entity.func_70015_d(burnTime);
		}
		// Only DEFAULT becomes PASS_THROUGH; any other reaction passes through unchanged.
		return reaction == EnumBeamReaction.DEFAULT ? EnumBeamReaction.PASS_THROUGH : reaction;
	}

	@Override
	public SoundEvent hitSound() {
		return MC4Sounds.PLASMA_IMPACT.sound;
	}

	@Override
	public int defaultLifetime() {
		return ConfigProperties.INSTANCE.plasmaBeamSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort() {
		return ConfigProperties.INSTANCE.plasmaBeamSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed() {
		return ConfigProperties.INSTANCE.plasmaBeamSpeed.speed;
	}

	/**
	 * Scatter values come from plasmaBeamScatter: initialError, lockedInitialError and
	 * continuousError.
	 */
	@Override
	public float getInitialError() {
		return ConfigProperties.INSTANCE.plasmaBeamScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon() {
		return ConfigProperties.INSTANCE.plasmaBeamScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError() {
		return ConfigProperties.INSTANCE.plasmaBeamScatter.continuousError;
	}
}
