/*
 * Clips the segment from orig to far = orig + dir against axis-aligned boxes using the slab
 * method, with t going from 0 at orig to 1 at far. All three tests follow one pattern. They reject
 * when a zero direction component leaves the origin outside that slab, and pin t to 0 or 1 when an
 * endpoint is already inside. They then tighten tNear and tFar axis by axis, stopping once entry
 * passes 1 or exit drops below 0. They differ only in what they return.
 */
package velranor.mc4.api.util;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;

import org.joml.Vector3d;

public class Ray
{
	final public Vector3d orig, dir, invDir, far;
	final public boolean signX, signY, signZ;
	final public double length;
	
	public Ray(Vector3d root, Vector3d dir)
	{
		this.orig = root;
		this.dir = dir;
		// A zero component gets 0 rather than infinity; every test skips that axis and checks its
		// slab directly, so the 0 is never used.
		this.invDir = new Vector3d(dir.x == 0 ? 0 : 1.0D / dir.x, dir.y == 0 ? 0 : 1.0D / dir.y, dir.z == 0 ? 0 : 1.0D / dir.z);
		// Adding into a fresh vector leaves root unchanged; orig and dir themselves keep the
		// caller's vectors.
		this.far = root.add(dir, new Vector3d());
		// A negative component means the ray meets that axis's max plane first, so these flags
		// choose the entry and exit planes.
		this.signX = dir.x < 0.0D;
		this.signY = dir.y < 0.0D;
		this.signZ = dir.z < 0.0D;
		// Length of dir, which is also the segment's length because t only spans 0 to 1.
		length = Math.sqrt(dir.x * dir.x + dir.y * dir.y + dir.z * dir.z);
	}

	public Ray(double x, double y, double z, double dx, double dy, double dz){
		this(new Vector3d(x, y, z), new Vector3d(dx, dy, dz));
	}
	
	public Ray(Vec3d root, Vec3d dir){
		this(root.field_72450_a, root.field_72448_b, root.field_72449_c, dir.field_72450_a, dir.field_72448_b, dir.field_72449_c);
	}
	
	public IntersectData intersectPointsLength(AxisAlignedBB box)
	{
		return intersectPointsLength(box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f);
	}
	
	/**
	 * Returns null on a miss. Otherwise hitLength is tNear, the fraction of the segment travelled
	 * before entry, not a world distance.
	 */
	public IntersectData intersectPointsLength(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		double l1, l2;
		double tNear = Double.NEGATIVE_INFINITY;
		double tFar = Double.POSITIVE_INFINITY;
		EnumFacing sideNear = null, sideFar = null;
		boolean insideNear, insideFar;
		// With no movement on x, the ray stays in one x slab for its whole length, so it either
		// lies within minX..maxX or can never touch the box.
		if (this.dir.x == 0.0D)
		{
			if (this.orig.x < minX || this.orig.x > maxX)
			{
				return null;
			}
		}
		if (this.dir.y == 0.0D)
		{
			if (this.orig.y < minY || this.orig.y > maxY)
			{
				return null;
			}
		}
		if (this.dir.z == 0.0D)
		{
			if (this.orig.z < minZ || this.orig.z > maxZ)
			{
				return null;
			}
		}
		// An origin inside the box pins entry at t = 0 and leaves sideNear null, since no face was
		// crossed.
		if (this.orig.x >= minX && this.orig.x <= maxX && this.orig.y >= minY && this.orig.y <= maxY && this.orig.z >= minZ && this.orig.z <= maxZ)
		{
			tNear = 0.0D;
			insideNear = true;
		}
		else
		{
			insideNear = false;
		}
		// In the same way, a far end inside the box pins exit at t = 1 with a null sideFar.
		if (this.far.x >= minX && this.far.x <= maxX && this.far.y >= minY && this.far.y <= maxY && this.far.z >= minZ && this.far.z <= maxZ)
		{
			tFar = 1.0D;
			insideFar = true;
		}
		else
		{
			insideFar = false;
		}
		if (this.dir.x != 0.0D)
		{
			if (!insideNear)
			{
				// Example: orig (0,0,0), dir (10,0,0), box x 2..4 and y, z -1..1. Here l1 = 2 *
				// 0.1 = 0.2 and l2 = 0.4, which gives entry (2,0,0) on WEST and exit (4,0,0) on
				// EAST.
				l1 = ((this.signX ? maxX : minX) - this.orig.x) * this.invDir.x;
				// Because the comparison is strict, when two axes give the same entry t, as on an
				// edge, the face from the earlier axis (x, then y, then z) is kept.
				if (l1 > tNear)
				{
					// Entry past t = 1 means the box starts beyond far.
					if (l1 > 1.0D)
					{
						return null;
					}
					sideNear = this.signX ? EnumFacing.EAST : EnumFacing.WEST;
					tNear = l1;
				}
			}
			if (!insideFar)
			{
				l2 = ((this.signX ? minX : maxX) - this.orig.x) * this.invDir.x;
				if (l2 < tFar)
				{
					// Exit before t = 0 means the box lies wholly behind orig.
					if (l2 < 0.0D)
					{
						return null;
					}
					sideFar = this.signX ? EnumFacing.WEST : EnumFacing.EAST;
					tFar = l2;
				}
			}
		}
		if (this.dir.y != 0.0D)
		{
			if (!insideNear)
			{
				l1 = ((this.signY ? maxY : minY) - this.orig.y) * this.invDir.y;
				if (l1 > tNear)
				{
					if (l1 > 1.0D)
					{
						return null;
					}
					sideNear = this.signY ? EnumFacing.UP : EnumFacing.DOWN;
					tNear = l1;
				}
			}
			if (!insideFar)
			{
				l2 = ((this.signY ? minY : maxY) - this.orig.y) * this.invDir.y;
				if (l2 < tFar)
				{
					if (l2 < 0.0D)
					{
						return null;
					}
					sideFar = this.signY ? EnumFacing.DOWN : EnumFacing.UP;
					tFar = l2;
				}
			}
		}
		if (this.dir.z != 0.0D)
		{
			if (!insideNear)
			{
				l1 = ((this.signZ ? maxZ : minZ) - this.orig.z) * this.invDir.z;
				if (l1 > tNear)
				{
					if (l1 > 1.0D)
					{
						return null;
					}
					sideNear = this.signZ ? EnumFacing.SOUTH : EnumFacing.NORTH;
					tNear = l1;
				}
			}
			if (!insideFar)
			{
				l2 = ((this.signZ ? minZ : maxZ) - this.orig.z) * this.invDir.z;
				if (l2 < tFar)
				{
					if (l2 < 0.0D)
					{
						return null;
					}
					sideFar = this.signZ ? EnumFacing.NORTH : EnumFacing.SOUTH;
					tFar = l2;
				}
			}
		}
		// tFar >= tNear rejects slabs that never overlap. For dir (10,10,0) and a box x 2..4, y
		// 6..8, x gives 0.2..0.4 and y gives 0.6..0.8, so tNear 0.6 exceeds tFar 0.4 and the
		// result is null.
		return tFar <= 1.0D && tNear >= 0.0D && tFar >= tNear ? new IntersectData(new Vec3d(this.orig.x + dir.x * tNear, this.orig.y + dir.y * tNear, this.orig.z + dir.z * tNear), sideNear, new Vec3d(this.orig.x + dir.x * tFar, this.orig.y + dir.y * tFar, this.orig.z + dir.z * tFar), sideFar, tNear) : null;
	}
	
