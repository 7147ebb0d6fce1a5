/*
 * Configures the uncharged ice beam projectile for the shared projectile base. It has the same
 * layout as the charged bolt but reads the judicator entries of the config instead of the
 * judicatorCharged ones. Damage, speed, lifetime and scatter come from ConfigProperties.INSTANCE
 * at each call. Block impacts left at DEFAULT become reflections, which play the shared reflect
 * sound at a slightly randomized pitch.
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

public class EntityJudicatorBolt extends EntityMetroidProjectile
{
	/**
	 * Sets BEAM and ICE only, without CHARGED.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.ICE, true);

	public EntityJudicatorBolt(World world)
	{
		super(world);
	}

	public EntityJudicatorBolt(World world, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lock)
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
		return ConfigProperties.INSTANCE.judicatorDamage.val;
	}

	@Override
	public SoundEvent hitSound()
	{
		return MC4Sounds.JUDICATOR_IMPACT.sound;
	}

	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.judicatorSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort()
	{
		return ConfigProperties.INSTANCE.judicatorSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.judicatorSpeed.speed;
	}

	@Override
	public EnumBeamReaction impactBlock(IBlockState blockState, BlockPos pos, IntersectData impact, EnumBeamReaction reaction)
	{
		// A reaction other than DEFAULT passes through untouched, so a reaction decided before
		// this call is kept over the reflection.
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
		// Pitch is 1.0 plus a random offset in [-0.125, 0.125); for example nextFloat 0.9 gives
		// 1.0 + 0.4 * 0.25 = 1.1.
		return 1.0F + (this.field_70146_Z.nextFloat() - 0.5F) * 0.25F;
	}

	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.judicatorScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.judicatorScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.judicatorScatter.continuousError;
	}
}
