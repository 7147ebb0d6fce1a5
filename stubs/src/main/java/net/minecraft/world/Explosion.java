// Stand-in for the game's explosion (net.minecraft.world.Explosion): plain, see README.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** Holds the blast's world, place, size, source and affected blocks; the two phases do nothing here. */
public class Explosion
{
	protected final boolean field_77286_a;
	protected final boolean field_82755_b;
	protected final Random field_77290_i = new Random();
	protected final World field_77287_j;
	protected final double field_77284_b;
	protected final double field_77285_c;
	protected final double field_77282_d;
	protected final Entity field_77283_e;
	protected final float field_77280_f;
	protected final List<BlockPos> field_77281_g = new ArrayList<>();
	protected final Map<EntityPlayer, Vec3d> field_77288_k = new HashMap<>();

	public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size, boolean flaming, boolean smoking)
	{
		this.field_77287_j = world;
		this.field_77283_e = exploder;
		this.field_77280_f = size;
		this.field_77284_b = x;
		this.field_77285_c = y;
		this.field_77282_d = z;
		this.field_77286_a = flaming;
		this.field_82755_b = smoking;
	}

	public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size, List<BlockPos> affected)
	{
		this(world, exploder, x, y, z, size, false, true, affected);
	}

	public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size, boolean flaming, boolean smoking, List<BlockPos> affected)
	{
		this(world, exploder, x, y, z, size, flaming, smoking);
		this.field_77281_g.addAll(affected);
	}

	/**
	 * The game's first phase gathers the blocks in reach and hurts and pushes entities.
	 */
	public void func_77278_a()
	{
	}

	public void func_77279_a(boolean spawnParticles)
	{
	}

	@Nullable
	public EntityLivingBase func_94613_c()
	{
		// Only an exploder that is itself living counts here, while the game also gives the placer
		// of primed TNT.
		return this.field_77283_e instanceof EntityLivingBase ? (EntityLivingBase) this.field_77283_e : null;
	}
}
