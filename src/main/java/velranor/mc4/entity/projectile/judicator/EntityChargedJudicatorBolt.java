/*
 * Configures a charged ice beam projectile for the shared projectile base. It supplies damage
 * flags, impact and reflection sounds, and the numbers for damage, speed, lifetime and scatter.
 * Each numeric value is read from ConfigProperties.INSTANCE on every call, so it follows the
 * current config and not a value fixed at construction. Block impacts left at the default reaction
 * become reflections.
 */
package velranor.mc4.entity.projectile.judicator;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.entity.projectile.EntityMetroidProjectile;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.util.EnumBeamReaction;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntityChargedJudicatorBolt extends EntityMetroidProjectile
{
	/**
	 * One instance shared by all bolts of this type; it sets the BEAM, ICE and CHARGED flags, and
	 * the CHARGED flag is the one the uncharged bolt leaves out.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.ICE, true).setAttributeChain(DamageAttributes.CHARGED, true);

	public EntityChargedJudicatorBolt(World world)
	{
		super(world);
	}

	public EntityChargedJudicatorBolt(World world, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lock)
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
		return ConfigProperties.INSTANCE.judicatorChargedDamage.val;
	}

	@Override
	public SoundEvent hitSound()
	{
		return MC4Sounds.JUDICATOR_CHARGEDIMPACT.sound;
	}

	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.judicatorChargedSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort()
	{
		return ConfigProperties.INSTANCE.judicatorChargedSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.judicatorChargedSpeed.speed;
	}

	@Override
	public EnumBeamReaction impactBlock(IBlockState blockState, BlockPos pos, IntersectData impact, EnumBeamReaction reaction)
	{
		// Only DEFAULT is changed, to REFLECT; any reaction that has already been chosen is passed
		// through unchanged.
		return reaction == EnumBeamReaction.DEFAULT ? EnumBeamReaction.REFLECT : reaction;
	}

	@Override
	public SoundEvent reflectSound()
	{
		return MC4Sounds.JUDICATOR_REFLECT.sound;
	}

	@Override
	public float reflectSoundVolume()
	{
		return 1.0F;
	}

	@Override
	public float reflectSoundPitch()
	{
		// nextFloat in [0, 1), minus 0.5, times 0.25 gives an offset in [-0.125, 0.125), so the
		// pitch falls between 0.875 and just under 1.125.
		return 1.0F + (this.field_70146_Z.nextFloat() - 0.5F) * 0.25F;
	}

	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.judicatorChargedScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.judicatorChargedScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.judicatorChargedScatter.continuousError;
	}
}
