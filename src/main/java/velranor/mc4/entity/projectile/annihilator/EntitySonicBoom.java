/*
 * Area-blast projectile. A direct hit deals the flat impact damage, and onFinalImpact stops its
 * flight and deals splash damage to living entities in range, scaled by the distance to each one's
 * bounding box. Stopping works through the shared age field: onFinalImpact sets it to lifetime + 1
 * and doMovement compares it with the same sonicBoomSpeed.lifetime, so both must read that one
 * value. On the server the new age is also sent to tracking clients. Both lifetime hooks return
 * the same value.
 */
package velranor.mc4.entity.projectile.annihilator;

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
import velranor.mc4.networking.client.TicksAlivePacket;
import velranor.mc4.util.Utils;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntitySonicBoom extends EntityMetroidProjectile
{
	/**
	 * Tagged as missile, dark, light and charged, not beam.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.MISSILE, true).setAttributeChain(DamageAttributes.DARK, true).setAttributeChain(DamageAttributes.LIGHT, true).setAttributeChain(DamageAttributes.CHARGED, true);

	public EntitySonicBoom(World world)
	{
		super(world);
	}
	
	public EntitySonicBoom(World world, EntityLivingBase entity, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, entity, pos, dir, lock);
	}

	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	/**
	 * Flat damage for the entity struck directly; the splash in onFinalImpact uses the separate
	 * damage and range values.
	 */
	@Override
	public float beamDamage(Entity entityHit)
	{
		return ConfigProperties.INSTANCE.sonicBoomDamage.impactDamage;
	}

	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.sonicBoomSpeed.lifetime;
	}

	/**
	 * Returns the normal lifetime, so this projectile has no shorter lifetime.
	 */
	@Override
	public int defaultLifetimeShort()
	{
		return ConfigProperties.INSTANCE.sonicBoomSpeed.lifetime;
	}
	
	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.sonicBoomSpeed.speed;
	}
	
	@Override
	public SoundEvent hitSound()
	{
		return MC4Sounds.ANNIHILATOR_COMBOIMPACT.sound;
	}
	
	@Override
	public void onFinalImpact(IntersectData data)
	{
		// maxDamage is what an entity touching the impact point takes: at distance 0 the factor
		// below is (1 + 1) * 0.5 = 1.
		float maxDamage = ConfigProperties.INSTANCE.sonicBoomDamage.damage;
		float r = ConfigProperties.INSTANCE.sonicBoomDamage.range;
		// push the age past the lifetime so movement stops, and tell tracking clients
		field_70173_aa = ConfigProperties.INSTANCE.sonicBoomSpeed.lifetime + 1;
		// Only the server sends the packet, so clients learn that the age jumped and stop moving
		// the projectile too.
		if (!field_70170_p.field_72995_K) Utils.sendToAllTracking(new TicksAlivePacket(this), this);
		// The cube of half-side r gathers candidates; the distance check below trims this to a
		// sphere measured to the nearest point of each box, so a large entity whose centre is
		// beyond r can still be hit.
		List<EntityLivingBase> list = field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(field_70165_t - r, field_70163_u - r, field_70161_v - r, field_70165_t + r, field_70163_u + r, field_70161_v + r));
		// The thrower, the local player on the client side, and the directly hit entity are
		// removed, so none of them takes splash here.
		list.remove(getThrower());
		if (field_70170_p.field_72995_K) list.remove(Main.proxy().getPlayer());
		if (data != null && data.entityHit != null) list.remove(data.entityHit);
		for (EntityLivingBase entityliving : list)
		{
			Vec3d closest = APIUtils.getNearestPoint(field_70165_t, field_70163_u, field_70161_v, entityliving.func_174813_aQ());
			double dX = closest.field_72450_a - field_70165_t;
			double dY = closest.field_72448_b - field_70163_u;
			double dZ = closest.field_72449_c - field_70161_v;
            // Distance from the impact to the closest point of the entity's box, not to its
            // centre.
            float distance = MathHelper.func_76133_a(dX * dX + dY * dY + dZ * dZ);
            if (distance < r)
            {
            	// Clearing the hurt-resistance timer lets this damage land even on an entity hit
            	// moments before.
            	entityliving.field_70172_ad = 0;
            	// splash damage falls off with distance from the impact
            	float m = (r - distance) / r;
            	// With m = (r - d) / r the damage is maxDamage * (m*m + m) / 2; at d = 0 it is
            	// maxDamage, at d = r/2 it is (0.25 + 0.5) / 2 = 0.375 of it, and it nears 0 as d
            	// nears r.
            	APIUtils.attackIgnoreInvulnerableTimeAdjust(entityliving, this.getBeamDamage(), maxDamage * (m * m + m) * 0.5F);
            }
		}
	}
	
	@Override
	public float hitSoundVolume()
	{
		// A high volume, so the impact can be heard far beyond the normal range.
		return 10;
	}
	
	@Override
	public boolean doMovement()
	{
		// Movement continues only while age is below the lifetime; onFinalImpact sets age to
		// lifetime + 1 to stop it.
		return field_70173_aa < ConfigProperties.INSTANCE.sonicBoomSpeed.lifetime;
	}

	/**
	 * Mode 0 becomes 1 and any other mode becomes 3.
	 */
	@Override
	public byte getLightAuraMode(byte currentMode)
	{
		return currentMode == 0 ? (byte) 1 : 3;
	}

	@Override
	public byte getDarkAuraMode(byte currentMode)
	{
		return currentMode == 0 ? (byte) 1 : 3;
	}
	
	/**
	 * Scatter values come from the sonic boom section.
	 */
	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.sonicBoomScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.sonicBoomScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.sonicBoomScatter.continuousError;
	}
}
