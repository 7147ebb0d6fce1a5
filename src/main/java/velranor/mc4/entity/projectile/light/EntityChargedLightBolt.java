/*
 * Defines the charged light beam as a seeking projectile. It turns toward targets only after an
 * early window, may set living entities it hits on fire, and reports light and dark aura modes.
 * Damage, speed, lifetime, seek angle and scatter come from the lightBeamCharged config entries on
 * each call. The burn roll and its duration both draw from field_70146_Z, the same random source
 * the reflect pitch code of other bolts uses.
 */
package velranor.mc4.entity.projectile.light;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.entity.projectile.EntitySeekingMetroidProjectile;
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

public class EntityChargedLightBolt extends EntitySeekingMetroidProjectile
{
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.LIGHT, true).setAttributeChain(DamageAttributes.CHARGED, true);

	public EntityChargedLightBolt(World world)
	{
		super(world);
	}

	public EntityChargedLightBolt(World world, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, player, pos, dir, lock);
	}

	@Override
	public float getMaxSeekAngle()
	{
		// Seeking is held off while field_70173_aa is below 5: at 4 this returns 0, and at 5 it
		// returns the configured angle.
		return this.field_70173_aa < 5 ? 0 : ConfigProperties.INSTANCE.lightBeamChargedSeekAngle.val;
	}

	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity)
	{
		return ConfigProperties.INSTANCE.lightBeamChargedDamage.val;
	}

	@Override
	public EnumBeamReaction impactEntity(Entity entity, IntersectData impact, EnumBeamReaction reaction)
	{
		// Only living entities can be set alight; other entities skip both random draws.
		if (entity instanceof EntityLivingBase)
		{
			ConfigProperties config = ConfigProperties.INSTANCE;
			if (config.lightBeamChargedBurnChance.test(this.field_70146_Z))
			{
				int burnTime = config.lightBeamChargedBurnChance.getDuration(this.field_70146_Z);
				// A duration of zero or less is ignored, even after a successful chance roll.
				if (burnTime > 0) entity.func_70015_d(burnTime);
			}
		}
		// The incoming reaction is returned unchanged; the burn is only a side effect.
		return reaction;
	}

	@Override
	public SoundEvent hitSound()
	{
		return MC4Sounds.LIGHT_CHARGEDIMPACT.sound;
	}

	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.lightBeamChargedSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort()
	{
		return ConfigProperties.INSTANCE.lightBeamChargedSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.lightBeamChargedSpeed.speed;
	}

	@Override
	public byte getLightAuraMode(byte currentMode)
	{
		// A current mode of 2 or lower maps to 2 and anything higher maps to -1; for example 0
		// gives 2 and 3 gives -1.
		return (byte) (currentMode <= 2 ? 2 : -1);
	}

	@Override
	public byte getDarkAuraMode(byte currentMode)
	{
		// The dark aura mode is 0 whatever the current mode is.
		return 0;
	}

	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.lightBeamChargedScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.lightBeamChargedScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.lightBeamChargedScatter.continuousError;
	}
}
