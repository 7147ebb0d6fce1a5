// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.api.util;

import net.minecraft.util.math.AxisAlignedBB;

/**
 * Small geometry helpers.
 */
public class APIUtils
{
	/**
	 * Squared distance from a point to the nearest point of a box (0 inside it).
	 */
	public static double getMinDisSqr(double x, double y, double z, AxisAlignedBB box)
	{
		double dx = Math.max(Math.max(box.field_72340_a - x, 0), x - box.field_72336_d);
		double dy = Math.max(Math.max(box.field_72338_b - y, 0), y - box.field_72337_e);
		double dz = Math.max(Math.max(box.field_72339_c - z, 0), z - box.field_72334_f);
		return dx * dx + dy * dy + dz * dz;
	}
}
