/*
 * Defines the charged volt driver bolt, a projectile whose tuning comes from config values and
 * which adds an area burst to the base projectile's handling of its final impact. onFinalImpact
 * gathers living entities in a cube around the bolt and keeps those whose bounding box lies within
 * the config range. It hits each one with damage that falls off toward the edge of that range,
 * then hands the impact on to super.onFinalImpact.
 */
package velranor.mc4.entity.projectile.volt_driver;

import velranor.mc4.Main;
import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.entity.projectile.EntityMetroidProjectile;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntityChargedVoltDriverBolt extends EntityMetroidProjectile {
	/**
	 * Single attribute holder shared by every instance, tagging this bolt's hits as beam, electric
	 * and charged.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.ELECTRIC, true).setAttributeChain(DamageAttributes.CHARGED, true);
	
	public EntityChargedVoltDriverBolt(World world) {
		super(world);
	}

	public EntityChargedVoltDriverBolt(World world, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lock) {
		super(world, thrower, pos, dir, lock);
	}

	@Override
	public IAttributeHolder damageType() {
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity) {
		// Direct-hit damage comes from the impactDamage setting, which is separate from the splash
		// maximum read in onFinalImpact. The entity argument is ignored.
		return ConfigProperties.INSTANCE.voltDriverChargedDamage.impactDamage;
	}

	@Override
	public void onFinalImpact(IntersectData data) {
		float maxDamage = ConfigProperties.INSTANCE.voltDriverChargedDamage.damage;
		float r = ConfigProperties.INSTANCE.voltDriverChargedDamage.range;
		// The query covers a cube of half-width r centred on the bolt, and the distance test below
		// trims its corners.
		List<EntityLivingBase> list = field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(field_70165_t - r, field_70163_u - r, field_70161_v - r, field_70165_t + r, field_70163_u + r, field_70161_v + r));
	    // The shooter, the proxy's player on the client side, and any entity struck directly are
	    // all dropped so that none of them takes splash damage. A null data or a null entityHit
	    // skips that last removal.
	    list.remove(getThrower());
	    if (field_70170_p.field_72995_K) list.remove(Main.proxy().getPlayer());
	    if (data != null && data.entityHit != null) list.remove(data.entityHit);
	    for (EntityLivingBase entityliving : list) {
	    	// Distance is measured to the nearest point of the target's bounding box rather than
	    	// to its position, so larger entities fall within range sooner.
	    	Vec3d closest = APIUtils.getNearestPoint(field_70165_t, field_70163_u, field_70161_v, entityliving.func_174813_aQ());
			double dX = closest.field_72450_a - field_70165_t;
			double dY = closest.field_72448_b - field_70163_u;
			double dZ = closest.field_72449_c - field_70161_v;
			float distance = MathHelper.func_76133_a(dX * dX + dY * dY + dZ * dZ);
			if (distance < r) {
				// Cleared before each attack so an earlier hurt cooldown does not swallow the
				// splash.
				entityliving.field_70172_ad = 0; //can be damaged again
				// m runs from 1 at the bolt to 0 at range r, and the amount is
				// maxDamage*(m*m+m)/2. With r=4 and distance 2, m=0.5 and the hit is
				// 0.375*maxDamage; at distance 0 it is the full maxDamage.
				float m = (r - distance) / r;
				APIUtils.attackIgnoreInvulnerableTimeAdjust(entityliving, getBeamDamage(), maxDamage * (m * m + m) * 0.5F);
			}
	    }
		// Base handling runs only after every target in range has been hit.
		super.onFinalImpact(data);
    }

	@Override
	public SoundEvent hitSound() {
		return MC4Sounds.VOLT_DRIVER_CHARGEDIMPACT.sound;
	}

	@Override
	public int defaultLifetime() {
		return ConfigProperties.INSTANCE.voltDriverChargedSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort() {
		return ConfigProperties.INSTANCE.voltDriverChargedSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed() {
		return ConfigProperties.INSTANCE.voltDriverChargedSpeed.speed;
	}

	@Override
	public float getInitialError() {
		return ConfigProperties.INSTANCE.voltDriverChargedScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon() {
		return ConfigProperties.INSTANCE.voltDriverChargedScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError() {
		return ConfigProperties.INSTANCE.voltDriverChargedScatter.continuousError;
	}
}
