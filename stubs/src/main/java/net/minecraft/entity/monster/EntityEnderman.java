// Stand-in for the game's enderman (net.minecraft.entity.monster.EntityEnderman): plain, see README.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.world.World;

public class EntityEnderman extends EntityLiving implements IMob
{
	public EntityEnderman(World world)
	{
		super(world);
	}

	/** A projectile's hit sends it away (up to 64 tries) unhurt; a hit it can't get away from hurts. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (source instanceof EntityDamageSourceIndirect) for (int i = 0; i < 64; i++) if (this.func_70820_n()) return false;
		return super.func_70097_a(source, amount);
	}

	/** Teleports to a random place up to 32 blocks away; whether it went. */
	protected boolean func_70820_n()
	{
		return this.func_70825_j(this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * 64.0D, this.field_70163_u + (this.field_70146_Z.nextInt(64) - 32), this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * 64.0D);
	}

	/** Moves to x, y, z when its body fits there (no block's box in the way); whether it went. */
	private boolean func_70825_j(double x, double y, double z)
	{
		// Unlike the game, there is no ender teleport event and no search for ground to stand on.
		if (!this.field_70170_p.func_184144_a(this, this.func_174813_aQ().func_72317_d(x - this.field_70165_t, y - this.field_70163_u, z - this.field_70161_v)).isEmpty()) return false;
		this.func_70107_b(x, y, z);
		return true;
	}
}
