// Stand-in for the maker's library (velranor.api.mcms.math.MathUtils): small working replacement, see README.
package velranor.api.mcms.math;

import org.joml.Vector3d;
import org.joml.Vector3f;

public class MathUtils
{
	public static Vector3d toVector3d(Vector3f vec)
	{
		return new Vector3d(vec.x, vec.y, vec.z);
	}

	/**
	 * Where the line origin + m * direction meets the triangle (x1..z3): m, or null when it misses
	 * the triangle or runs parallel to it (Moller-Trumbore).
	 */
	public static Float rayTrace(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, float ox, float oy, float oz, float dx, float dy, float dz)
	{
		float e1x = x2 - x1, e1y = y2 - y1, e1z = z2 - z1;
		float e2x = x3 - x1, e2y = y3 - y1, e2z = z3 - z1;
		float px = dy * e2z - dz * e2y, py = dz * e2x - dx * e2z, pz = dx * e2y - dy * e2x;
		float det = e1x * px + e1y * py + e1z * pz;
		if (Math.abs(det) < 1e-8f) return null;
		float inv = 1 / det;
		float tx = ox - x1, ty = oy - y1, tz = oz - z1;
		float u = (tx * px + ty * py + tz * pz) * inv;
		if (u < 0 || u > 1) return null;
		float qx = ty * e1z - tz * e1y, qy = tz * e1x - tx * e1z, qz = tx * e1y - ty * e1x;
		float v = (dx * qx + dy * qy + dz * qz) * inv;
		if (v < 0 || u + v > 1) return null;
		return (e2x * qx + e2y * qy + e2z * qz) * inv;
	}
}
