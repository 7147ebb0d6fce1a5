// Stand-in for the game's ray hit (net.minecraft.util.math.RayTraceResult): plain, see README.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult
{
	private BlockPos field_178783_e;
	public Type field_72313_a;
	public EnumFacing field_178784_b;
	public Vec3d field_72307_f;

	public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos)
	{
		this(Type.BLOCK, hitVec, side, pos);
	}

	public RayTraceResult(Vec3d hitVec, EnumFacing side)
	{
		this(Type.BLOCK, hitVec, side, new BlockPos(0, 0, 0));
	}

	public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos)
	{
		this.field_72313_a = type;
		this.field_178783_e = pos;
		this.field_178784_b = side;
		this.field_72307_f = new Vec3d(hitVec.field_72450_a, hitVec.field_72448_b, hitVec.field_72449_c);
	}

	/**
	 * The entity argument is dropped here, while the game keeps it as the hit entity.
	 */
	public RayTraceResult(Entity entity, Vec3d hitVec)
	{
		this.field_72313_a = Type.ENTITY;
		this.field_72307_f = hitVec;
	}

	public BlockPos func_178782_a()
	{
		return this.field_178783_e;
	}

	public static enum Type
	{
		MISS, BLOCK, ENTITY;
	}
}
