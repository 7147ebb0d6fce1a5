/*
 * The shooter constructor aims the pulse once and gives it a motion of fixed length. After that,
 * each update runs that tick's motion as a segment against blocks, cuts it short at a block hit,
 * and looks for the nearest living entity along it. An entity hit is damaged on the server, and
 * any hit removes the pulse; with no hit the pulse moves to the segment's end. The shooter is the
 * only state kept, and only in memory.
 */
package velranor.mc4.entity.projectile.misc;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Pulse shot by the CMAMAR: it flies straight from the shooter's eyes along its look, spread a
 * little like an arrow, with no gravity. It hurts the first living entity in its path and ends
 * there, on a block, or after LIFETIME ticks.
 */
public class EntityPulse extends Entity
{
	/**
	 * Blocks moved per tick: the motion is rescaled so that its length is exactly 3.
	 */
	public static final float SPEED = 3.0F;
	/**
	 * Scales the 0.0075 Gaussian jitter on each axis; at 1, a component moves by about 0.0075 (one
	 * standard deviation) before renormalising.
	 */
	public static final float INACCURACY = 1.0F;
	public static final float DAMAGE = 20.0F;
	/**
	 * The pulse is removed once its age passes 100, so at 3 blocks a tick it travels about 300
	 * blocks at most.
	 */
	public static final int LIFETIME = 100;

	/**
	 * Null for a pulse made from the world alone; damage is then credited to the pulse itself.
	 */
	@Nullable
	private EntityLivingBase shooter;

	public EntityPulse(World world)
	{
		super(world);
		// This box, swept along the motion, bounds each tick's entity search.
		this.func_70105_a(0.5F, 0.5F);
	}

	public EntityPulse(World world, EntityLivingBase shooter)
	{
		this(world);
		this.shooter = shooter;
		// Starts 0.1 below the shooter's eye height, facing the shooter's rotation.
		this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e() - 0.1D, shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
		float yaw = shooter.field_70177_z * (float) Math.PI / 180.0F;
		float pitch = shooter.field_70125_A * (float) Math.PI / 180.0F;
		// Unit direction from yaw and pitch in radians: yaw 0 and pitch 0 give (0, 0, 1), and
		// pitch 90 gives (0, -1, 0), straight down.
		double x = -MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch);
		double y = -MathHelper.func_76126_a(pitch);
		double z = MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch);
		// The same spread as an arrow shot at full draw.
		x += this.field_70146_Z.nextGaussian() * 0.0075D * INACCURACY;
		y += this.field_70146_Z.nextGaussian() * 0.0075D * INACCURACY;
		z += this.field_70146_Z.nextGaussian() * 0.0075D * INACCURACY;
		// Dividing by the length after the jitter keeps the speed at SPEED whatever the spread.
		double length = Math.sqrt(x * x + y * y + z * z);
		this.field_70159_w = x / length * SPEED;
		this.field_70181_x = y / length * SPEED;
		this.field_70179_y = z / length * SPEED;
		// Rotation is taken from the final, jittered motion by atan2, and the same value goes to
		// both fields of each pair.
		this.field_70126_B = this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
		this.field_70127_C = this.field_70125_A = (float) (Math.atan2(this.field_70181_x, Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y)) * 180.0D / Math.PI);
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (this.field_70173_aa > LIFETIME)
		{
			this.func_70106_y();
			return;
		}
		// One tick's path, from the current position to the position plus the motion.
		Vec3d start = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		Vec3d end = new Vec3d(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		RayTraceResult blockHit = this.field_70170_p.func_72933_a(start, end);
		// A block hit shortens the path to the hit point, so entities beyond the block can't be
		// struck.
		if (blockHit != null) end = blockHit.field_72307_f;
		EntityLivingBase hit = null;
		double hitDistance = Double.MAX_VALUE;
		// Candidates meet the box swept along the motion and grown by 1 on each side; the pulse
		// itself is excluded.
		List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_186662_g(1.0D));
		for (Entity entity : list)
		{
			// The shooter is skipped while the age is under 5, so the pulse doesn't strike them as
			// it leaves their eyes; later it can.
			if (!(entity instanceof EntityLivingBase) || (entity == this.shooter && this.field_70173_aa < 5)) continue;
			// Boxes grown by 0.3 make the thin path easier to land. The closest intercept wins:
			// entities met at 1.2 and 2.5 blocks give the one at 1.2.
			RayTraceResult intercept = entity.func_174813_aQ().func_186662_g(0.3D).func_72327_a(start, end);
			if (intercept != null && start.func_72438_d(intercept.field_72307_f) < hitDistance)
			{
				hit = (EntityLivingBase) entity;
				hitDistance = start.func_72438_d(intercept.field_72307_f);
			}
		}
		if (hit != null)
		{
			// Damage is dealt only on the server; the pulse is the direct source, and the shooter,
			// or the pulse when there is none, is the one credited.
			if (!this.field_70170_p.field_72995_K) hit.func_70097_a(new EntityDamageSourceIndirect("cmamar", this, this.shooter == null ? this : this.shooter), DAMAGE);
			this.func_70106_y();
		}
		else if (blockHit != null) this.func_70106_y();
		else this.func_70107_b(end.field_72450_a, end.field_72448_b, end.field_72449_c);
	}

	/**
	 * Nothing is read here, so a reloaded pulse has no shooter.
	 */
	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
	}
}
