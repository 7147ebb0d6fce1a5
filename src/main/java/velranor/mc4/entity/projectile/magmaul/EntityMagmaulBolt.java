/*
 * Magmaul bolt entity built on the lobbed projectile base. Its getters read speed, lifetime,
 * scatter and damage from ConfigProperties, and damageConfig() is the one place the impact and
 * splash code read damage numbers from, so a subclass can swap them all at once. On final impact
 * it gathers living entities in a cube around its position and leaves out the thrower, the local
 * player on the client and the entity hit directly. It damages each remaining entity whose nearest
 * box point is within range, then hands on to the parent's impact handling.
 */
package velranor.mc4.entity.projectile.magmaul;

import velranor.mc4.Main;
import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.entity.projectile.EntityLobbedMetroidProjectile;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.config.element.projectile.ConfigValueProjectileAOEImpactDamage;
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

/**
 * Lobbed fire bolt of the magmaul: it deals its impact damage to what it hits and splash damage,
 * falling off with distance, to the living entities around where it lands.
 */
public class EntityMagmaulBolt extends EntityLobbedMetroidProjectile
{
	/**
	 * Beam and heat attributes, built once and shared by every bolt of this class.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.HEAT, true);

	public EntityMagmaulBolt(World world)
	{
		super(world);
	}

	public EntityMagmaulBolt(World world, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, thrower, pos, dir, lock);
	}

	/**
	 * Impact damage, splash damage and splash range.
	 */
	public ConfigValueProjectileAOEImpactDamage damageConfig()
	{
		return ConfigProperties.INSTANCE.magmaulDamage;
	}

	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	/**
	 * Direct-hit damage ignores which entity was hit and returns the configured impact damage.
	 */
	@Override
	public float beamDamage(Entity entity)
	{
		return damageConfig().impactDamage;
	}

	/**
	 * Splash damage like the battlehammer's: the thrower, the local client player and the entity
	 * hit directly take none.
	 */
	@Override
	public void onFinalImpact(IntersectData data)
	{
		float maxDamage = damageConfig().damage;
		float r = damageConfig().range;
		// The search box is a cube of half-width r, so its corners reach beyond r; the distance
		// check below trims it to a sphere.
		List<EntityLivingBase> list = field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(field_70165_t - r, field_70163_u - r, field_70161_v - r, field_70165_t + r, field_70163_u + r, field_70161_v + r));
		list.remove(getThrower());
		// The local player is dropped from the list only on the client side.
		if (field_70170_p.field_72995_K) list.remove(Main.proxy().getPlayer());
		// The directly hit entity is removed so that this loop gives it no splash damage on top of
		// its impact damage.
		if (data != null && data.entityHit != null) list.remove(data.entityHit);
		for (EntityLivingBase entityliving : list)
		{
			// Distance is measured to the nearest point of the entity's bounding box, not to its
			// centre, so large entities are reached from farther away.
			Vec3d closest = APIUtils.getNearestPoint(field_70165_t, field_70163_u, field_70161_v, entityliving.func_174813_aQ());
			double dX = closest.field_72450_a - field_70165_t;
			double dY = closest.field_72448_b - field_70163_u;
			double dZ = closest.field_72449_c - field_70161_v;
			float distance = MathHelper.func_76133_a(dX * dX + dY * dY + dZ * dZ);
			if (distance < r)
			{
				// Clears the hurt-resistance timer so the splash lands even on an entity hurt
				// moments before.
				entityliving.field_70172_ad = 0;
				// m falls from 1 at the impact point to 0 at the edge, and the damage factor is
				// (m*m + m)/2. For example, with r=4 and distance 2, m=0.5 and the factor is
				// (0.25+0.5)/2 = 0.375, or 37.5% of maxDamage; at distance 0 the factor is 1.
				float m = (r - distance) / r;
				APIUtils.attackIgnoreInvulnerableTimeAdjust(entityliving, this.getBeamDamage(), maxDamage * (m * m + m) * 0.5F);
			}
		}
		// The parent's final impact runs only after all splash damage has been dealt.
		super.onFinalImpact(data);
	}

	@Override
	public SoundEvent hitSound()
	{
		return MC4Sounds.MAGMAUL_IMPACT.sound;
	}

	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.magmaulSpeed.lifetime;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.magmaulSpeed.speed;
	}

	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.magmaulScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.magmaulScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.magmaulScatter.continuousError;
	}
}
