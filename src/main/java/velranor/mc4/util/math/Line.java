/*
 * Models a 3D segment from p1 to p2 and tests it against axis-aligned boxes by the slab method,
 * where a point on it is p1 + t * dir with t from 0 to 1. set and updatePositions derive dir, its
 * reciprocal, per-axis signs and length from the endpoints, and the three intersection methods
 * read these cached values. A static pool of weak references lets callers hand lines to free and
 * get them back, reset, from of, while the garbage collector can still reclaim pooled lines.
 */
package velranor.mc4.util.math;

import velranor.mc4.api.util.HitData;
import velranor.mc4.api.util.IntersectData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;

import org.apache.commons.lang3.tuple.Pair;
import org.joml.Matrix4d;
import org.joml.Vector3d;

public class Line
{
	/**
	 * Held weakly, so a freed line with no other references can still be collected, which leaves a
	 * cleared reference in the list.
	 */
	private static final List<WeakReference<Line>> FREE = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Time of the last sweep of cleared references; it is read and written only inside the
	 * synchronized of.
	 */
	private static long lastEmpty = System.currentTimeMillis();

	public static synchronized Line of(Vector3d p1, Vector3d p2)
	{
		// Cleared references are swept at most once per 10000 ms. Between sweeps they stay in the
		// list and are skipped by the filter below.
		if (System.currentTimeMillis() - lastEmpty >= 10000)
		{
			for (int i = 0; i < FREE.size(); i++)
			{
				// i-- undoes the index shift caused by remove, so the element that moves into slot
				// i is still checked.
				if (FREE.get(i).get() == null) FREE.remove(i--);
			}
			lastEmpty = System.currentTimeMillis();
		}
		try 
		{
			// findFirst keeps list order even on a parallel stream, so the earliest live line is
			// taken. get throws NoSuchElementException when none is live, which sends control to
			// the catch. Capturing the strong reference in the pair keeps the line from being
			// collected between the filter and its use.
			Pair<WeakReference<Line>, Line> pair = FREE.parallelStream().map(ref -> Pair.of(ref, ref.get())).filter(p -> p.getRight() != null).findFirst().get();
			// WeakReference does not override equals, so this removes exactly the entry the line
			// came from.
			FREE.remove(pair.getLeft());
			Line line = pair.getRight();
			// set copies the coordinates into the line's own vectors, so the caller's p1 and p2
			// are not kept.
			line.set(p1, p2);
			return line;
		}
		catch (NoSuchElementException e)
		{
			return new Line(p1, p2);
		}
	}

	/**
	 * After free, the caller should drop the line, since of may return this same object to another
	 * caller and overwrite its points.
	 */
	public static synchronized void free(Line line)
	{
		FREE.add(new WeakReference<Line>(line));
	}

	/**
	 * dir, invDir, the signs and length are recomputed from p1 and p2 only in updatePositions, so
	 * writing these public fields directly leaves the cached values stale.
	 */
	public Vector3d p1 = new Vector3d();
	public Vector3d p2 = new Vector3d();
	public Vector3d dir = new Vector3d();
	public Vector3d invDir = new Vector3d();
	private double length;
	/**
	 * True where dir is negative on that axis; this picks which face of each slab is crossed
	 * first.
	 */
	private boolean signX, signY, signZ;

	private Line(Vector3d p1, Vector3d p2)
	{
		set(p1, p2);
	}

	public void transform(Matrix4d mat)
	{
		// transformPosition rewrites each endpoint in place, including translation. The derived
		// values are rebuilt afterwards because rotation or scale changes dir.
		mat.transformPosition(p1);
		mat.transformPosition(p2);
		updatePositions();
	}

	@Override
	public Line clone()
	{
		// The constructor copies through set, so the clone shares no vectors with this line.
		return new Line(p1, p2);
	}

	public Line cloneTranslate(double x, double y, double z)
	{
		// The four-argument add writes into the fresh vector it is given and leaves this line's
		// endpoints unchanged.
		return new Line(p1.add(x, y, z, new Vector3d()), p2.add(x, y, z, new Vector3d()));
	}