	public HitData intersectPoints(AxisAlignedBB box)
	{
		return intersectPoints(box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f);
	}
	
	/**
	 * Same clipping as intersectPointsLength, but only the entry point and face are kept, so no
	 * exit face is tracked.
	 */
	public HitData intersectPoints(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		double l1, l2;
		EnumFacing sideNear = null;
		double tNear = Double.NEGATIVE_INFINITY;
		double tFar = Double.POSITIVE_INFINITY;
		boolean insideNear, insideFar;
		if (this.dir.x == 0.0D)
		{
			if (this.orig.x < minX || this.orig.x > maxX)
			{
				return null;
			}
		}
		if (this.dir.y == 0.0D)
		{
			if (this.orig.y < minY || this.orig.y > maxY)
			{
				return null;
			}
		}
		if (this.dir.z == 0.0D)
		{
			if (this.orig.z < minZ || this.orig.z > maxZ)
			{
				return null;
			}
		}
		if (this.orig.x >= minX && this.orig.x <= maxX && this.orig.y >= minY && this.orig.y <= maxY && this.orig.z >= minZ && this.orig.z <= maxZ)
		{
			tNear = 0.0D;
			insideNear = true;
		}
		else
		{
			insideNear = false;
		}
		if (this.far.x >= minX && this.far.x <= maxX && this.far.y >= minY && this.far.y <= maxY && this.far.z >= minZ && this.far.z <= maxZ)
		{
			tFar = 1.0D;
			insideFar = true;
		}
		else
		{
			insideFar = false;
		}
		if (this.dir.x != 0.0D)
		{
			if (!insideNear)
			{
				l1 = ((this.signX ? maxX : minX) - this.orig.x) * this.invDir.x;
				if (l1 > tNear)
				{
					if (l1 > 1.0D)
					{
						return null;
					}
					sideNear = this.signX ? EnumFacing.EAST : EnumFacing.WEST;
					tNear = l1;
				}
			}
			if (!insideFar)
			{
				l2 = ((this.signX ? minX : maxX) - this.orig.x) * this.invDir.x;
				if (l2 < tFar)
				{
					if (l2 < 0.0D)
					{
						return null;
					}
					tFar = l2;
				}
			}
		}
		if (this.dir.y != 0.0D)
		{
			if (!insideNear)
			{
				l1 = ((this.signY ? maxY : minY) - this.orig.y) * this.invDir.y;
				if (l1 > tNear)
				{
					if (l1 > 1.0D)
					{
						return null;
					}
					sideNear = this.signY ? EnumFacing.UP : EnumFacing.DOWN;
					tNear = l1;
				}
			}
			if (!insideFar)
			{
				l2 = ((this.signY ? minY : maxY) - this.orig.y) * this.invDir.y;
				if (l2 < tFar)
				{
					if (l2 < 0.0D)
					{
						return null;
					}
					tFar = l2;
				}
			}
		}
		if (this.dir.z != 0.0D)
		{
			if (!insideNear)
			{
				l1 = ((this.signZ ? maxZ : minZ) - this.orig.z) * this.invDir.z;
				if (l1 > tNear)
				{
					if (l1 > 1.0D)
					{
						return null;
					}
					sideNear = this.signZ ? EnumFacing.SOUTH : EnumFacing.NORTH;
					tNear = l1;
				}
			}
			if (!insideFar)
			{
				l2 = ((this.signZ ? minZ : maxZ) - this.orig.z) * this.invDir.z;
				if (l2 < tFar)
				{
					if (l2 < 0.0D)
					{
						return null;
					}
					tFar = l2;
				}
			}
		}
		// When orig starts inside the box the entry face is null, which HitData turns into a null
		// hitNormal.
		return tFar <= 1.0D && tNear >= 0.0D && tFar >= tNear ? new HitData(new Vector3d(this.orig.x + dir.x * tNear, this.orig.y + dir.y * tNear, this.orig.z + dir.z * tNear), sideNear, tNear) : null;
	}
	
