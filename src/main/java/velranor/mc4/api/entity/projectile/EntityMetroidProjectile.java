/*
 * Abstract projectile that flies along a quaternion orientation, traces its path on each update
 * for block and entity hits, and passes through, bounces off a face or ends at each hit.
 * updateMovement turns the rotation into motion and yaw/pitch, and func_70071_h_ then calls
 * iterateIntersections, which asks onImpact for an EnumBeamReaction per hit and ends the
 * projectile through onFinalHit. The rotation field is shared state: the server pushes it into the
 * ROTATION data parameter after each update, the side with field_72995_K set reads it back, and
 * NBT and spawn data carry it as four doubles x, y, z, w. Subclasses supply damage, sounds, speed,
 * lifetimes and aim error.
 */
package velranor.mc4.api.entity.projectile;

import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.blocks.IBlockDamageable;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4DarkAura;
import velranor.mc4.api.capabilities.IMC4LightAura;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.damage.MetroidDamageSourceIndirect;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.util.EnumBeamReaction;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.init.MC4DataSerializers;

import io.netty.buffer.ByteBuf;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Matrix4d;
import org.joml.Quaterniond;
import org.joml.Vector3d;

public abstract class EntityMetroidProjectile extends Entity implements IEntityAdditionalSpawnData
{
	private EntityLivingBase thrower;
	/**
	 * Kept next to thrower so getThrower can find the shooter again after loading from NBT, when
	 * only the UUID is known.
	 */
	private UUID throwerID;
	/**
	 * Orientation of the projectile; forward is local -Z, as updateMovement and rotateTo both
	 * transform (0, 0, -1) or (0, 0, -speed).
	 */
	public final Quaterniond rotation = new Quaterniond();
	private static final DataParameter<Quaterniond> ROTATION = EntityDataManager.<Quaterniond>func_187226_a(EntityMetroidProjectile.class, MC4DataSerializers.QUATERNION);
	/**
	 * Number of field_70173_aa values during which the projectile moves; reaching it exactly
	 * triggers the end-of-life impact on the server.
	 */
	public int lifetime;
	/**
	 * While true, traces skip hits on thrower; iterateIntersections clears it once a trace no
	 * longer meets the thrower.
	 */
	public boolean noCollideWithThrower = false;

	public EntityMetroidProjectile(World worldIn)
	{
		super(worldIn);
		// setup registers ROTATION with field_70180_af, so it has to run before the parameter is
		// set below.
		this.setup();
		this.field_70158_ak = true;
		this.func_70105_a(0F, 0F);
		this.field_70180_af.func_187227_b(ROTATION, new Quaterniond(rotation));
		lifetime = defaultLifetime();
	}

