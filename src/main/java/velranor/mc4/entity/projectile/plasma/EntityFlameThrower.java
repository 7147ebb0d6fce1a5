/*
 * Defines a flamethrower projectile that acts on blocks as well as entities. Each call of
 * func_70071_h_ spawns flame particles at its position and, when func_70090_H is true, plays a
 * sound and removes the entity. Block hits, only when field_72995_K is false, are gated by the
 * evaporateIce and flameThrowerGriefing/mobGriefing gamerules and may remove or replace the hit
 * block or place fire beside it. Entity hits may burn living targets. Damage, speed, lifetimes and
 * scatter are flat values from the flamethrower config entries, and every impact returns its
 * reaction unchanged.
 */
package velranor.mc4.entity.projectile.plasma;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.entity.projectile.EntityMetroidProjectile;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.util.EnumBeamReaction;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.util.GameruleUtil;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntityFlameThrower extends EntityMetroidProjectile {
	/**
	 * Sets MISSILE, HEAT and CHARGED; unlike both plasma bolts it carries no BEAM flag, even
	 * though the class takes no charge amount.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.MISSILE, true).setAttributeChain(DamageAttributes.HEAT, true).setAttributeChain(DamageAttributes.CHARGED, true);

	public EntityFlameThrower(World world) {
		super(world);
	}

	public EntityFlameThrower(World world, EntityLivingBase entity, Vec3d pos, Quaterniond dir, LockOn lock) {
		super(world, entity, pos, dir, lock);
	}

	@Override
	public IAttributeHolder damageType() {
		return DAMAGE_TYPE;
	}

	@Override
	public void func_70071_h_() {
		// The superclass update runs first, so the particles and the water check both see the
		// state it leaves.
		super.func_70071_h_();
		// Eleven iterations, each spawning two FLAME particles at the current position: one with
		// zero velocity and one moving at a quarter of field_70159_w, field_70181_x and
		// field_70179_y, for 22 particles per call.
		for (int i = 0; i < 11; i++) {
			field_70170_p.func_175688_a(EnumParticleTypes.FLAME, field_70165_t, field_70163_u, field_70161_v, 0.0D, 0.0D, 0.0D);
			field_70170_p.func_175688_a(EnumParticleTypes.FLAME, field_70165_t, field_70163_u, field_70161_v, field_70159_w * 0.25, field_70181_x * 0.25, field_70179_y * 0.25);
		}
		// extinguished when entering water
		if (func_70090_H()) {
			// Volume is fixed at 0.4; nextFloat returns a value in [0, 1), so the pitch falls
			// between 2.0 and 2.4.
			this.func_184185_a(SoundEvents.field_187646_bt, 0.4F, 2.0F + this.field_70146_Z.nextFloat() * 0.4F);
			func_70106_y();
		}
	}

	@Override
	public float beamDamage(Entity entity) {
		// Flat damage from config; the entity argument is not used.
		return ConfigProperties.INSTANCE.flamethrowerDamage.val;
	}

	@Override
	public SoundEvent hitSound() {
		return MC4Sounds.PLASMA_COMBOIMPACT.sound;
	}

	@Override
	public int defaultLifetime() {
		return ConfigProperties.INSTANCE.flamethrowerSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort() {
		return ConfigProperties.INSTANCE.flamethrowerSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed() {
		return ConfigProperties.INSTANCE.flamethrowerSpeed.speed;
	}

	@Override
	public EnumBeamReaction impactBlock(IBlockState blockState, BlockPos pos, IntersectData impact, EnumBeamReaction reaction) {
		// When field_72995_K is true no block is touched, but the reaction is still returned.
		if (!field_70170_p.field_72995_K)
		{
			Block block = blockState.func_177230_c();
			// evaporateIce is checked first: when it is on and the block is field_150432_aD,
			// func_175698_g is called and the griefing branch is skipped, so that block then never
			// becomes field_150355_j.
			if (GameruleUtil.getBoolean(field_70170_p.func_82736_K(), "evaporateIce") && block == Blocks.field_150432_aD)
				field_70170_p.func_175698_g(pos);
			else if (GameruleUtil.getBoolean(field_70170_p.func_82736_K(), "flameThrowerGriefing", "mobGriefing"))
			{
				// melt ice, clear snow, otherwise set fire to the hit face
				if (block == Blocks.field_150432_aD)
					field_70170_p.func_175656_a(pos, Blocks.field_150355_j.func_176223_P());
				else if (block == Blocks.field_150433_aE || block == Blocks.field_150431_aC)
					field_70170_p.func_175698_g(pos);
				else if (impact.side1 != null)
				{
					// side1 selects the hit face, and fire targets the neighbouring position on
					// that face, not the hit block; reassigning pos affects only this call.
					pos = pos.func_177972_a(impact.side1);
					// Fire is placed only when func_175623_d returns true for that neighbour.
					if (field_70170_p.func_175623_d(pos)) {
						field_70170_p.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
					}
				}
			}
		}
		// Block hits never alter the reaction passed in.
		return reaction;
	}

	@Override
	public EnumBeamReaction impactEntity(Entity entity, IntersectData impact, EnumBeamReaction reaction) {
		// Uses the overloads of test and getDuration that take only field_70146_Z, so burning does
		// not scale with any charge; only EntityLivingBase targets qualify.
		if (entity instanceof EntityLivingBase && ConfigProperties.INSTANCE.flamethrowerBurnChance.test(field_70146_Z)) {
			int burnTime = ConfigProperties.INSTANCE.flamethrowerBurnChance.getDuration(field_70146_Z);
			if (burnTime > 0) entity.func_70015_d(burnTime);
		}
		// Unlike both plasma bolts, a DEFAULT reaction is not turned into PASS_THROUGH here.
		return reaction;
	}

	/**
	 * The scatter getters read initialError, lockedInitialError and continuousError from
	 * flamethrowerScatter.
	 */
	@Override
	public float getInitialError() {
		return ConfigProperties.INSTANCE.flamethrowerScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon() {
		return ConfigProperties.INSTANCE.flamethrowerScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError() {
		return ConfigProperties.INSTANCE.flamethrowerScatter.continuousError;
	}
}
