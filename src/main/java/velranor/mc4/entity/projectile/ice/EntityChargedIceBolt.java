/*
 * Defines a charged ice projectile that takes all its tuning from ConfigProperties.INSTANCE, read
 * fresh on each call, so speed, lifetime, scatter and damage follow the current config rather than
 * values stored in the entity. Damage scales with the inherited chargeAmount. impactEntity may
 * freeze a living target that has the mc4Entity capability, and chargeAmount feeds both the freeze
 * roll and the freeze length.
 */
package velranor.mc4.entity.projectile.ice;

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

public class EntityChargedIceBolt extends EntityChargedMetroidProjectile
{
	/**
	 * One holder shared by every instance, marking hits as BEAM, ICE and CHARGED; changing it
	 * changes the damage type of all charged ice bolts.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.ICE, true).setAttributeChain(DamageAttributes.CHARGED, true);

	public EntityChargedIceBolt(World world)
	{
		super(world);
	}

	public EntityChargedIceBolt(World world, EntityLivingBase entity, Vec3d pos, Quaterniond dir, LockOn lock, float charge)
	{
		super(world, entity, pos, dir, lock, charge);
	}

	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity target)
	{
		// Linear in charge, and the same for any target: with minDamage 4, deltaDamage 6 and
		// chargeAmount 0.5 the bolt deals 4 + 6 * 0.5 = 7.
		return ConfigProperties.INSTANCE.iceBeamChargedDamage.minDamage + ConfigProperties.INSTANCE.iceBeamChargedDamage.deltaDamage * chargeAmount;
	}

	@Override
	public EnumBeamReaction impactEntity(Entity entity, IntersectData data, EnumBeamReaction reaction)
	{
		if (entity instanceof EntityLivingBase)
		{
			IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
			if (mc4Entity != null)
			{
				ConfigProperties config = ConfigProperties.INSTANCE;
				// Freezing needs both checks above plus a passed roll on field_70146_Z; a target
				// failing any of them is left alone, and reaction is still returned unchanged.
				if (config.iceBeamChargedFreezeChance.test(field_70146_Z, chargeAmount))
				{
					int frozenTime = config.iceBeamChargedFreezeChance.getDuration(field_70146_Z, chargeAmount);
					// A duration of zero or less is skipped, so setFrozen never receives a
					// non-positive time.
					if (frozenTime > 0) mc4Entity.setFrozen(FrozenType.ICE, frozenTime);
				}
			}
		}
		return reaction;
	}

	@Override
	public SoundEvent hitSound()
	{
		return MC4Sounds.ICE_CHARGEDIMPACT.sound;
	}

	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.iceBeamChargedSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort()
	{
		return ConfigProperties.INSTANCE.iceBeamChargedSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.iceBeamChargedSpeed.speed;
	}

	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.iceBeamChargedScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.iceBeamChargedScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.iceBeamChargedScatter.continuousError;
	}
}
