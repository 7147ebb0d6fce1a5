/*
 * Charged form of the annihilator bolt. It keeps the same configuration-driven hooks but reads the
 * charged config sections and adds the CHARGED tag to its damage. Its damage scales linearly with
 * the charge amount given at construction. It extends the charged projectile base, so it defines
 * no seek range or angle hooks of its own.
 */
package velranor.mc4.entity.projectile.annihilator;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.entity.projectile.EntityChargedMetroidProjectile;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntityChargedAnnihilatorBolt extends EntityChargedMetroidProjectile
{
	/**
	 * Same tags as the uncharged bolt plus CHARGED, held in one shared instance.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.DARK, true).setAttributeChain(DamageAttributes.LIGHT, true).setAttributeChain(DamageAttributes.CHARGED, true);

	public EntityChargedAnnihilatorBolt(World world)
	{
		super(world);
	}
	
	/**
	 * chargeAmount goes to the superclass; beamDamage later reads it back through the inherited
	 * chargeAmount field.
	 */
	public EntityChargedAnnihilatorBolt(World world, EntityLivingBase entity, Vec3d pos, Quaterniond dir, LockOn lock, float chargeAmount)
	{
		super(world, entity, pos, dir, lock, chargeAmount);
	}
	
	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	/**
	 * Linear in charge, minDamage + deltaDamage * chargeAmount; for example minDamage 4,
	 * deltaDamage 6 and charge 0.5 give 4 + 3 = 7. No clamping is done here, so the result follows
	 * whatever charge the caller passed.
	 */
	@Override
	public float beamDamage(Entity entity)
	{
		return ConfigProperties.INSTANCE.annihilatorBeamChargedDamage.minDamage + ConfigProperties.INSTANCE.annihilatorBeamChargedDamage.deltaDamage * chargeAmount;
	}

	@Override
	public SoundEvent hitSound()
	{
		return MC4Sounds.ANNIHILATOR_CHARGEDIMPACT.sound;
	}

	/**
	 * Speed and both lifetimes come from the charged speed section, not the uncharged one.
	 */
	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.annihilatorBeamChargedSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort()
	{
		return ConfigProperties.INSTANCE.annihilatorBeamChargedSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.annihilatorBeamChargedSpeed.speed;
	}

	/**
	 * Mode 0 becomes 1 and any other mode becomes 3, matching the uncharged bolt.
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
	 * Scatter values come from the charged scatter section.
	 */
	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.annihilatorBeamChargedScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.annihilatorBeamChargedScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.annihilatorBeamChargedScatter.continuousError;
	}
}
