/*
 * A much larger growing blast. From tick 0 up to tick 99, explode runs every tick, with radii
 * rising from 0 to just under 150 horizontally and 100 vertically. At tick 100 the bomb is removed
 * without a final blast. On the server, MC4Sounds.THERONIAN_BOMB plays once at tick 1. Each call
 * damages entities other than the thrower inside the region. On the server it also hits
 * IBlockDamageable blocks, or removes ordinary ones when the gamerule allows. The thrower, NBT and
 * rendering code repeat EntityPowerBomb's.
 */
package velranor.mc4.entity.projectile.bomb;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.blocks.IBlockDamageable;
import velranor.mc4.api.damage.MetroidDamageSourceIndirect;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;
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

public class EntityTheronianBomb extends Entity
{
	/**
	 * BOMB plus GUARANTEED, given to IBlockDamageable blocks in the region.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BOMB, true).setAttributeChain(DamageAttributes.GUARANTEED, true);
	private EntityLivingBase thrower;
	private UUID throwerID;

	public EntityTheronianBomb(World world)
	{
		super(world);
	}

	public EntityTheronianBomb(World world, double x, double y, double z)
	{
		super(world);
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
	}

	public EntityTheronianBomb(World world, EntityLivingBase entity)
	{
		super(world);
		this.setThrower(entity);
		this.field_70165_t = entity.field_70165_t;
		this.field_70163_u = entity.field_70163_u;
		this.field_70161_v = entity.field_70161_v;
	}

	public EntityTheronianBomb(World world, EntityLivingBase entity, double x, double y, double z)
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
		// The removal check comes first, so tick 100 and later never explode; the >= 0 branch
		// skips explode while field_70173_aa is negative.
		if (this.field_70173_aa >= 100) this.func_70106_y();
		else if (this.field_70173_aa >= 0) {
			// Fires only at exactly tick 1 and only on the server, with the arguments 200F and 1F.
			if (!this.field_70170_p.field_72995_K && this.field_70173_aa == 1) {
				this.func_184185_a(MC4Sounds.THERONIAN_BOMB.sound, 200F, 1F);
			}
			this.explode();
		}
	}

	public void explode()
	{
		// At tick 50, stage is 0.5, giving hrad 75 and vrad 50; the largest radii, at tick 99, are
		// 148.5 and 99.
		double stage = (this.field_70173_aa) / 100.0;
		double hrad = 150 * stage;
		double vrad = 100 * stage;
		// The box only gathers candidates; APIUtils.intersects with both radii decides who and
		// what is inside.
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
				MetroidDamageSourceIndirect src = MC4DamageSources.causeTheronianBombDamage(this);
				// The per-tick amount comes from theronianBombDamagePerTick, and this runs on both
				// sides since the loop has no field_72995_K check.
				Utils.damageEntityContinuousAdjust(target, src, ConfigProperties.INSTANCE.theronianBombDamagePerTick.val);
				// Non-player targets get these three fields set to 0 on each hit; players keep
				// theirs.
				if (!(target instanceof EntityPlayer)) {
					target.field_70159_w = 0;
					target.field_70181_x = 0;
					target.field_70179_y = 0;
				}
			}
		}
		if (!this.field_70170_p.field_72995_K) {
			float maxResistance = ConfigProperties.INSTANCE.theronianBombMaxBlockResistance.val;
			// Only the removal of ordinary blocks depends on this flag; IBlockDamageable blocks
			// are hit regardless.
			boolean flag = GameruleUtil.getBoolean(this.field_70170_p.func_82736_K(), "theronianBombGriefing", "mobGriefing");
			APIUtils.forEachBlock(this.field_70170_p, box, false, (world, pos, blockState, tile) -> {
				Block block = blockState.func_177230_c();
				// Blocks equal to Blocks.field_150350_a are skipped, and each other block's full
				// cube must pass the radius test.
				if (block != Blocks.field_150350_a && APIUtils.intersects(this.field_70165_t, this.field_70163_u, this.field_70161_v, hrad, vrad, new AxisAlignedBB(pos))) {
					if (block instanceof IBlockDamageable) {
						((IBlockDamageable) block).onDamaged(DAMAGE_TYPE, blockState, world, pos, this, null);
					}
					else if (flag && blockState.func_185887_b(world, pos) >= 0 && block.getExplosionResistance(world, pos, this, null) <= maxResistance) {
						// Reached only with the flag set, func_185887_b at 0 or more and an
						// explosion resistance no higher than theronianBombMaxBlockResistance.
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
		// 300 by 200 is twice the radius factors 150 and 100.
		this.func_70105_a(150 * 2, 100 * 2);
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
			// Scans field_72996_f on each call while thrower is null; a match is returned but not
			// cached.
			for (Entity ent : this.field_70170_p.field_72996_f) {
				if (ent instanceof EntityLivingBase && ent.func_110124_au().equals(this.throwerID)) return (EntityLivingBase) ent;
			}
		}
		return this.thrower;
	}
}
