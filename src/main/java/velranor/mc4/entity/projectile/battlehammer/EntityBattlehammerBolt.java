/*
 * Lobbed projectile with splash damage. A direct hit takes the flat impact damage, then
 * onFinalImpact deals distance-scaled damage to nearby living entities before the inherited impact
 * handling runs. All numbers come from the battlehammer config sections, and the damage is tagged
 * beam and heavy-duty. Only the main lifetime is overridden; the short lifetime is left to the
 * superclass.
 */
package velranor.mc4.entity.projectile.battlehammer;

import velranor.mc4.Main;
import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.entity.projectile.EntityLobbedMetroidProjectile;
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

public class EntityBattlehammerBolt extends EntityLobbedMetroidProjectile
{
	/**
	 * Shared holder tagging the damage as beam and heavy-duty only.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.HEAVY_DUTY, true);

	public EntityBattlehammerBolt(World world)
	{
		super(world);
	}
	
	public EntityBattlehammerBolt(World world, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, thrower, pos, dir, lock);
	}

	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}
	
	/**
	 * Flat damage for the entity struck directly, whatever that entity is.
	 */
	@Override
	public float beamDamage(Entity entity)
	{
		return ConfigProperties.INSTANCE.battlehammerDamage.impactDamage;
	}
	
	@Override
	public void onFinalImpact(IntersectData data)
	{
		// Peak splash damage, reached only at distance 0, and the radius beyond which no splash
		// applies.
		float maxDamage = ConfigProperties.INSTANCE.battlehammerDamage.damage;
		float r = ConfigProperties.INSTANCE.battlehammerDamage.range;
		// Candidates come from a cube around the projectile; the distance test below narrows them
		// to those whose box lies within r.
		List<EntityLivingBase> list = field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(field_70165_t - r, field_70163_u - r, field_70161_v - r, field_70165_t + r, field_70163_u + r, field_70161_v + r));
		// The thrower, the local player on the client side, and the entity hit directly are
		// excluded from splash.
		list.remove(getThrower());
		if (field_70170_p.field_72995_K) list.remove(Main.proxy().getPlayer());
		if (data != null && data.entityHit != null) list.remove(data.entityHit);
		for (EntityLivingBase entityliving : list)
		{
			Vec3d closest = APIUtils.getNearestPoint(field_70165_t, field_70163_u, field_70161_v, entityliving.func_174813_aQ());
			double dX = closest.field_72450_a - field_70165_t;
			double dY = closest.field_72448_b - field_70163_u;
			double dZ = closest.field_72449_c - field_70161_v;
            float distance = MathHelper.func_76133_a(dX * dX + dY * dY + dZ * dZ);
            if (distance < r)
            {
            	// Resets the hurt-resistance timer so the splash is not absorbed by an earlier
            	// hit's cooldown.
            	entityliving.field_70172_ad = 0;
            	// splash damage falls off with distance from the impact
            	float m = (r - distance) / r;
            	// Damage scales as (m*m + m) / 2 with m = (r - d) / r; for example with r = 4 and
            	// d = 1, m = 0.75 and the factor is (0.5625 + 0.75) / 2 ≈ 0.656 of maxDamage.
            	APIUtils.attackIgnoreInvulnerableTimeAdjust(entityliving, this.getBeamDamage(), maxDamage * (m * m + m) * 0.5F);
            }
		}
		// Splash is applied first, then the inherited impact handling runs.
		super.onFinalImpact(data);
	}

	@Override
	public SoundEvent hitSound()
	{
		return MC4Sounds.BATTLEHAMMER_IMPACT.sound;
	}

	/**
	 * The lobbed projectile's lifetime and speed both come from the battlehammer speed section.
	 */
	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.battlehammerSpeed.lifetime;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.battlehammerSpeed.speed;
	}
	
	/**
	 * Scatter values come from the battlehammer scatter section.
	 */
	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.battlehammerScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.battlehammerScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.battlehammerScatter.continuousError;
	}
}