	public boolean intersects(AxisAlignedBB box)
	{
		return intersects(box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f);
	}
	
	/**
	 * Boolean form of the same test. It builds no points or faces, so an endpoint inside the box
	 * answers true at once.
	 */
	public boolean intersects(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		double l1, l2;
		double tNear = Double.NEGATIVE_INFINITY;
		double tFar = Double.POSITIVE_INFINITY;
		if (this.dir.x == 0.0D)
		{
			if (this.orig.x < minX || this.orig.x > maxX)
			{
				return false;
			}
		}
		if (this.dir.y == 0.0D)
		{
			if (this.orig.y < minY || this.orig.y > maxY)
			{
				return false;
			}
		}
		if (this.dir.z == 0.0D)
		{
			if (this.orig.z < minZ || this.orig.z > maxZ)
			{
				return false;
			}
		}
		if (this.orig.x >= minX && this.orig.x <= maxX && this.orig.y >= minY && this.orig.y <= maxY && this.orig.z >= minZ && this.orig.z <= maxZ)
		{
			return true;
		}
		else if (this.far.x >= minX && this.far.x <= maxX && this.far.y >= minY && this.far.y <= maxY && this.far.z >= minZ && this.far.z <= maxZ)
		{
			return true;
		}
		// No inside flags are needed here, since the endpoint checks have already returned, so
		// both planes are evaluated on each moving axis.
		if (this.dir.x != 0.0D)
		{
			l1 = ((this.signX ? maxX : minX) - this.orig.x) * this.invDir.x;
			if (l1 > tNear)
			{
				if (l1 > 1.0D)
				{
					return false;
				}
				tNear = l1;
			}
			l2 = ((this.signX ? minX : maxX) - this.orig.x) * this.invDir.x;
			if (l2 < tFar)
			{
				if (l2 < 0.0D)
				{
					return false;
				}
				tFar = l2;
			}
		}
		if (this.dir.y != 0.0D)
		{
			l1 = ((this.signY ? maxY : minY) - this.orig.y) * this.invDir.y;
			if (l1 > tNear)
			{
				if (l1 > 1.0D)
				{
					return false;
				}
				tNear = l1;
			}
			l2 = ((this.signY ? minY : maxY) - this.orig.y) * this.invDir.y;
			if (l2 < tFar)
			{
				if (l2 < 0.0D)
				{
					return false;
				}
				tFar = l2;
			}
		}
		if (this.dir.z != 0.0D)
		{
			l1 = ((this.signZ ? maxZ : minZ) - this.orig.z) * this.invDir.z;
			if (l1 > tNear)
			{
				if (l1 > 1.0D)
				{
					return false;
				}
				tNear = l1;
			}
			l2 = ((this.signZ ? minZ : maxZ) - this.orig.z) * this.invDir.z;
			if (l2 < tFar)
			{
				if (l2 < 0.0D)
				{
					return false;
				}
				tFar = l2;
			}
		}
		// Same overlap rule as the other tests, without building a result object.
		return tFar <= 1.0D && tNear >= 0.0D && tFar >= tNear;
	}
	
    @Override
    public String toString()
    {
    	return "Ray from " + orig.x + ", " + orig.y + ", " + orig.z + " along " + dir.x + ", " + dir.y + ", " + dir.z;
    }
}