	/**
	 * Moving both endpoints by the same offset leaves dir, invDir, the signs and length unchanged,
	 * so updatePositions is not needed here.
	 */
	public void translate(double x, double y, double z)
	{
		p1.add(x, y, z);
		p2.add(x, y, z);
	}

	private void set(Vector3d p1, Vector3d p2)
	{
		this.p1.set(p1);
		this.p2.set(p2);
		updatePositions();
	}

	private void updatePositions()
	{
		// dir is p2 - p1 and is not normalised, so t = 1 lands exactly on p2, and length is its
		// Euclidean norm.
		dir.set(p2).sub(p1);
		// An axis with a zero component gets an infinite reciprocal, which the slab tests never use.
		invDir.set(1/dir.x, 1/dir.y, 1/dir.z);
		signX = dir.x < 0;
		signY = dir.y < 0;
		signZ = dir.z < 0;
		this.length = dir.length();
	}

	public double length()
	{
		return length;
	}

	public IntersectData intersectPointsLength(AxisAlignedBB box)
	{
		// Passes the box's six fields, in order, as the min and max arguments of the numeric
		// overload.
		return intersectPointsLength(box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f);
	}

	/**
	 * The result holds the entry point and face, the exit point and face, and tNear. Example: p1 =
	 * (0, 0.5, 0.5), p2 = (2, 0.5, 0.5) and a box spanning x 1..3 and y, z 0..1 give dir = (2, 0,
	 * 0). p2 is inside, so tFar = 1. The x entry is (1 - 0) * 0.5 = 0.5 across WEST, and y and z
	 * are skipped. This yields the near point (1, 0.5, 0.5), the far point p2 and a null far face.
	 */
	public IntersectData intersectPointsLength(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		double tNear = Double.NEGATIVE_INFINITY;
		double tFar = Double.POSITIVE_INFINITY;
		EnumFacing sideNear = null;
		EnumFacing sideFar = null;
		// A segment parallel to a slab can only hit if it already lies within that slab. Such axes
		// are then skipped below, since a zero dir gives them no entry or exit plane.
		if (dir.x == 0 && (p1.x < minX || p1.x > maxX)) return null;
		if (dir.y == 0 && (p1.y < minY || p1.y > maxY)) return null;
		if (dir.z == 0 && (p1.z < minZ || p1.z > maxZ)) return null;
		boolean insideNear;
		// An endpoint inside the box fixes tNear at 0 or tFar at 1 and turns off that side's plane
		// tests, so its face stays null.
		if (p1.x >= minX && p1.x <= maxX && p1.y >= minY && p1.y <= maxY && p1.z >= minZ && p1.z <= maxZ)
		{
			tNear = 0;
			insideNear = true;
		}
		else insideNear = false;
		boolean insideFar;
		if (p2.x >= minX && p2.x <= maxX && p2.y >= minY && p2.y <= maxY && p2.z >= minZ && p2.z <= maxZ)
		{
			tFar = 1;
			insideFar = true;
		}
		else insideFar = false;
		if (dir.x != 0) //intersects
		{
			if (!insideNear)
			{
				// The entry plane is minX when moving toward +x and maxX toward -x. Only an entry
				// later than the current tNear tightens the interval.
				double t1 = ((signX ? maxX : minX) - p1.x) * invDir.x;
				if (t1 > tNear)
				{
					if (t1 > 1) return null; //starts after
					// Entering across minX while moving toward +x crosses the WEST face, and
					// entering across maxX crosses the EAST face.
					sideNear = signX ? EnumFacing.EAST : EnumFacing.WEST;
					tNear = t1;
				}
			}
			if (!insideFar)
			{
				double t2 = ((signX ? minX : maxX) - p1.x) * invDir.x;
				if (t2 < tFar)
				{
					if (t2 < 0) return null; //ends before
					// The exit face is always the one opposite the entry face on the same axis.
					sideFar = signX ? EnumFacing.WEST : EnumFacing.EAST;
					tFar = t2;
				}
			}
		}
		if (dir.y != 0) //intersects
		{
			if (!insideNear)
			{
				double t1 = ((signY ? maxY : minY) - p1.y) * invDir.y;
				if (t1 > tNear)
				{
					if (t1 > 1) return null; //starts after
					// On y, the min face is DOWN and the max face is UP.
					sideNear = signY ? EnumFacing.UP : EnumFacing.DOWN;
					tNear = t1;
				}
			}
			if (!insideFar)
			{
				double t2 = ((signY ? minY : maxY) - p1.y) * invDir.y;
				if (t2 < tFar)
				{
					if (t2 < 0) return null; //ends before
					sideFar = signY ? EnumFacing.DOWN : EnumFacing.UP;
					tFar = t2;
				}
			}
		}
		if (dir.z != 0) //intersects
		{
			if (!insideNear)
			{
				double t1 = ((signZ ? maxZ : minZ) - p1.z) * invDir.z;
				if (t1 > tNear)
				{
					if (t1 > 1) return null; //starts after
					// On z, the min face is NORTH and the max face is SOUTH.
					sideNear = signZ ? EnumFacing.SOUTH : EnumFacing.NORTH;
					tNear = t1;
				}
			}
			if (!insideFar)
			{
				double t2 = ((signZ ? minZ : maxZ) - p1.z) * invDir.z;
				if (t2 < tFar)
				{
					if (t2 < 0) return null; //ends before
					sideFar = signZ ? EnumFacing.NORTH : EnumFacing.SOUTH;
					tFar = t2;
				}
			}
		}
		// This rejects a segment whose latest entry comes after its earliest exit, meaning it
		// passes beside the box, or whose interval leaves [0, 1]. Otherwise both points are
		// rebuilt as p1 + dir * t.
		return tFar > 1 || tNear < 0 || tFar < tNear ? null : new IntersectData(new Vec3d(p1.x + (dir.x * tNear), p1.y + (dir.y * tNear), p1.z + (dir.z * tNear)), sideNear, new Vec3d(p1.x + (dir.x * tFar), p1.y + (dir.y * tFar), p1.z + (dir.z * tFar)), sideFar, tNear);
	}

