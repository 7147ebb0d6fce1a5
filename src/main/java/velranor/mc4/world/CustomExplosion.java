/*
 * Simulates a configurable explosion whose damage, knockback, sound, particles and block effects
 * can each be tuned. The causeExplosion overloads fill in defaults and all end in the full
 * overload, which builds the explosion, lets Forge cancel it, then runs the two overridden phases
 * in order. func_77278_a casts rays to collect affected blocks into field_77281_g and damages and
 * pushes entities, recording player knockback in field_77288_k. func_77279_a then plays the sound
 * and processes those same blocks, so it must run after func_77278_a. On the server, both
 * collections are then packed into an ExplosionPacket for each nearby player.
 */
package velranor.mc4.world;

import com.google.common.collect.Sets;

import velranor.mc4.Main;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.blocks.IBlockDamageable;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4DamageSpecific;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.damage.MetroidDamageSource;
import velranor.mc4.api.damage.MetroidEntityDamageSource;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.networking.client.ExplosionPacket;

import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentProtection;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class CustomExplosion extends Explosion
{
	public boolean pushCause = false;
	public boolean doParticles = true;
	/**
	 * move scales the knockback and damage scales the falloff factor. A push only happens inside
	 * the positive-damage branch, so with damage 0 no entity is moved.
	 */
	public float move, damage;
	/**
	 * Passed to the IMC4DamageSpecific adjusters, to IBlockDamageable blocks and into every damage
	 * source built by getExplosionSource.
	 */
	public final IAttributeHolder damageType;
	public final SoundEvent sound;
	public final boolean doRandomSoundPitch;

	/**
	 * The shorter overloads centre the blast on the entity's coordinate fields, so they need a
	 * non-null entity. They use the default sound constant with random pitch and turn particles on
	 * unless told otherwise.
	 */
	public static CustomExplosion causeExplosion(World world, Entity entity, float size, boolean doBlockDamage, boolean isFlaming, boolean pushCause, float move, float damage, IAttributeHolder damageType)
	{
		return causeExplosion(world, entity, size, doBlockDamage, isFlaming, pushCause, move, damage, damageType, SoundEvents.field_187539_bB, true);
	}
	
	public static CustomExplosion causeExplosion(World world, Entity entity, float size, boolean doBlockDamage, boolean isFlaming, boolean pushCause, float move, float damage, boolean doParticles, IAttributeHolder damageType)
	{
		return causeExplosion(world, entity, size, doBlockDamage, isFlaming, pushCause, move, damage, doParticles, damageType, SoundEvents.field_187539_bB, true);
	}
	
	public static CustomExplosion causeExplosion(World world, Entity entity, double x, double y, double z, float size, boolean doBlockDamage, boolean isFlaming, boolean pushCause, float move, float damage, IAttributeHolder damageType)
	{
		return causeExplosion(world, entity, x, y, z, size, doBlockDamage, isFlaming, pushCause, move, damage, damageType, SoundEvents.field_187539_bB, true);
	}
	
	public static CustomExplosion causeExplosion(World world, Entity entity, double x, double y, double z, float size, boolean doBlockDamage, boolean isFlaming, boolean pushCause, float move, float damage, boolean doParticles, IAttributeHolder damageType)
	{
		return causeExplosion(world, entity, x, y, z, size, doBlockDamage, isFlaming, pushCause, move, damage, doParticles, damageType, SoundEvents.field_187539_bB, true);
	}
	
	public static CustomExplosion causeExplosion(World world, Entity entity, float size, boolean doBlockDamage, boolean isFlaming, boolean pushCause, float move, float damage, IAttributeHolder damageType, SoundEvent sound, boolean doRandomSoundPitch)
	{
		return causeExplosion(world, entity, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, size, doBlockDamage, isFlaming, pushCause, move, damage, true, damageType, sound, doRandomSoundPitch);
	}
	
	public static CustomExplosion causeExplosion(World world, Entity entity, float size, boolean doBlockDamage, boolean isFlaming, boolean pushCause, float move, float damage, boolean doParticles, IAttributeHolder damageType, SoundEvent sound, boolean doRandomSoundPitch)
	{
		return causeExplosion(world, entity, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, size, doBlockDamage, isFlaming, pushCause, move, damage, doParticles, damageType, sound, doRandomSoundPitch);
	}
	
	public static CustomExplosion causeExplosion(World world, Entity entity, double x, double y, double z, float size, boolean doBlockDamage, boolean isFlaming, boolean pushCause, float move, float damage, IAttributeHolder damageType, SoundEvent sound, boolean doRandomSoundPitch)
	{
		return causeExplosion(world, entity, x, y, z, size, doBlockDamage, isFlaming, pushCause, move, damage, true, damageType, sound, doRandomSoundPitch);
	}
	
	public static CustomExplosion causeExplosion(World world, Entity entity, double x, double y, double z, float size, boolean doBlockDamage, boolean isFlaming, boolean pushCause, float move, float damage, boolean doParticles, IAttributeHolder damageType, SoundEvent sound, boolean doRandomSoundPitch)
	{
		CustomExplosion explosion = new CustomExplosion(world, entity, x, y, z, size, isFlaming, doBlockDamage, move, damage, pushCause, doParticles, damageType, sound, doRandomSoundPitch);
		// When a Forge listener cancels the start, the explosion is returned without running
		// either phase and no packets are sent.
		if (ForgeEventFactory.onExplosionStart(world, explosion))
        {
            return explosion;
        }
		explosion.func_77278_a();
		// Passing false skips the per-block debris particles in func_77279_a for this call.
		explosion.func_77279_a(false);

		if (!world.field_72995_K)
		{
			// send the explosion to every player within 64 blocks
			for (EntityPlayer player : world.field_73010_i)
			{
				// Comparing squared distances avoids a square root: 64*64 = 4096.
				if (player instanceof EntityPlayerMP && player.func_70092_e(x, y, z) < 64D*64D)
				{
					// Each packet carries the full affected-block list and whatever field_77288_k
					// holds for this particular player.
					Main.network().sendTo(new ExplosionPacket(x, y, z, size, explosion.field_77281_g, explosion.field_77288_k.get(player), explosion.doParticles, sound, doRandomSoundPitch), (EntityPlayerMP) player);
				}
			}
		}

		return explosion;
	}

	/**
	 * Takes a precomputed list of affected positions and leaves the flaming and terrain flags to
	 * the super constructor's defaults.
	 */
	public CustomExplosion(World worldIn, Entity entityIn, double x, double y, double z, float size, List<BlockPos> affectedPositions, float move, float damage, boolean pushCause, boolean doParticles, IAttributeHolder damageType, SoundEvent sound, boolean doRandomSoundPitch)
	{
		super(worldIn, entityIn, x, y, z, size, affectedPositions);
		this.move = move;
		this.damage = damage;
		this.pushCause = pushCause;
		this.doParticles = doParticles;
		this.damageType = damageType;
		this.sound = sound;
		this.doRandomSoundPitch = doRandomSoundPitch;
	}
	
	/**
	 * Client-only. Damage is fixed at 0, so running the entity pass with this instance pushes
	 * nothing.
	 */
	@SideOnly(Side.CLIENT)
	public CustomExplosion(World worldIn, Entity entityIn, double x, double y, double z, float size, boolean flaming, boolean damagesTerrain, List<BlockPos> affectedPositions, float move, boolean pushCause, boolean doParticles, IAttributeHolder damageType, SoundEvent sound, boolean doRandomSoundPitch)
	{
		super(worldIn, entityIn, x, y, z, size, flaming, damagesTerrain, affectedPositions);
		this.move = move;
		this.damage = 0F;
		this.pushCause = pushCause;
		this.doParticles = doParticles;
		this.damageType = damageType;
		this.sound = sound;
		this.doRandomSoundPitch = doRandomSoundPitch;
	}

	/**
	 * causeExplosion passes its isFlaming and doBlockDamage into flaming and damagesTerrain here.
	 */
	public CustomExplosion(World worldIn, Entity entityIn, double x, double y, double z, float size, boolean flaming, boolean damagesTerrain, float move, float damage, boolean pushCause, boolean doParticles, IAttributeHolder damageType, SoundEvent sound, boolean doRandomSoundPitch)
	{
		super(worldIn, entityIn, x, y, z, size, flaming, damagesTerrain);
		this.move = move;
		this.damage = damage;
		this.pushCause = pushCause;
		this.doParticles = doParticles;
		this.damageType = damageType;
		this.sound = sound;
		this.doRandomSoundPitch = doRandomSoundPitch;
	}
	
	@Override
	public void func_77278_a()
	{
		// A set is used because many rays cross the same block; duplicates collapse before being
		// added to field_77281_g.
		Set<BlockPos> blocks = Sets.<BlockPos>newHashSet();

		for (int j = 0; j < 16; ++j)
		{
			for (int k = 0; k < 16; ++k)
			{
				for (int l = 0; l < 16; ++l)
				{
					// Only the outer shell of the 16x16x16 grid emits rays: 4096 - 14^3 = 1352
					// directions.
					if (j == 0 || j == 15 || k == 0 || k == 15 || l == 0 || l == 15)
					{
						// Maps 0..15 onto -1..1, so a corner (0,0,0) becomes (-1,-1,-1) and
						// normalises to about (-0.577,-0.577,-0.577).
						double d0 = (double)((float)j / 15.0F * 2.0F - 1.0F);
						double d1 = (double)((float)k / 15.0F * 2.0F - 1.0F);
						double d2 = (double)((float)l / 15.0F * 2.0F - 1.0F);
						double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
						d0 = d0 / d3;
						d1 = d1 / d3;
						d2 = d2 / d3;
						// Each ray's strength is the size times a random factor in [0.7, 1.3).
						float f = this.field_77280_f * (0.7F + this.field_77287_j.field_73012_v.nextFloat() * 0.6F);
						double d4 = this.field_77284_b;
						double d6 = this.field_77285_c;
						double d8 = this.field_77282_d;

						// Every 0.3-block step costs 0.225 strength. For example, f = 4 in open
						// air lasts 18 steps and reaches about 5.1 blocks.
						for (float f1 = 0.3F; f > 0.0F; f -= 0.22500001F)
						{
							BlockPos blockpos = new BlockPos(d4, d6, d8);
							IBlockState iblockstate = this.field_77287_j.func_180495_p(blockpos);

							if (iblockstate.func_185904_a() != Material.field_151579_a)
							{
								// The exploder's own resistance rule wins when there is an
								// exploder; otherwise the block's resistance is used.
								float f2 = this.field_77283_e != null ? this.field_77283_e.func_180428_a(this, this.field_77287_j, blockpos, iblockstate) : iblockstate.func_177230_c().getExplosionResistance(this.field_77287_j, blockpos, (Entity)null, this);
								// A non-air block costs an extra (resistance + 0.3) * 0.3, so even
								// resistance 0 takes away 0.09.
								f -= (f2 + 0.3F) * 0.3F;
							}

							// A block is recorded only while the ray still has strength and the
							// exploder, if there is one, allows it.
							if (f > 0.0F && (this.field_77283_e == null || this.field_77283_e.func_174816_a(this, this.field_77287_j, blockpos, iblockstate, f)))
							{
								blocks.add(blockpos);
							}

							d4 += d0 * 0.30000001192092896D;
							d6 += d1 * 0.30000001192092896D;
							d8 += d2 * 0.30000001192092896D;
						}
					}
				}
			}
		}

		this.field_77281_g.addAll(blocks);
		// Entities are affected up to twice the size, and the search box is padded by one more
		// block on each side.
		float f3 = this.field_77280_f * 2.0F;
		int k1 = MathHelper.func_76128_c(field_77284_b - (double)f3 - 1.0D);
		int l1 = MathHelper.func_76128_c(field_77284_b + (double)f3 + 1.0D);
		int i2 = MathHelper.func_76128_c(field_77285_c - (double)f3 - 1.0D);
		int i1 = MathHelper.func_76128_c(field_77285_c + (double)f3 + 1.0D);
		int j2 = MathHelper.func_76128_c(field_77282_d - (double)f3 - 1.0D);
		int j1 = MathHelper.func_76128_c(field_77282_d + (double)f3 + 1.0D);
		List<Entity> list = this.field_77287_j.func_72872_a(Entity.class, new AxisAlignedBB((double)k1, (double)i2, (double)j2, (double)l1, (double)i1, (double)j1));
		// Forge listeners may change the list before it is iterated.
		ForgeEventFactory.onExplosionDetonate(this.field_77287_j, this, list, f3);
		Vec3d vec3d = new Vec3d(this.field_77284_b, this.field_77285_c, this.field_77282_d);

		for (int k2 = 0; k2 < list.size(); ++k2)
		{
			Entity entity = list.get(k2);
			// the cause is only pushed (never damaged), and only if pushCause is set
			if ((entity == this.field_77283_e || (field_77287_j.field_72995_K && entity instanceof EntityPlayer && Main.proxy().isThePlayer(entity))) && !pushCause) continue;
			if (!entity.func_180427_aV())
			{
				AxisAlignedBB h = entity.func_174813_aQ();
				// Distance is measured from the centre of the entity's bounding box.
				double yMod = (h.field_72338_b + h.field_72337_e)*0.5D - field_77285_c;
				double xMod = (h.field_72340_a + h.field_72336_d)*0.5D - field_77284_b;
				double zMod = (h.field_72339_c + h.field_72334_f)*0.5D - field_77282_d;
				double d12 = xMod*xMod + yMod*yMod + zMod*zMod;

				if (d12 <= f3*f3)
				{
					// An entity exactly at the centre has no direction, so it takes the else
					// branch and avoids dividing by zero.
					if (d12 != 0.0D)
					{
						double d13 = (double)MathHelper.func_76133_a(d12);
						xMod = xMod / d13;
						yMod = yMod / d13;
						zMod = zMod / d13;
						double d14 = (double)this.field_77287_j.func_72842_a(vec3d, entity.func_174813_aQ());
						// Falloff is linear in distance times the world's exposure value. For
						// example, size 2 gives f3 = 4, and at distance 2 with exposure 1, d10 =
						// 0.5.
						double d10 = (1.0D - d13 / (double)f3) * d14;
						// Continuing the example: (0.25 + 0.5) / 2 = 0.375, so damage 10 deals
						// 3.75. A fully exposed entity at zero distance would get the full damage.
						float resultingDamageNew = (float)((d10 * d10 + d10) / 2.0D) * this.damage;
						if (!(entity == this.field_77283_e || (field_77287_j.field_72995_K && entity instanceof EntityPlayer && Main.proxy().isThePlayer(entity))))
						{
							// Both adjusters can apply in turn: first the entity's own interface,
							// then its capability, but only if damage is still positive.
							if (entity instanceof IMC4DamageSpecific) {
								resultingDamageNew = ((IMC4DamageSpecific) entity).getResultingDamage(resultingDamageNew, damageType);
							}
							if (resultingDamageNew > 0F) {
								IMC4DamageSpecific c = entity.getCapability(Capabilities.mc4DamageSpecific, null);
								if (c != null) resultingDamageNew = c.getResultingDamage(resultingDamageNew, damageType);
							}
						}
						if (resultingDamageNew > 0)
						{
							if (!(entity == this.field_77283_e || (field_77287_j.field_72995_K && entity instanceof EntityPlayer && Main.proxy().isThePlayer(entity))))
							{
								// Knockback is switched off around the damage call and back on
								// afterwards, so the damage call itself is not meant to add a push
								// on top of the velocity set below.
								if (entity instanceof EntityLivingBase) APIUtils.disableKnockback((EntityLivingBase) entity);
								entity.func_70097_a(this.getExplosionSource(), resultingDamageNew);
								if (entity instanceof EntityLivingBase) APIUtils.enableKnockback((EntityLivingBase) entity);
							}
							// The push uses the unscaled falloff d10 times move. The cause is
							// pushed but skips both the damage and the enchantment reduction.
							d10 *= move;
							if (!(entity == this.field_77283_e || (field_77287_j.field_72995_K && entity instanceof EntityPlayer && Main.proxy().isThePlayer(entity)))) {
								if (entity instanceof EntityLivingBase) d10 = EnchantmentProtection.func_92092_a((EntityLivingBase) entity, d10);
							}
							entity.field_70159_w += xMod * d10;
							entity.field_70181_x += yMod * d10;
							entity.field_70179_y += zMod * d10;

							if (entity instanceof EntityPlayer)
							{
								EntityPlayer entityplayer = (EntityPlayer)entity;
								IMC4Player caps = entity.getCapability(Capabilities.mc4Player, null);
								if (caps != null) {
									// Every pushed player with the capability gets the value 20
									// set, the cause included.
									caps.setNoSpiderballCooldown(20);
								}
								if (!(entityplayer.func_175149_v() || (entityplayer.func_184812_l_() && entityplayer.field_71075_bZ.field_75100_b)))
								{
									// Stored for the packet that causeExplosion sends to this
									// player. Players failing the check above get no entry.
									this.field_77288_k.put(entityplayer, new Vec3d(xMod * d10, yMod * d10, zMod * d10));
								}
							}
						}
					}
					else
					{
						// Centre case: the unscaled damage applies with no falloff or exposure,
						// and no push is given.
						float resultingDamage = this.damage;
						if (!(entity == this.field_77283_e || (field_77287_j.field_72995_K && entity instanceof EntityPlayer && Main.proxy().isThePlayer(entity))))
						{
							if (entity instanceof IMC4DamageSpecific) {
								resultingDamage = ((IMC4DamageSpecific) entity).getResultingDamage(resultingDamage, damageType);
							}
							if (resultingDamage > 0F) {
								IMC4DamageSpecific c = entity.getCapability(Capabilities.mc4DamageSpecific, null);
								if (c != null) resultingDamage = c.getResultingDamage(resultingDamage, damageType);
							}
						}
						if (resultingDamage > 0 && !(entity == this.field_77283_e || (field_77287_j.field_72995_K && entity instanceof EntityPlayer && Main.proxy().isThePlayer(entity))))
						{
							if (entity instanceof EntityLivingBase) APIUtils.disableKnockback((EntityLivingBase) entity);
							entity.func_70097_a(this.getExplosionSource(), resultingDamage);
							if (entity instanceof EntityLivingBase) APIUtils.enableKnockback((EntityLivingBase) entity);
						}
					}
				}
			}
		}
	}
	
	@Override
	public void func_77279_a(boolean spawnParticles)
	{
		// A null sound is silent. The random pitch is (1 ± up to 0.2) * 0.7, so roughly 0.56 to
		// 0.84; otherwise the pitch is 1.0.
		if (sound != null) {
			this.field_77287_j.func_184148_a((EntityPlayer)null, this.field_77284_b, this.field_77285_c, this.field_77282_d, sound, SoundCategory.BLOCKS, 4.0F, doRandomSoundPitch ? (1.0F + (this.field_77287_j.field_73012_v.nextFloat() - this.field_77287_j.field_73012_v.nextFloat()) * 0.2F)* 0.7F: 1.0F);
		}

		if (this.doParticles) {
			// The larger particle is used only for sizes of at least 2 with field_82755_b set.
			if (this.field_77280_f >= 2.0F && this.field_82755_b)
			{
				this.field_77287_j.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, this.field_77284_b, this.field_77285_c, this.field_77282_d, 1.0D, 0.0D, 0.0D, new int[0]);
			}
			else
			{
				this.field_77287_j.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, this.field_77284_b, this.field_77285_c, this.field_77282_d, 1.0D, 0.0D, 0.0D, new int[0]);
			}
		}

		// Blocks in field_77281_g are touched only when field_82755_b is set.
		if (this.field_82755_b)
		{
			for (BlockPos blockpos : this.field_77281_g)
			{
				IBlockState state = this.field_77287_j.func_180495_p(blockpos);
				Block block = state.func_177230_c();

				// Debris particles need both the caller's flag and doParticles.
				if (spawnParticles && this.doParticles)
				{
					double d0 = (double)((float)blockpos.func_177958_n() + this.field_77287_j.field_73012_v.nextFloat());
					double d1 = (double)((float)blockpos.func_177956_o() + this.field_77287_j.field_73012_v.nextFloat());
					double d2 = (double)((float)blockpos.func_177952_p() + this.field_77287_j.field_73012_v.nextFloat());
					double d3 = d0 - this.field_77284_b;
					double d4 = d1 - this.field_77285_c;
					double d5 = d2 - this.field_77282_d;
					double d6 = (double)MathHelper.func_76133_a(d3 * d3 + d4 * d4 + d5 * d5);
					d3 = d3 / d6;
					d4 = d4 / d6;
					d5 = d5 / d6;
					// Speed falls with relative distance. At a distance equal to the size, d7 =
					// 0.5 / 1.1 ≈ 0.45 before the random factor in [0.3, 1.3).
					double d7 = 0.5D / (d6 / (double)this.field_77280_f + 0.1D);
					d7 = d7 * (double)(this.field_77287_j.field_73012_v.nextFloat() * this.field_77287_j.field_73012_v.nextFloat() + 0.3F);
					d3 = d3 * d7;
					d4 = d4 * d7;
					d5 = d5 * d7;
					this.field_77287_j.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, (d0 + this.field_77284_b) / 2.0D, (d1 + this.field_77285_c) / 2.0D, (d2 + this.field_77282_d) / 2.0D, d3, d4, d5, new int[0]);
					this.field_77287_j.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, d0, d1, d2, d3, d4, d5, new int[0]);
				}

				if (state.func_185904_a() != Material.field_151579_a)
				{
					// IBlockDamageable blocks handle the hit themselves, skipping both the drop
					// and onBlockExploded.
					if (block instanceof IBlockDamageable)
					{
						((IBlockDamageable) block).onDamaged(damageType, state, field_77287_j, blockpos, func_94613_c(), null);
					}
					else
					{
						if (block.func_149659_a(this))
						{
							// The drop chance is 1 / size, so a size-4 blast drops with chance
							// 0.25.
							block.func_180653_a(this.field_77287_j, blockpos, this.field_77287_j.func_180495_p(blockpos), 1.0F / this.field_77280_f, 0);
						}

						block.onBlockExploded(this.field_77287_j, blockpos, this);
					}
				}
			}
		}

		if (this.field_77286_a)
		{
			for (BlockPos blockpos1 : this.field_77281_g)
			{
				// Each position that is now air and whose block below passes func_185913_b has a
				// 1-in-3 chance of receiving Blocks.field_150480_ab.
				if (this.field_77287_j.func_180495_p(blockpos1).func_185904_a() == Material.field_151579_a && this.field_77287_j.func_180495_p(blockpos1.func_177977_b()).func_185913_b() && this.field_77290_i.nextInt(3) == 0)
				{
					this.field_77287_j.func_175656_a(blockpos1, Blocks.field_150480_ab.func_176223_P());
				}
			}
		}
	}
	
	/**
	 * A new source is built on each call. Its key depends on whether func_94613_c returns an
	 * entity, and damageType is attached either way.
	 */
	public DamageSource getExplosionSource() {
		return func_94613_c() != null 
					? new MetroidEntityDamageSource("explosion.player", func_94613_c(), damageType).func_76351_m().func_94540_d()
					: new MetroidDamageSource("explosion", damageType).func_76351_m().func_94540_d();
	}
}
