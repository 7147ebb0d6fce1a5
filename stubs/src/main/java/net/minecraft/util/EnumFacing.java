// Stand-in for the game's facing (net.minecraft.util.EnumFacing): plain, see README.
package net.minecraft.util;

import net.minecraft.util.math.Vec3i;

public enum EnumFacing implements IStringSerializable
{
	DOWN(1, Axis.Y, new Vec3i(0, -1, 0)),
	UP(0, Axis.Y, new Vec3i(0, 1, 0)),
	NORTH(3, Axis.Z, new Vec3i(0, 0, -1)),
	SOUTH(2, Axis.Z, new Vec3i(0, 0, 1)),
	WEST(5, Axis.X, new Vec3i(-1, 0, 0)),
	EAST(4, Axis.X, new Vec3i(1, 0, 0));

	public static final EnumFacing[] field_82609_l = values();
	public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST};

	private final int field_176759_h;
	private final Axis field_176761_k;
	private final Vec3i field_176757_m;

	EnumFacing(int opposite, Axis axis, Vec3i vec)
	{
		this.field_176759_h = opposite;
		this.field_176761_k = axis;
		this.field_176757_m = vec;
	}

	public int func_82601_c()
	{
		return this.field_176757_m.func_177958_n();
	}

	public int func_96559_d()
	{
		return this.field_176757_m.func_177956_o();
	}

	public int func_82599_e()
	{
		return this.field_176757_m.func_177952_p();
	}

	public Vec3i func_176730_m()
	{
		return this.field_176757_m;
	}

	public EnumFacing func_176734_d()
	{
		return values()[this.field_176759_h];
	}

	/** Turns clockwise about the vertical axis (seen from above). */
	public EnumFacing func_176746_e()
	{
		switch (this)
		{
		case NORTH: return EAST;
		case EAST: return SOUTH;
		case SOUTH: return WEST;
		case WEST: return NORTH;
		default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		}
	}

	public Axis func_176740_k()
	{
		return this.field_176761_k;
	}

	@Override
	public String func_176610_l()
	{
		return this.name().toLowerCase();
	}

	public static enum Axis implements IStringSerializable
	{
		X, Y, Z;

		@Override
		public String func_176610_l()
		{
			return this.name().toLowerCase();
		}
	}
}
