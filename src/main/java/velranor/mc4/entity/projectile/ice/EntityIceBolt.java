/*
 * Defines the uncharged ice projectile, built like the charged bolt but with a fixed config
 * damage, no CHARGED attribute, and a freeze chance and duration that depend only on
 * field_70146_Z. Every value is read from ConfigProperties.INSTANCE when asked, so config edits
 * take effect without touching an existing bolt's state.
 */
package velranor.mc4.entity.projectile.ice;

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

public class EntityIceBolt extends EntityMetroidProjectile
{
	/**
	 * Shared by every instance; it sets only BEAM and ICE, which is what separates this bolt's
	 * damage type from the charged one.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.ICE, true);

	public EntityIceBolt(World world)
	{
		super(world);
	}

	public EntityIceBolt(World world, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, thrower, pos, dir, lock);
	}

	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity target)
	{
		// The same value for every target.
		return ConfigProperties.INSTANCE.iceBeamDamage.val;
	}

	@Override
	public EnumBeamReaction impactEntity(Entity entity, IntersectData data, EnumBeamReaction reaction)
	{
		// Only living entities that expose the mc4Entity capability can be frozen; anything else
		// is passed over, and reaction is returned as given.
		if (entity instanceof EntityLivingBase)
		{
			IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
			if (mc4Entity != null)
			{
				ConfigProperties config = ConfigProperties.INSTANCE;
				if (config.iceBeamFreezeChance.test(field_70146_Z))
				{
					// The duration is rolled separately from the chance test, so a passed test can
					// still yield zero, and the next line skips that case.
					int frozenTime = config.iceBeamFreezeChance.getDuration(field_70146_Z);
					if (frozenTime > 0) mc4Entity.setFrozen(FrozenType.ICE, frozenTime);
				}
			}
		}
		return reaction;
	}

	@Override
	public SoundEvent hitSound()
	{
		return MC4Sounds.ICE_IMPACT.sound;
	}

	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.iceBeamSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort()
	{
		return ConfigProperties.INSTANCE.iceBeamSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.iceBeamSpeed.speed;
	}

	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.iceBeamScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.iceBeamScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.iceBeamScatter.continuousError;
	}
}
