/*
 * Charged variant of the magmaul bolt. It takes all flight, hit and splash logic from
 * EntityMagmaulBolt and overrides only the getters that feed that logic, pointing them at the
 * magmaulCharged entries of ConfigProperties and at the charged impact sound. The parent's
 * beamDamage and onFinalImpact both read damageConfig(), so overriding that one method moves both
 * impact and splash damage to the charged values.
 */
package velranor.mc4.entity.projectile.magmaul;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.config.element.projectile.ConfigValueProjectileAOEImpactDamage;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

/**
 * Charged magmaul bolt: the magmaul bolt with the charged config values and sound.
 */
public class EntityChargedMagmaulBolt extends EntityMagmaulBolt
{
	/**
	 * Has the same beam and heat attributes as the uncharged bolt, plus the charged attribute; it
	 * is built once and shared by every bolt of this class.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.HEAT, true).setAttributeChain(DamageAttributes.CHARGED, true);

	public EntityChargedMagmaulBolt(World world)
	{
		super(world);
	}

	public EntityChargedMagmaulBolt(World world, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, thrower, pos, dir, lock);
	}

	@Override
	public ConfigValueProjectileAOEImpactDamage damageConfig()
	{
		return ConfigProperties.INSTANCE.magmaulChargedDamage;
	}

	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	@Override
	public SoundEvent hitSound()
	{
		return MC4Sounds.MAGMAUL_CHARGEDIMPACT.sound;
	}

	/**
	 * Lifetime and speed both come from the magmaulChargedSpeed entry, which these getters read
	 * afresh on each call.
	 */
	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.magmaulChargedSpeed.lifetime;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.magmaulChargedSpeed.speed;
	}

	/**
	 * The three scatter getters all read from magmaulChargedScatter.
	 */
	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.magmaulChargedScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.magmaulChargedScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.magmaulChargedScatter.continuousError;
	}
}
