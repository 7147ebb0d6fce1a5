/*
 * Defines an ice projectile with MISSILE, ICE and CHARGED attributes that does its main work in
 * onFinalImpact. That method first converts blocks inside a sphere of the configured range through
 * iceSpread, then hurts and may freeze living entities in the same sphere, and last hands over to
 * the parent's onFinalImpact. Direct-hit damage (impactDamage) and splash damage (damage) are
 * separate config values.
 */
package velranor.mc4.entity.projectile.ice;

import velranor.mc4.Main;
import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.entity.projectile.EntityMetroidProjectile;
import velranor.mc4.api.enums.FrozenType;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.util.GameruleUtil;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntityIceSpreader extends EntityMetroidProjectile
{
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.MISSILE, true).setAttributeChain(DamageAttributes.ICE, true).setAttributeChain(DamageAttributes.CHARGED, true);

	public EntityIceSpreader(World world)
	{
		super(world);
	}

	public EntityIceSpreader(World world, EntityLivingBase entity, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, entity, pos, dir, lock);
	}

	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity target)
	{
		return ConfigProperties.INSTANCE.iceSpreaderDamage.impactDamage;
	}

	// Places snow on air, freezes water to ice and turns lava into lava stone
	private void iceSpread(BlockPos pos, IBlockState blockState)
	{
		// A block that is field_150350_a but fails the func_176196_c check falls to the else
		// branch, matches neither pair below and is left unchanged.
		if (blockState.func_177230_c() == Blocks.field_150350_a && Blocks.field_150431_aC.func_176196_c(this.field_70170_p, pos))
		{
			this.field_70170_p.func_175656_a(pos, Blocks.field_150431_aC.func_176223_P());
		}
		else
		{
			Block block = blockState.func_177230_c();
			if (block == Blocks.field_150355_j || block == Blocks.field_150358_i)
			{
				this.field_70170_p.func_175656_a(pos, Blocks.field_150432_aD.func_176223_P());
			}
			if (block == Blocks.field_150353_l || block == Blocks.field_150356_k)
			{
				this.field_70170_p.func_175656_a(pos, MC4Blocks.LAVA_STONE.func_176223_P());
			}
		}
	}

	@Override
	public void onFinalImpact(IntersectData data)
	{
		// The position is captured once, so the block pass and the entity pass measure their
		// distances from the same point.
		final double x = this.field_70165_t;
		final double y = this.field_70163_u;
		final double z = this.field_70161_v;
		final float r = ConfigProperties.INSTANCE.iceSpreaderDamage.range;
		final float r2 = r * r;
		// Blocks change only when field_72995_K is false and GameruleUtil.getBoolean accepts
		// iceSpreaderGriefing, with mobGriefing also passed; the entity pass below runs either
		// way.
		if (!this.field_70170_p.field_72995_K && GameruleUtil.getBoolean(this.field_70170_p.func_82736_K(), "iceSpreaderGriefing", "mobGriefing"))
		{
			// The box is rounded outward, floor on the low corner and ceil on the high one, so it
			// covers the whole sphere: for x = 0.5 and r = 2 it spans -2 to 3.
			APIUtils.forEachBlock(field_70170_p, MathHelper.func_76128_c(x - r), MathHelper.func_76128_c(y - r), MathHelper.func_76128_c(z - r), MathHelper.func_76143_f(x + r), MathHelper.func_76143_f(y + r), MathHelper.func_76143_f(z + r), false, (world, pos, blockState, tile) ->
			{
				double i = pos.func_177958_n() + 0.5 - x;
				double j = pos.func_177956_o() + 0.5 - y;
				double k = pos.func_177952_p() + 0.5 - z;
				// Distances are measured from block centres: from (0.5, 64.5, 0.5) with r = 2,
				// block (2, 64, 0) gives 4 <= 4 and is changed, while (2, 65, 0) gives 5 and is
				// not.
				if (i * i + j * j + k * k <= r2) this.iceSpread(pos, blockState);
				return false;
			});
		}
		// The query is a box grown by r around the projectile's bounding box, so the loop still
		// filters each entity against r2.
		List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.func_174813_aQ().func_186662_g(r));
		list.remove(this.getThrower());
		if (this.field_70170_p.field_72995_K) list.remove(Main.proxy().getPlayer());
		// The directly hit entity is dropped here so it does not also take splash damage and a
		// second freeze roll.
		if (data != null && data.entityHit != null) list.remove(data.entityHit);
		for (EntityLivingBase target : list)
		{
			if (target != null && target.func_70092_e(x, y, z) <= r2 && target != this.getThrower())
			{
				final float damage = ConfigProperties.INSTANCE.iceSpreaderDamage.damage;
				// Splash uses the config damage value, passed alongside getBeamDamage(); the
				// impactDamage that beamDamage returns is not used here.
				APIUtils.attackIgnoreInvulnerableTimeAdjust(target, this.getBeamDamage(), damage);
				IMC4Entity mc4Entity = target.getCapability(Capabilities.mc4Entity, null);
				if (mc4Entity != null)
				{
					ConfigProperties config = ConfigProperties.INSTANCE;
					// Chance and duration are rolled per target, so entities in one blast can
					// freeze for different times or not at all.
					if (config.iceSpreaderFreezeChance.test(field_70146_Z))
					{
						int frozenTime = config.iceSpreaderFreezeChance.getDuration(field_70146_Z);
						if (frozenTime > 0) mc4Entity.setFrozen(FrozenType.ICE, frozenTime);
					}
				}
			}
		}
		// Runs after the splash, so the parent's impact handling comes only once the area effect
		// is done.
		super.onFinalImpact(data);
	}

	@Override
	public SoundEvent hitSound()
	{
		return MC4Sounds.ICE_COMBOIMPACT.sound;
	}

	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.iceSpreaderSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort()
	{
		return ConfigProperties.INSTANCE.iceSpreaderSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.iceSpreaderSpeed.speed;
	}

	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.iceSpreaderScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.iceSpreaderScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.iceSpreaderScatter.continuousError;
	}
}
