/*
 * Defines a seeking projectile whose numbers all come from configuration: seek range and angles,
 * damage, speed, both lifetimes and scatter are each read from a matching ConfigProperties entry.
 * Each override is a hook that hands one value to EntityAutoSeekingMetroidProjectile. The damage
 * tags are built once into a shared static holder, and both aura hooks map mode 0 to 1 and any
 * other mode to 3.
 */
package velranor.mc4.entity.projectile.annihilator;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.entity.projectile.EntityAutoSeekingMetroidProjectile;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntityAnnihilatorBolt extends EntityAutoSeekingMetroidProjectile
{
	/**
	 * A single holder shared by every bolt rather than built per bolt, tagging the damage as beam,
	 * dark and light.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.DARK, true).setAttributeChain(DamageAttributes.LIGHT, true);

	/**
	 * Passes only the world up; owner, position, direction and lock-on are supplied only through
	 * the other constructor.
	 */
	public EntityAnnihilatorBolt(World world)
	{
		super(world);
	}
	
	public EntityAnnihilatorBolt(World world, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, player, pos, dir, lock);
	}

	/**
	 * The seek values are read from config on each call rather than cached, so a changed config
	 * value is seen on the next call.
	 */
	@Override
	public float getAutoSeekRange()
	{
		return ConfigProperties.INSTANCE.annihilatorBeamAutoSeek.autoSeekRange;
	}

	@Override
	public float getAutoSeekAngle()
	{
		return ConfigProperties.INSTANCE.annihilatorBeamAutoSeek.autoSeekAngle;
	}

	@Override
	public float getMaxSeekAngle()
	{
		return ConfigProperties.INSTANCE.annihilatorBeamAutoSeek.seekAngle;
	}

	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}
	
	@Override
	public float beamDamage(Entity entity)
	{
		return ConfigProperties.INSTANCE.annihilatorBeamDamage.val;
	}
	
	@Override
	public SoundEvent hitSound()
	{
		return MC4Sounds.ANNIHILATOR_IMPACT.sound;
	}
	
	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.annihilatorBeamSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort()
	{
		return ConfigProperties.INSTANCE.annihilatorBeamSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.annihilatorBeamSpeed.speed;
	}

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
	 * Scatter comes in three parts: unlocked spread, spread when locked on, and ongoing error
	 * during flight.
	 */
	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.annihilatorBeamScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.annihilatorBeamScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.annihilatorBeamScatter.continuousError;
	}
}
