/*
 * A stationary bomb that waits until field_70173_aa reaches 20. It then explodes once through
 * CustomExplosion, using range, knockback and damage from ConfigProperties, and offers bomb damage
 * to IBlockDamageable blocks at and next to it. The thrower is kept both as an object and as a
 * UUID. Only the UUID and the tick count go to NBT, and getThrower finds the entity again by UUID
 * when the object is missing. EntityCrossBomb reuses explode, the thrower lookup and the NBT code.
 */
package velranor.mc4.entity.projectile.bomb;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.blocks.IBlockDamageable;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.plugin.Plugin;
import velranor.mc4.world.CustomExplosion;

import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityMorphBallBomb extends Entity
{
	/**
	 * Shared attribute set with BOMB enabled, passed both to the explosion and to damageable
	 * blocks so they can react to bomb damage.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BOMB, true);
	private EntityLivingBase thrower;
	private UUID throwerID;

	public EntityMorphBallBomb(World world)
	{
		super(world);
	}

	public EntityMorphBallBomb(World world, double x, double y, double z)
	{
		super(world);
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
	}

	public EntityMorphBallBomb(World world, EntityLivingBase entity)
	{
		super(world);
		this.setThrower(entity);
		this.field_70165_t = entity.field_70165_t;
		this.field_70163_u = entity.field_70163_u;
		this.field_70161_v = entity.field_70161_v;
	}

	public EntityMorphBallBomb(World world, EntityLivingBase entity, double x, double y, double z)
	{
		super(world);
		this.setThrower(entity);
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
	}

	@Override
	public void func_70071_h_() {
		// Does not call super, so the fuse check is the only work done each tick.
		if (this.field_70173_aa >= 20) this.explode();
	}

	public void explode()
	{
		// World damage happens only where field_72995_K is false, while func_70106_y below runs on
		// both sides.
		if (!this.field_70170_p.field_72995_K) {
			CustomExplosion.causeExplosion(this.field_70170_p, this.getThrower(), this.field_70165_t, this.field_70163_u, this.field_70161_v, ConfigProperties.INSTANCE.bombDamage.range, false, false, true, ConfigProperties.INSTANCE.bombKnockback.val, ConfigProperties.INSTANCE.bombDamage.damage, DAMAGE_TYPE);
			BlockPos pos = this.func_180425_c();
			this.doBombDamage(pos);
			// The bomb's own block and its six EnumFacing neighbours are each offered damage,
			// seven positions in all.
			for (EnumFacing facing : EnumFacing.values()) this.doBombDamage(pos.func_177972_a(facing));
		}
		this.func_70106_y();
	}

	private void doBombDamage(BlockPos pos)
	{
		// Only blocks implementing IBlockDamageable react here; any other block is left untouched
		// by this method.
		IBlockState blockState = field_70170_p.func_180495_p(pos);
		if (blockState.func_177230_c() instanceof IBlockDamageable) {
			((IBlockDamageable) blockState.func_177230_c()).onDamaged(DAMAGE_TYPE, blockState, field_70170_p, pos, this, null);
		}
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		// Restoring the tick count keeps the fuse where it was across a reload.
		this.field_70173_aa = compound.func_74762_e("ticksAlive");
		long throwerMost = compound.func_74763_f("throwerMost");
		long throwerLeast = compound.func_74763_f("throwerLeast");
		// Only the UUID is restored; thrower stays null until getThrower finds a matching entity.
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

	public void setThrower(EntityLivingBase entity)
	{
		this.thrower = entity;
		// Passing null clears both fields, so getThrower then returns null.
		this.throwerID = entity == null ? null : entity.func_110124_au();
	}

	public EntityLivingBase getThrower()
	{
		if (this.thrower == null && this.throwerID != null) {
			// Scans field_72996_f on every call while thrower is null; a match is returned but not
			// stored in thrower.
			for (Entity ent : this.field_70170_p.field_72996_f) {
				if (ent instanceof EntityLivingBase && ent.func_110124_au().equals(this.throwerID)) return (EntityLivingBase) ent;
			}
		}
		return this.thrower;
	}

	@Override
	protected void func_70088_a()
	{
		this.field_70158_ak = true; //ignoreFrustumCheck
		this.field_70145_X = true; //no clip
	}

	@Override
	public boolean shouldRenderInPass(int pass) {
		// Renders in pass 0 when Plugin.isVivecraft() is true, otherwise in pass 1 only.
		return pass == (Plugin.isVivecraft() ? 0 : 1);
	}
}
