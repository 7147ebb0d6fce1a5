/*
 * Implements a dark projectile that flies like a normal shot and then turns into a stationary
 * vortex once field_70173_aa reaches lifetime, either by flying out its lifetime or by
 * onFinalImpact jumping the counter there. During the vortex, func_70071_h_ runs every tick. On
 * the server, when the griefing gamerules allow it, it turns nearby blocks into falling-block
 * entities. On both sides, it pulls nearby entities toward the centre and damages living entities
 * in its small core. getRadius sets the pull range and grows, holds and shrinks over an 80-tick
 * window, which getKillTime extends the entity's life to cover.
 */
package velranor.mc4.entity.projectile.dark;

import velranor.mc4.Main;
import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.entity.projectile.EntityMetroidProjectile;
import velranor.mc4.api.entity.projectile.ISpecialEcho;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.networking.client.TicksAlivePacket;
import velranor.mc4.util.GameruleUtil;
import velranor.mc4.util.Utils;
import velranor.mc4.util.damage.MC4DamageSources;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fluids.IFluidBlock;

import org.joml.Quaterniond;

public class EntityDarkBurst extends EntityMetroidProjectile implements ISpecialEcho {
	/**
	 * Tagged missile, dark and charged.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder()
			.setAttributeChain(DamageAttributes.MISSILE, true)
			.setAttributeChain(DamageAttributes.DARK, true)
			.setAttributeChain(DamageAttributes.CHARGED, true);

	public EntityDarkBurst(World world) {
		super(world);
	}

	public EntityDarkBurst(World world, EntityLivingBase entity, Vec3d pos, Quaterniond dir, LockOn lock) {
		super(world, entity, pos, dir, lock);
	}

	@Override
	public IAttributeHolder damageType() {
		return DAMAGE_TYPE;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Nothing below runs before the vortex phase; before that, the tick is only the superclass
		// flight.
		if (this.field_70173_aa >= this.lifetime) {
			// The pull range is 2.5 times the tick-based radius. At lifetime + 5 the radius is
			// 1.0, so suckR is 2.5; at full size (2) it is 5.
			double suckR = this.getRadius() * 2.5;
			AxisAlignedBB suckBox = new AxisAlignedBB(
					field_70165_t - suckR, field_70163_u - suckR, field_70161_v - suckR,
					field_70165_t + suckR, field_70163_u + suckR, field_70161_v + suckR);
			// Block pulling runs only on the server and only when GameruleUtil approves the
			// darkBurstGriefing and mobGriefing rules.
			if (!field_70170_p.field_72995_K && GameruleUtil.getBoolean(field_70170_p.func_82736_K(), "darkBurstGriefing", "mobGriefing")) {
				APIUtils.forEachBlock(field_70170_p, suckBox, true, (world, blockPos, blockState, tile) -> {
					double bX = blockPos.func_177958_n() + 0.5 - field_70165_t;
					double bY = blockPos.func_177956_o() + 0.5 - field_70163_u;
					double bZ = blockPos.func_177952_p() + 0.5 - field_70161_v;
					// The box is cut down to a sphere, measured from each block's centre. With
					// suckR 5, a block centred 3 blocks away gives 9 <= 25 and is taken; one at 6
					// blocks gives 36 > 25 and is skipped.
					if (bX * bX + bY * bY + bZ * bZ <= suckR * suckR && canSuckInBlock(blockState, blockPos)) {
						NBTTagCompound tileTag;
						// The tile's NBT is captured before func_174888_l is called on
						// inventories, so the tag keeps the contents as they were. It is then
						// attached to the falling block through field_145810_d.
						if (tile != null) {
							tileTag = tile.func_189515_b(new NBTTagCompound());
							if (tile instanceof IInventory) ((IInventory) tile).func_174888_l();
						}
						else tileTag = null;
						EntityFallingBlock entityfallingblock = new EntityFallingBlock(world, blockPos.func_177958_n() + 0.5, blockPos.func_177956_o() + 0.5, blockPos.func_177952_p() + 0.5, blockState);
						entityfallingblock.field_145810_d = tileTag;
						world.func_72838_d(entityfallingblock);
					}
					return false;
				});
			}
			// Entity pulling uses the same cube, trimmed below to entities whose bounding box
			// meets the sphere. The thrower is never pulled.
			List<Entity> list = this.field_70170_p.func_72872_a(Entity.class, suckBox);
			list.remove(this.getThrower());
			if (field_70170_p.field_72995_K)
			{
				list.remove(Main.proxy().getPlayer()); //the local player is not pulled on the client
			}
			list.forEach(entity -> {
				if (APIUtils.intersects(field_70165_t, field_70163_u, field_70161_v, suckR, entity.func_174813_aQ())) {
					double xSuck = this.field_70165_t - entity.field_70165_t;
					double ySuck = this.field_70163_u - entity.field_70163_u;
					double zSuck = this.field_70161_v - entity.field_70161_v;
					// Adds a seventh of the offset to the centre as velocity each tick. An entity
					// 3.5 blocks below gains 0.5 upward per tick, so farther entities are pulled
					// harder.
					entity.func_70024_g(xSuck / 7, ySuck / 7, zSuck / 7);
					entity.field_70133_I = true;
				}
			});
			// The damaging core is a fixed 0.5 radius, independent of getRadius.
			List<EntityLivingBase> list1 = this.field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(
					this.field_70165_t - .5, this.field_70163_u - .5, this.field_70161_v - .5,
					this.field_70165_t + .5, this.field_70163_u + .5, this.field_70161_v + .5));
			// The server spares the thrower, and a client spares its own local player, so each
			// side excludes a different entity.
			list1.remove(!field_70170_p.field_72995_K ? this.getThrower() : Main.proxy().getPlayer());
			list1.forEach(entity -> {
				if (APIUtils.intersects(this.field_70165_t, this.field_70163_u, this.field_70161_v, .5, entity.func_174813_aQ())) {
					Utils.damageEntityContinuousAdjust(entity, MC4DamageSources.causeDarkBurstDamage(this), ConfigProperties.INSTANCE.darkBurstDamagePerTick.val);
				}
			});
		}
	}

	@Override
	public float beamDamage(Entity entityHit) {
		// There is no direct-hit damage; all harm comes from the per-tick core damage in
		// func_70071_h_.
		return 0;
	}

	@Override
	public int getKillTime() {
		// The extra 80 ticks match the grow, hold and shrink span of getRadius after lifetime.
		return super.getKillTime() + 80;
	}

	@Override
	public int defaultLifetime() {
		return ConfigProperties.INSTANCE.darkBurstSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort() {
		return ConfigProperties.INSTANCE.darkBurstSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed() {
		return ConfigProperties.INSTANCE.darkBurstSpeed.speed;
	}

	/**
	 * A smoothed radius for interpolated frames. It eases along a quarter sine over 10 ticks up to
	 * 2, holds at 2, then mirrors the curve back down from lifetime + 70 to lifetime + 80. At
	 * lifetime + 5 with partial 0 it gives 2 * sin(π/4) ≈ 1.41.
	 */
	public float getRadius(float partial) {
		if (this.field_70173_aa < this.lifetime) return 0f;
		else if (this.field_70173_aa < this.lifetime + 10) return 2f * (float) Math.sin((this.field_70173_aa + partial - this.lifetime) * .1 * Math.PI / 2);
		else if (this.field_70173_aa >= this.lifetime + 70) return 2f * (float) Math.sin((this.lifetime + 80 - (this.field_70173_aa + partial)) * .1 * Math.PI / 2);
		else return 2f;
	}

