/*
 * Defines the uncharged light beam as a plain projectile that does not seek, carrying the BEAM and
 * LIGHT damage flags. Living entities it hits may be set on fire according to the
 * lightBeamBurnChance config entry, and each impact reaction is returned as given. Damage, speed,
 * lifetime and scatter come from the lightBeam config entries at each call, and its aura modes
 * match those of the charged light bolt.
 */
package velranor.mc4.entity.projectile.light;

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

public class EntityLightBolt extends EntityMetroidProjectile
{
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.LIGHT, true);

	public EntityLightBolt(World world)
	{
		super(world);
	}

	public EntityLightBolt(World world, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, thrower, pos, dir, lock);
	}

	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity)
	{
		return ConfigProperties.INSTANCE.lightBeamDamage.val;
	}

	@Override
	public EnumBeamReaction impactEntity(Entity entity, IntersectData impact, EnumBeamReaction reaction)
	{
		if (entity instanceof EntityLivingBase)
		{
			ConfigProperties config = ConfigProperties.INSTANCE;
			// The chance roll and the duration each draw from field_70146_Z, in that order, so a
			// failed roll uses one draw and a passed one uses two.
			if (config.lightBeamBurnChance.test(this.field_70146_Z))
			{
				int burnTime = config.lightBeamBurnChance.getDuration(this.field_70146_Z);
				// Durations that are not positive are skipped, so a passed roll can still leave
				// the entity unburned.
				if (burnTime > 0) entity.func_70015_d(burnTime);
			}
		}
		return reaction;
	}

	@Override
	public SoundEvent hitSound()
	{
		return MC4Sounds.LIGHT_IMPACT.sound;
	}

	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.lightBeamSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort()
	{
		return ConfigProperties.INSTANCE.lightBeamSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.lightBeamSpeed.speed;
	}

	@Override
	public byte getLightAuraMode(byte currentMode)
	{
		// Raises any mode at or below 2 to 2 and answers -1 above it; for example 1 gives 2 and 5
		// gives -1.
		return (byte) (currentMode <= 2 ? 2 : -1);
	}

	@Override
	public byte getDarkAuraMode(byte currentMode)
	{
		return 0;
	}

	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.lightBeamScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.lightBeamScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.lightBeamScatter.continuousError;
	}
}
