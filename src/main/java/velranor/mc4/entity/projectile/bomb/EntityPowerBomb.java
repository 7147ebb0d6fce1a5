/*
 * A blast region that grows over time. After a 30-tick fuse, explode runs every tick until
 * field_70173_aa reaches 80, when the bomb is removed. Each call sizes a region from 0 up to 9
 * horizontally and 6 vertically around the bomb. It damages every entity except the thrower that
 * APIUtils.intersects places inside those radii. On the server it then damages or removes blocks
 * in the same region. Thrower storage, NBT and rendering follow EntityMorphBallBomb's pattern,
 * written out again here.
 */
package velranor.mc4.entity.projectile.bomb;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.blocks.IBlockDamageable;
import velranor.mc4.api.damage.MetroidDamageSourceIndirect;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.plugin.Plugin;
import velranor.mc4.util.GameruleUtil;
import velranor.mc4.util.Utils;
import velranor.mc4.util.damage.MC4DamageSources;

import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityPowerBomb extends Entity
{
	/**
	 * BOMB plus SUPER, given to IBlockDamageable blocks inside the region.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BOMB, true).setAttributeChain(DamageAttributes.SUPER, true);
	private EntityLivingBase thrower;
	private UUID throwerID;

	public EntityPowerBomb(World world)
	{
		super(world);
	}

	public EntityPowerBomb(World world, double x, double y, double z)
	{
		super(world);
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
	}

	public EntityPowerBomb(World world, EntityLivingBase entity)
	{
		super(world);
		this.setThrower(entity);
		this.field_70165_t = entity.field_70165_t;
		this.field_70163_u = entity.field_70163_u;
		this.field_70161_v = entity.field_70161_v;
	}

	public EntityPowerBomb(World world, EntityLivingBase entity, double x, double y, double z)
	{
		super(world);
		this.setThrower(entity);
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public int func_70070_b() {
		return 255;
	}

	@Override
	public void func_70071_h_() {
		// At tick 80, explode still runs once at full size before func_70106_y.
		if (this.field_70173_aa >= 30) this.explode();
		if (this.field_70173_aa >= 80) this.func_70106_y();
	}

	public void explode()
	{
		// stage rises from 0 at tick 30 to 1 at tick 80; at tick 55 it is 0.5, giving hrad 4.5 and
		// vrad 3.
		double stage = (this.field_70173_aa - 30) / 50.0;
		double hrad = 9 * stage;
		double vrad = 6 * stage;
		double hvrs = hrad / vrad;
		hvrs *= hvrs;
		// The box spans both radii and only gathers candidates; the actual inside test is
		// APIUtils.intersects with hrad and vrad.
		AxisAlignedBB box = new AxisAlignedBB(this.field_70165_t - hrad, this.field_70163_u - vrad, this.field_70161_v - hrad,
				this.field_70165_t + hrad, this.field_70163_u + vrad, this.field_70161_v + hrad);
		List<Entity> list = this.field_70170_p.func_72872_a(Entity.class, box);
		// Keeps the thrower out of the damage loop; when getThrower returns null, the list is left
		// as it is.
		list.remove(this.getThrower());
		for (Entity target : list) {
			if (APIUtils.intersects(this.field_70165_t, this.field_70163_u, this.field_70161_v, hrad, vrad, target.func_174813_aQ())) {
				// field_70172_ad is set to 0 right before each damage call, on every tick the
				// target is inside.
				target.field_70172_ad = 0;
				MetroidDamageSourceIndirect src = MC4DamageSources.causePowerbombDamage(this);
				// Damage uses the configured per-tick amount and runs on both sides, as this loop
				// has no field_72995_K check.
				Utils.damageEntityContinuousAdjust(target, src, ConfigProperties.INSTANCE.powerbombDamagePerTick.val);
				// Non-player targets get field_70159_w, field_70181_x and field_70179_y set to 0
				// on each hit; players keep theirs.
				if (!(target instanceof EntityPlayer)) {
					target.field_70159_w = 0;
					target.field_70181_x = 0;
					target.field_70179_y = 0;
				}
			}
		}
		if (!this.field_70170_p.field_72995_K) {
			float maxResistance = ConfigProperties.INSTANCE.powerbombMaxBlockResistance.val;
			// Ordinary blocks are removed only when GameruleUtil returns true for these rule
			// names; IBlockDamageable blocks are hit either way.
			boolean flag = GameruleUtil.getBoolean(this.field_70170_p.func_82736_K(), "powerBombGriefing", "mobGriefing");
			APIUtils.forEachBlock(this.field_70170_p, box, false, (world, pos, blockState, tile) -> {
				Block block = blockState.func_177230_c();
				// Blocks equal to Blocks.field_150350_a are skipped, and each remaining block's
				// full cube must pass the same radius test as entities.
				if (block != Blocks.field_150350_a && APIUtils.intersects(this.field_70165_t, this.field_70163_u, this.field_70161_v, hrad, vrad, new AxisAlignedBB(pos))) {
					if (block instanceof IBlockDamageable) {
						((IBlockDamageable) block).onDamaged(DAMAGE_TYPE, blockState, world, pos, this, null);
					}
					else if (flag && blockState.func_185887_b(world, pos) >= 0 && block.getExplosionResistance(world, pos, this, null) <= maxResistance) {
						// Removal also needs func_185887_b to be 0 or more and an explosion
						// resistance at or below the configured maximum.
						world.func_175698_g(pos);
					}
				}
				return false;
			});
		}
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		// Restoring the tick count resumes the blast at the same size after a reload.
		this.field_70173_aa = compound.func_74762_e("ticksAlive");
		long throwerMost = compound.func_74763_f("throwerMost");
		long throwerLeast = compound.func_74763_f("throwerLeast");
		this.throwerID = new UUID(throwerMost, throwerLeast);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74768_a("ticksAlive", this.field_70173_aa);
		if (this.throwerID != null) {
			compound.func_74772_a("throwerMost", this.throwerID.getMostSignificantBits());
			compound.func_74772_a("throwerLeast", this.throwerID.getLeastSignificantBits());
		}
	}

	@Override
	public boolean shouldRenderInPass(int pass) {
		return pass == (Plugin.isVivecraft() ? 0 : 1);
	}

	@Override
	protected void func_70088_a()
	{
		this.field_70158_ak = true; //ignoreFrustumCheck
		this.field_70145_X = true; //no clip
		// 18 by 12 is twice the radii reached at tick 80.
		this.func_70105_a(9 * 2, 6 * 2);
	}

	public void setThrower(EntityLivingBase entity)
	{
		this.thrower = entity;
		// Needs a non-null entity, since its UUID is read without a check.
		this.throwerID = entity.func_110124_au();
	}

	public EntityLivingBase getThrower()
	{
		if (this.thrower == null && this.throwerID != null) {
			// Same scan as in EntityMorphBallBomb: a match is returned on each call without being
			// cached.
			for (Entity ent : this.field_70170_p.field_72996_f) {
				if (ent instanceof EntityLivingBase && ent.func_110124_au().equals(this.throwerID)) return (EntityLivingBase) ent;
			}
		}
		return this.thrower;
	}
}