	public HitData intersectPoints(AxisAlignedBB box)
	{
		return intersectPoints(box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f);
	}

	/**
	 * Runs the same slab test as intersectPointsLength but keeps only the entry face and point.
	 * The exit values still decide whether there is a hit.
	 */
	public HitData intersectPoints(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		EnumFacing sideNear = null;
		double tNear = Double.NEGATIVE_INFINITY;
		double tFar = Double.POSITIVE_INFINITY;
		if (dir.x == 0 && (p1.x < minX || p1.x > maxX)) return null;
		if (dir.y == 0 && (p1.y < minY || p1.y > maxY)) return null;
		if (dir.z == 0 && (p1.z < minZ || p1.z > maxZ)) return null;
		boolean insideNear;
		if (p1.x >= minX && p1.x <= maxX && p1.y >= minY && p1.y <= maxY && p1.z >= minZ && p1.z <= maxZ)
		{
			tNear = 0;
			insideNear = true;
		}
		else insideNear = false;
		boolean insideFar;
		if (p2.x >= minX && p2.x <= maxX && p2.y >= minY && p2.y <= maxY && p2.z >= minZ && p2.z <= maxZ)
		{
			tFar = 1;
			insideFar = true;
		}
		else insideFar = false;
		if (dir.x != 0) //intersects
		{
			if (!insideNear)
			{
				double t1 = ((signX ? maxX : minX) - p1.x) * invDir.x;
				if (t1 > tNear)
				{
					if (t1 > 1) return null; //starts after
					sideNear = signX ? EnumFacing.EAST : EnumFacing.WEST;
					tNear = t1;
				}
			}
			if (!insideFar)
			{
				double t2 = ((signX ? minX : maxX) - p1.x) * invDir.x;
				if (t2 < tFar)
				{
					if (t2 < 0) return null; //ends before
					tFar = t2;
				}
			}
		}
		if (dir.y != 0) //intersects
		{
			if (!insideNear)
			{
				double t1 = ((signY ? maxY : minY) - p1.y) * invDir.y;
				if (t1 > tNear)
				{
					if (t1 > 1) return null; //starts after
					sideNear = signY ? EnumFacing.UP : EnumFacing.DOWN;
					tNear = t1;
				}
			}
			if (!insideFar)
			{
				double t2 = ((signY ? minY : maxY) - p1.y) * invDir.y;
				if (t2 < tFar)
				{
					if (t2 < 0) return null; //ends before
					tFar = t2;
				}
			}
		}
		if (dir.z != 0) //intersects
		{
			if (!insideNear)
			{
				double t1 = ((signZ ? maxZ : minZ) - p1.z) * invDir.z;
				if (t1 > tNear)
				{
					if (t1 > 1) return null; //starts after
					sideNear = signZ ? EnumFacing.SOUTH : EnumFacing.NORTH;
					tNear = t1;
				}
			}
			if (!insideFar)
			{
				double t2 = ((signZ ? minZ : maxZ) - p1.z) * invDir.z;
				if (t2 < tFar)
				{
					if (t2 < 0) return null; //ends before
					tFar = t2;
				}
			}
		}
		// The hit point is returned as a JOML vector, unlike the Vec3d points of
		// intersectPointsLength.
		return tFar > 1 || tNear < 0 || tFar < tNear ? null : new HitData(new Vector3d(p1.x + (dir.x * tNear), p1.y + (dir.y * tNear), p1.z + (dir.z * tNear)), sideNear, tNear);
	}