	/**
	 * The tick-only, linear counterpart of getRadius(float). It climbs 0.2 per tick to 2 over the
	 * first 10 vortex ticks and drops 0.2 per tick over the last 10: lifetime + 75 gives 5 * 0.2 =
	 * 1.0.
	 */
	public float getRadius() {
		if (this.field_70173_aa < this.lifetime) return 0f;
		else if (this.field_70173_aa < this.lifetime + 10) return (this.field_70173_aa - this.lifetime) * .2f;
		else if (this.field_70173_aa >= this.lifetime + 70) return (this.lifetime + 80 - this.field_70173_aa) * .2f;
		else return 2f;
	}

	/**
	 * Rejects Blocks.field_150350_a, pistons whose BlockPistonBase.field_176320_b property is
	 * true, any block where func_185887_b returns below zero, and fluid blocks of either kind.
	 * Everything else can be pulled.
	 */
	private boolean canSuckInBlock(IBlockState blockState, BlockPos pos) {
		Block block = blockState.func_177230_c();
		if (block == Blocks.field_150350_a) return false;
		else if ((block == Blocks.field_150331_J || block == Blocks.field_150320_F) && blockState.func_177229_b(BlockPistonBase.field_176320_b)) return false;
		else if (blockState.func_185887_b(this.field_70170_p, pos) < 0) return false;
		else if (block instanceof IFluidBlock || block instanceof BlockLiquid) return false;
		else return true;
	}

	@Override
	public SoundEvent hitSound() {
		return MC4Sounds.DARK_COMBOIMPACT.sound;
	}

	@Override
	public boolean doesEcho() {
		// Only echoes while still in flight; the vortex phase does not.
		return this.field_70173_aa < this.lifetime;
	}

	@Override
	public void onFinalImpact(IntersectData data) {
		// Jumping the counter straight to lifetime starts the vortex at the impact point. Clients
		// run the same pull and radius code off field_70173_aa, so the server broadcasts a
		// TicksAlivePacket built from this entity to tracking clients.
		this.field_70173_aa = this.lifetime;
		if (!this.field_70170_p.field_72995_K) Utils.sendToAllTracking(new TicksAlivePacket(this), this);
	}

	@Override
	public void func_70106_y() {
		// Sets field_70128_L directly without calling the superclass method.
		this.field_70128_L = true;
	}

	@Override
	public byte getLightAuraMode(byte currentMode) {
		return 0;
	}

	@Override
	public byte getDarkAuraMode(byte currentMode) {
		// Current modes of 2 or less become 2, and higher ones become -1.
		return (byte) (currentMode <= 2 ? 2 : -1);
	}

	@Override
	public float getInitialError() {
		return ConfigProperties.INSTANCE.darkBurstScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon() {
		return ConfigProperties.INSTANCE.darkBurstScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError() {
		return ConfigProperties.INSTANCE.darkBurstScatter.continuousError;
	}
}