	public EntityMetroidProjectile(World worldIn, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(worldIn);
		this.setup();
		this.setThrower(player);
		this.func_70105_a(0.25F, 0.25F);
		rotation.set(dir);
		float speed = beamSpeed();
		Vector3d motion = dir.transform(0.0, 0.0, -speed, new Vector3d());
		this.field_70159_w = motion.x;
		this.field_70181_x = motion.y;
		this.field_70179_y = motion.z;
		// Motion from dir is then replaced: updateMovement perturbs rotation by a random error
		// (the lock-on value when lock is non-null) and recomputes motion and angles, so the final
		// heading can differ from dir.
		updateMovement(speed, lock != null ? getInitialErrorWithLockon() : getInitialError());
		this.func_70012_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, this.field_70177_z, this.field_70125_A);
		this.field_70180_af.func_187227_b(ROTATION, new Quaterniond(rotation));
		// A shooter without the mc4Player capability, or with the long beam upgrade active, gets
		// defaultLifetime; otherwise defaultLifetimeShort.
		if (player instanceof EntityLivingBase)
		{
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player == null || Upgrades.longBeam.isActive(mc4Player)) lifetime = defaultLifetime();
			else lifetime = defaultLifetimeShort();
		}
		else lifetime = defaultLifetime();
		// The shooter is ignored at first so the opening traces from the muzzle don't hit it.
		if (player != null) noCollideWithThrower = true;
	}

	/**
	 * Subclasses overriding this to register more parameters must still register ROTATION, which
	 * both constructors set right after calling it.
	 */
	protected void setup()
	{
		this.field_70180_af.func_187214_a(ROTATION, new Quaterniond());
	}

	/**
	 * Hook that lets subclasses replace the reaction chosen by onImpact for a block hit;
	 * impactEntity does the same for entities, and both keep it by default.
	 */
	public EnumBeamReaction impactBlock(IBlockState blockState, BlockPos blockPos, IntersectData hit, EnumBeamReaction reaction)
	{
		return reaction;
	}

	public EnumBeamReaction impactEntity(Entity entity, IntersectData hit, EnumBeamReaction reaction)
	{
		return reaction;
	}

	@Override
	public void func_70071_h_()
	{
		if (field_70170_p.field_72995_K) rotation.set(this.field_70180_af.func_187225_a(ROTATION));
		// Motion is recomputed with getContinuousError before anything else, so wobble is applied
		// every update, including after a seeking subclass has turned rotation.
		this.updateMovement(beamSpeed(), this.getContinuousError());
		if (!field_70170_p.field_72995_K)
		{
			// Exactly at lifetime the projectile ends as if it hit nothing; a subclass can raise
			// getKillTime so the stopped entity stays until then, since doMovement is false from
			// lifetime on.
			if (field_70173_aa == lifetime)
			{
				playHitSound();
				onFinalImpact(null);
			}
			else if (field_70173_aa >= this.getKillTime()) this.func_70106_y();
		}
		this.field_70142_S = this.field_70165_t;
		this.field_70137_T = this.field_70163_u;
		this.field_70136_U = this.field_70161_v;
		this.func_70030_z();
		if (doMovement())
		{
			if (!field_70170_p.field_72995_K)
				if (this.iterateIntersections(field_70165_t, field_70163_u, field_70161_v, field_70159_w, field_70181_x, field_70179_y)) return;
			// Shift the previous angles by whole turns so interpolation from previous to current
			// angle takes the short way round.
			for (; this.field_70125_A - this.field_70127_C >= 180F; this.field_70127_C += 360F);
			for (; this.field_70177_z  -  this.field_70126_B  < -180F; this.field_70126_B  -= 360F);
			for (; this.field_70177_z  -  this.field_70126_B  >= 180F; this.field_70126_B  += 360F);
			if (this.func_70090_H())
				for (int i = 0; i < 4; ++i)
				{
					float d0 = 0.25F;
					this.field_70170_p.func_175688_a(EnumParticleTypes.WATER_BUBBLE, field_70165_t - field_70159_w * d0, field_70163_u - field_70181_x * d0, field_70161_v - field_70179_y * d0, field_70159_w, field_70181_x, field_70179_y);
				}
			this.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
		}
		// Publishes the server rotation for the other side to read at the start of its next
		// update.
		if (!field_70170_p.field_72995_K) this.field_70180_af.func_187227_b(ROTATION, new Quaterniond(rotation));
	}

	/**
	 * Used by iterateIntersections in place of getThrower when field_72995_K is set.
	 */
	@SideOnly(Side.CLIENT)
	public EntityPlayer getPlayer()
	{
		return Minecraft.func_71410_x().field_71439_g;
	}

	/**
	 * Factor applied to velocity after each bounce; 1 keeps speed, while for example 0.5 would
	 * halve it per bounce.
	 */
	public float reflectSpeedMul(IntersectData hit)
	{
		return 1F;
	}

	/**
	 * Returns true only when a hit ended the projectile. Hits reacting PASS_THROUGH, or REFLECT on
	 * a hit with no side1, are skipped; REFLECT with a side bounces and recurses; any other
	 * reaction moves to the hit and calls onFinalHit. Without an ending hit the entity advances by
	 * its velocity.
	 */
	public boolean iterateIntersections(final double posX, final double posY, final double posZ, double motionX, double motionY, double motionZ)
	{
		List<IntersectData> intersects = APIUtils.rayTraceIntersectData(field_70170_p, posX, posY, posZ, motionX, motionY, motionZ, this, field_70170_p.field_72995_K ? getPlayer() : this.getThrower());
		Collections.sort(intersects);

		boolean skippedThrower = false;

		for (IntersectData hit : intersects)
		{
			if (noCollideWithThrower && hit.entityHit == thrower)
			{
				// Only the server records the skip, so with field_72995_K set the flag is cleared
				// after the first full trace.
				if (!field_70170_p.field_72995_K) skippedThrower = true;
				continue;
			}
			EnumBeamReaction reaction = onImpact(hit);
			if (reaction == EnumBeamReaction.REFLECT || reaction == EnumBeamReaction.PASS_THROUGH)
			{
				if (reaction == EnumBeamReaction.REFLECT && hit.side1 != null)
				{
					playReflectSound();
					// Leftover motion beyond the hit: with the hit 0.4 ahead of posX and motionX
					// 1.0, motionX becomes 0.6.
					motionX += posX - hit.hit1.field_72450_a;
					motionY += posY - hit.hit1.field_72448_b;
					motionZ += posZ - hit.hit1.field_72449_c;
					// Mirror the axis normal to the hit face in both the leftover trace motion and
					// the entity velocity; an UP hit turns motionY 0.6 into -0.6.
					switch (hit.side1)
					{
					case UP:
					case DOWN:
						motionY = -motionY;
						this.field_70181_x = -this.field_70181_x;
						break;
					case NORTH:
					case SOUTH:
						motionZ = -motionZ;
						this.field_70179_y = -this.field_70179_y;
						break;
					case EAST:
					case WEST:
						motionX = -motionX;
						this.field_70159_w = -this.field_70159_w;
						break;
					default:
						break;
					}
					// Turn the orientation fully (limit π) onto the new velocity direction, then
					// roll half a turn about local Z.
					rotateTo(rotation, new Vector3d(this.field_70159_w, this.field_70181_x, this.field_70179_y).normalize(), (float) Math.PI, rotation);
					rotation.rotateZ(Math.PI);
					float speedMul = reflectSpeedMul(hit);
					this.field_70159_w *= speedMul;
					this.field_70181_x *= speedMul;
					this.field_70179_y *= speedMul;
					// Continue tracing from the bounce point with the leftover motion, so several
					// bounces can happen in one update.
					if (iterateIntersections(hit.hit1.field_72450_a, hit.hit1.field_72448_b, hit.hit1.field_72449_c, motionX, motionY, motionZ)) return true;
					this.func_70107_b(hit.hit1.field_72450_a, hit.hit1.field_72448_b, hit.hit1.field_72449_c);
					return false;
				}
			}
			else
			{
				this.func_70107_b(hit.hit1.field_72450_a, hit.hit1.field_72448_b, hit.hit1.field_72449_c);
				return this.onFinalHit(hit);
			}
		}
		if (!skippedThrower) noCollideWithThrower = false;
		this.func_70107_b(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		return false;
	}

	/**
	 * Degree form of rotateTo; maxAng 5 becomes about 0.0873 radians.
	 */
	public static Quaterniond rotateToDeg(Quaterniond original, Vector3d target, float maxAng, Quaterniond des)
	{
		return rotateTo(original, target, maxAng * 0.017453292F, des);
	}

	/**
	 * Turns original toward target by at most maxAng radians about the cross product of its
	 * forward vector and target, writing into des; the dot product is used as a cosine, so target
	 * should be unit length. Example: forward (0, 0, -1) and target (1, 0, 0) give axis (0, -1, 0)
	 * and angle π/2, capped to maxAng.
	 */
	public static Quaterniond rotateTo(Quaterniond original, Vector3d target, float maxAng, Quaterniond des)
	{
		Vector3d curVec = original.transform(new Vector3d(0, 0, -1));
		if (target.equals(0D, 0D, 0D) || curVec.equals(target)) return des.set(original);
		else
		{
			double pX = curVec.y * target.z - curVec.z * target.y,
					pY = curVec.z * target.x - curVec.x * target.z,
					pZ = curVec.x * target.y - curVec.y * target.x,
					curAng;
			// A zero cross product leaves no axis, so a fixed axis is picked and a half turn is
			// used.
			if (pX == 0 && pY == 0 && pZ == 0)
			{
				if (curVec.x == 0) pX = 1;
				else pY = 1;
				curAng = Math.PI;
			}
			else
			{
				double invLength = 1.0 / Math.sqrt(pX * pX + pY * pY + pZ * pZ);
				pX *= invLength;
				pY *= invLength;
				pZ *= invLength;
				double cosAng = curVec.x * target.x + curVec.y * target.y + curVec.z * target.z;
				// These cases keep acos inside its domain when rounding pushes the dot product
				// past ±1.
				if (cosAng >= 1D) curAng = 0D;
				else if (cosAng == 0D) curAng = Math.PI / 2.0D;
				else if (cosAng <= -1D) curAng = Math.PI;
				else curAng = Math.acos(cosAng);
			}
			if (curAng > maxAng) curAng = maxAng;
			// The axis rotation is multiplied on the left, so it turns original in world space.
			return new Quaterniond().fromAxisAngleRad(pX, pY, pZ, curAng).mul(original, des);
		}
	}

	/**
	 * Returns true so func_70071_h_ stops processing the update.
	 */
	public boolean onFinalHit(IntersectData hit)
	{
		this.func_70107_b(hit.hit1.field_72450_a, hit.hit1.field_72448_b, hit.hit1.field_72449_c);
		playHitSound();
		onFinalImpact(hit);
		return true;
	}

	public void playHitSound()
	{
		SoundEvent sound = this.hitSound();
		// A null hitSound plays nothing; playReflectSound follows the same rule with reflectSound.
		if (sound != null) this.field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, sound, SoundCategory.NEUTRAL, hitSoundVolume(), 1F);
	}

	public void playReflectSound()
	{
		SoundEvent sound = this.reflectSound();
		if (sound != null) this.field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, sound, SoundCategory.NEUTRAL, reflectSoundVolume(), reflectSoundPitch());
	}

	public float hitSoundVolume()
	{
		return 1;
	}

	public float reflectSoundVolume()
	{
		return hitSoundVolume();
	}

	public float reflectSoundPitch()
	{
		return 1;
	}

	/**
	 * Removes the projectile on the server; hit is null when lifetime ran out rather than a hit.
	 */
	public void onFinalImpact(@Nullable IntersectData hit)
	{
		if (!field_70170_p.field_72995_K) this.func_70106_y();
	}

	/**
	 * Air blocks are passed through. Any other block first toggles light and dark aura modes on
	 * its tile entity, then takes its reaction from IBlockDamageable (DEFAULT otherwise) through
	 * impactBlock. Entity hits take their reaction from impactEntity and are damaged whatever that
	 * reaction is.
	 */
	public EnumBeamReaction onImpact(IntersectData hit)
	{
		if (hit.isBlock)
		{
			BlockPos pos = new BlockPos(hit.bX, hit.bY, hit.bZ);
			IBlockState state = field_70170_p.func_180495_p(pos);
			if (state != null && state.func_177230_c() != Blocks.field_150350_a)
			{
				TileEntity tile = field_70170_p.func_175625_s(pos);
				if (tile != null)
				{
					IMC4LightAura lightAura = null;
					// The tile may implement the aura interface itself; otherwise its capability
					// is used.
					if (tile instanceof IMC4LightAura) lightAura = ((IMC4LightAura) tile);
					else lightAura = tile.getCapability(Capabilities.mc4LightAura, null);
					if (lightAura != null)
					{
						byte mode = getLightAuraMode(lightAura.getMode());
						if (mode != -1) lightAura.setMode(mode);
					}
					IMC4DarkAura darkAura = null;
					if (tile instanceof IMC4DarkAura) darkAura = ((IMC4DarkAura) tile);
					else darkAura = tile.getCapability(Capabilities.mc4DarkAura, null);
					if (darkAura != null)
					{
						byte mode = getDarkAuraMode(darkAura.getMode());
						if (mode != -1) darkAura.setMode(mode);
					}
				}
				Block block = state.func_177230_c();
				EnumBeamReaction reaction;
				if (block instanceof IBlockDamageable) reaction = ((IBlockDamageable) block).onDamaged(damageType(), state, field_70170_p, pos, getThrower(), hit.hit1);
				else reaction = EnumBeamReaction.DEFAULT;
				return impactBlock(state, pos, hit, reaction);
			}
			else return EnumBeamReaction.PASS_THROUGH;
		}
		else
		{
			EnumBeamReaction hitImpact = impactEntity(hit.entityHit, hit, EnumBeamReaction.DEFAULT);
			float damageMul = beamDamage(hit.entityHit);
			// beamDamage(entity) serves as the multiplier on the source from getBeamDamage.
			APIUtils.attackIgnoreInvulnerableTimeAdjust(hit.entityHit, getBeamDamage(), damageMul);
			return hitImpact;
		}
	}

	public abstract IAttributeHolder damageType();

	public abstract float beamDamage(Entity hit);

	public abstract SoundEvent hitSound();

	public SoundEvent reflectSound()
	{
		return null;
	}

	public abstract int defaultLifetime();

	public abstract int defaultLifetimeShort();
	
	public abstract float beamSpeed();

	@SuppressWarnings("unchecked")
	public <T extends DamageSource & IAttributeHolder> T getBeamDamage()
	{
		// A new source is built on each call from the key mc4.beam, this projectile, getThrower
		// and damageType; the unchecked cast relies on that class satisfying T.
		return (T) new MetroidDamageSourceIndirect("mc4.beam", this, getThrower(), damageType());
	}

	/**
	 * Mode 0 or below becomes 1; a positive mode gives -1, which onImpact treats as leaving it
	 * unchanged. getDarkAuraMode uses the same rule.
	 */
	public byte getLightAuraMode(byte old)
	{
		return (byte) (old <= 0 ? 1 : -1);
	}

	public byte getDarkAuraMode(byte old)
	{
		return (byte) (old <= 0 ? 1 : -1);
	}

	public boolean doMovement()
	{
		return field_70173_aa < lifetime;
	}

	/**
	 * The rotation list must hold exactly four doubles (tag type 6) or the current rotation stays;
	 * lifetime falls back to defaultLifetime when no numeric (type 99) tag exists.
	 */
	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		field_70173_aa = compound.func_74762_e("ticksExisted");
		long idMost = compound.func_74763_f("throwerMost");
		long idLeast = compound.func_74763_f("throwerLeast");
		throwerID = new UUID(idMost, idLeast);
		NBTTagList rotationTag = compound.func_150295_c("rotation", 6);
		if (rotationTag != null && rotationTag.func_74745_c() == 4)
		{
			this.rotation.set(
					rotationTag.func_150309_d(0),
					rotationTag.func_150309_d(1),
					rotationTag.func_150309_d(2),
					rotationTag.func_150309_d(3)
					);
		}
		this.field_70180_af.func_187227_b(ROTATION, new Quaterniond(rotation));
		if (compound.func_150297_b("lifetime", 99)) lifetime = compound.func_74762_e("lifetime");
		else lifetime = defaultLifetime();
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74768_a("ticksExisted", field_70173_aa);
		if (this.throwerID != null)
		{
			compound.func_74772_a("throwerMost", this.throwerID.getMostSignificantBits());
			compound.func_74772_a("throwerLeast", this.throwerID.getLeastSignificantBits());
		}
		NBTTagList rotationTag = new NBTTagList();
		rotationTag.func_74742_a(new NBTTagDouble(rotation.x));
		rotationTag.func_74742_a(new NBTTagDouble(rotation.y));
		rotationTag.func_74742_a(new NBTTagDouble(rotation.z));
		rotationTag.func_74742_a(new NBTTagDouble(rotation.w));
		compound.func_74782_a("rotation", rotationTag);
		compound.func_74768_a("lifetime", lifetime);
	}

	public void setThrower(EntityLivingBase thrower)
	{
		this.thrower = thrower;
		throwerID = thrower == null ? null : thrower.func_110124_au();
	}

	public EntityLivingBase getThrower()
	{
		// The match found by scanning field_72996_f is returned but not stored in thrower, so the
		// scan repeats on each call while thrower is null.
		if (this.thrower == null && throwerID != null)
		{
			for (Entity entity : field_70170_p.field_72996_f)
				if (entity instanceof EntityLivingBase && entity.func_110124_au().equals(throwerID)) return (EntityLivingBase) entity;
		}
		return thrower;
	}

	@Override
	protected void func_70088_a()
	{
		// Only sets field_70145_X; ROTATION is registered in setup instead.
		this.field_70145_X = true;
	}

	/**
	 * The error axis (cos θ, sin θ, 0), θ in [0, π), lies in the local XY plane at right angles to
	 * forward, and the Gaussian angle of either sign covers all directions; right-multiplying
	 * applies it in the projectile frame. Yaw is atan2(x, z) in degrees, so motion (0, 0, -speed)
	 * gives yaw 180 and pitch 0, and previous angles are set equal to avoid an interpolation jump.
	 */
	public void updateMovement(float speed, float error)
	{
		if (error != 0F)
		{
			double theta = field_70146_Z.nextDouble() * Math.PI;
			double angle = field_70146_Z.nextGaussian() * error;
			rotation.mul(new Quaterniond().fromAxisAngleRad(Math.cos(theta), Math.sin(theta), 0, angle), rotation);
		}
		Vector3d motion = rotation.transform(new Vector3d(0, 0, -speed));
		this.field_70159_w = motion.x;
		this.field_70181_x = motion.y;
		this.field_70179_y = motion.z;
		double horizontalSpeed = Math.sqrt(motion.x * motion.x + motion.z * motion.z);
		this.field_70126_B = this.field_70177_z = (float)(Math.atan2(motion.x, motion.z) * 180D / Math.PI);
		this.field_70127_C = this.field_70125_A = (float)(Math.atan2(motion.y, horizontalSpeed) * 180D / Math.PI);
	}

	public abstract float getInitialError();

	public abstract float getInitialErrorWithLockon();

	public abstract float getContinuousError();

	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_70112_a(double distance)
	{
		// distance is compared with a squared radius: 64 times func_184183_bd, squared, giving
		// 4096 when that factor is 1.
		double d0 = 64.0D * func_184183_bd();
		return distance < d0 * d0;
	}

	@Override
	public void writeSpawnData(ByteBuf buffer)
	{
		// Order x, y, z, w must match readSpawnData, which also normalizes the result.
		buffer.writeDouble(this.rotation.x);
		buffer.writeDouble(this.rotation.y);
		buffer.writeDouble(this.rotation.z);
		buffer.writeDouble(this.rotation.w);
	}

	@Override
	public void readSpawnData(ByteBuf additionalData)
	{
		this.rotation.set(
				additionalData.readDouble(),
				additionalData.readDouble(),
				additionalData.readDouble(),
				additionalData.readDouble()
				).normalize();
	}

	/**
	 * func_70071_h_ removes the projectile once field_70173_aa reaches this value.
	 */
	public int getKillTime()
	{
		return lifetime;
	}

	public Matrix4d getRotationTransformation()
	{
		// A new matrix is allocated on each call.
		return this.rotation.get(new Matrix4d());
	}
}