	public boolean intersects(AxisAlignedBB box)
	{
		return intersects(box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f);
	}

	/**
	 * Runs the same slab test, reduced to a yes-or-no answer.
	 */
	public boolean intersects(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		double tNear = Double.NEGATIVE_INFINITY;
		double tFar = Double.POSITIVE_INFINITY;
		if (dir.x == 0 && (p1.x < minX || p1.x > maxX)) return false;
		if (dir.y == 0 && (p1.y < minY || p1.y > maxY)) return false;
		if (dir.z == 0 && (p1.z < minZ || p1.z > maxZ)) return false;
		// Either endpoint inside the box is an immediate hit, so the plane tests below run only
		// when both endpoints lie outside and need no inside flags.
		if (p1.x >= minX && p1.x <= maxX && p1.y >= minY && p1.y <= maxY && p1.z >= minZ && p1.z <= maxZ) return true;
		if (p2.x >= minX && p2.x <= maxX && p2.y >= minY && p2.y <= maxY && p2.z >= minZ && p2.z <= maxZ) return true;
		if (dir.x != 0) //intersects
		{
			double t1 = ((signX ? maxX : minX) - p1.x) * invDir.x;
			if (t1 > tNear)
			{
				if (t1 > 1) return false; //starts after
				tNear = t1;
			}
			double t2 = ((signX ? minX : maxX) - p1.x) * invDir.x;
			if (t2 < tFar)
			{
				if (t2 < 0) return false; //ends before
				tFar = t2;
			}
		}
		if (dir.y != 0) //intersects
		{
			double t1 = ((signY ? maxY : minY) - p1.y) * invDir.y;
			if (t1 > tNear)
			{
				if (t1 > 1) return false; //starts after
				tNear = t1;
			}
			double t2 = ((signY ? minY : maxY) - p1.y) * invDir.y;
			if (t2 < tFar)
			{
				if (t2 < 0) return false; //ends before
				tFar = t2;
			}
		}
		if (dir.z != 0) //intersects
		{
			double t1 = ((signZ ? maxZ : minZ) - p1.z) * invDir.z;
			if (t1 > tNear)
			{
				if (t1 > 1) return false; //starts after
				tNear = t1;
			}
			double t2 = ((signZ ? minZ : maxZ) - p1.z) * invDir.z;
			if (t2 < tFar)
			{
				if (t2 < 0) return false; //ends before
				tFar = t2;
			}
		}
		// Uses the same acceptance rule as the other two intersection methods, with the
		// comparisons inverted.
		return tFar <= 1 && tNear >= 0 && tFar >= tNear;
	}

	@Override
	public boolean equals(Object o)
	{
		// The exact getClass match means a subclass instance never equals a Line. Endpoints
		// compare in order, so a reversed segment is not equal.
		if (o != null && o.getClass() == this.getClass())
		{
			Line ol = (Line) o;
			return ol.p1.equals(p1) && ol.p2.equals(p2);
		}
		return false;
	}

	@Override
	public String toString()
	{
		return String.format("Line[" + p1 + ", " + p2 + "]");
	}
}
