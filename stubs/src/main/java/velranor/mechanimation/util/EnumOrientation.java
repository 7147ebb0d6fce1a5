// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.util;

import org.joml.Matrix4d;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.Vec3i;

/**
 * The 24 ways to turn a machine, named UP_FORWARD: up and forward are at right angles.
 * transformation turns the model's frame (up +Y, forward +Z) into this one, so UP_SOUTH is none.
 */
public enum EnumOrientation
{
	UP_NORTH(EnumFacing.UP, EnumFacing.NORTH), UP_SOUTH(EnumFacing.UP, EnumFacing.SOUTH), UP_WEST(EnumFacing.UP, EnumFacing.WEST), UP_EAST(EnumFacing.UP, EnumFacing.EAST),
	DOWN_NORTH(EnumFacing.DOWN, EnumFacing.NORTH), DOWN_SOUTH(EnumFacing.DOWN, EnumFacing.SOUTH), DOWN_WEST(EnumFacing.DOWN, EnumFacing.WEST), DOWN_EAST(EnumFacing.DOWN, EnumFacing.EAST),
	NORTH_UP(EnumFacing.NORTH, EnumFacing.UP), NORTH_DOWN(EnumFacing.NORTH, EnumFacing.DOWN), NORTH_WEST(EnumFacing.NORTH, EnumFacing.WEST), NORTH_EAST(EnumFacing.NORTH, EnumFacing.EAST),
	SOUTH_UP(EnumFacing.SOUTH, EnumFacing.UP), SOUTH_DOWN(EnumFacing.SOUTH, EnumFacing.DOWN), SOUTH_WEST(EnumFacing.SOUTH, EnumFacing.WEST), SOUTH_EAST(EnumFacing.SOUTH, EnumFacing.EAST),
	WEST_UP(EnumFacing.WEST, EnumFacing.UP), WEST_DOWN(EnumFacing.WEST, EnumFacing.DOWN), WEST_NORTH(EnumFacing.WEST, EnumFacing.NORTH), WEST_SOUTH(EnumFacing.WEST, EnumFacing.SOUTH),
	EAST_UP(EnumFacing.EAST, EnumFacing.UP), EAST_DOWN(EnumFacing.EAST, EnumFacing.DOWN), EAST_NORTH(EnumFacing.EAST, EnumFacing.NORTH), EAST_SOUTH(EnumFacing.EAST, EnumFacing.SOUTH);

	public final EnumFacing up, forward;
	public final Matrix4d transformation;

	private EnumOrientation(EnumFacing up, EnumFacing forward)
	{
		this.up = up;
		this.forward = forward;
		Vec3i u = up.func_176730_m(), f = forward.func_176730_m(), x = u.func_177955_d(f);
		this.transformation = new Matrix4d(
				x.func_177958_n(), x.func_177956_o(), x.func_177952_p(), 0,
				u.func_177958_n(), u.func_177956_o(), u.func_177952_p(), 0,
				f.func_177958_n(), f.func_177956_o(), f.func_177952_p(), 0,
				0, 0, 0, 1);
	}

	/**
	 * The orientation with the given up and forward, or def when they are not at right angles.
	 */
	public static EnumOrientation getOrientation(EnumFacing up, EnumFacing forward, EnumOrientation def)
	{
		for (EnumOrientation orientation : values()) if (orientation.up == up && orientation.forward == forward) return orientation;
		return def;
	}
}
