package velranor.mc4.util.math;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.commons.lang3.tuple.Pair;
import org.joml.Matrix4d;
import org.joml.Vector3d;

/**
 * A triangle p1, p2, p3 with its unit normal (p2 - p1) x (p3 - p1), and its corners sorted along
 * each axis: minX, medX and maxX are the corners with the smallest, middle and largest x, and so on.
 * The sorted fields are the corner vectors themselves, not copies.
 */
public class Triangle
{
	/**
	 * A pool of released triangles, held weakly like Line's.
	 */
	private static final List<WeakReference<Triangle>> FREE = Collections.synchronizedList(new ArrayList<>());
	/**
	 * When the pool was last pruned of dead references.
	 */
	private static long lastEmpty = System.currentTimeMillis();

	/**
	 * Reuses a pooled triangle if one is still alive, else builds a new one. The points are copied
	 * in, not kept.
	 */
	public static synchronized Triangle of(Vector3d p1, Vector3d p2, Vector3d p3)
	{
		// Pruning runs at most every 10 seconds. Between prunes, dead references stay listed and
		// are skipped by the search below.
		if (System.currentTimeMillis() - lastEmpty >= 10000)
		{
			for (int i = 0; i < FREE.size(); i++)
			{
				// i-- because removal shifts the next reference into slot i.
				if (FREE.get(i).get() == null) FREE.remove(i--);
			}
			lastEmpty = System.currentTimeMillis();
		}
		try
		{
			// The list is ordered, so findFirst gives the first live triangle in list order even
			// on a parallel stream. An empty pool, or one holding only dead references, throws
			// NoSuchElementException, which builds a new triangle.
			Pair<WeakReference<Triangle>, Triangle> pair = FREE.parallelStream().map(ref -> Pair.of(ref, ref.get())).filter(p -> p.getRight() != null).findFirst().get();
			// WeakReference compares by identity, so this removes exactly the reference found.
			FREE.remove(pair.getLeft());
			Triangle triangle = pair.getRight();
			triangle.set(p1, p2, p3);
			return triangle;
		}
		catch (NoSuchElementException e)
		{
			return new Triangle(p1, p2, p3);
		}
	}

	/**
	 * A freed triangle may be handed out again by a later call to of(), so the caller must stop
	 * using it.
	 */
	public static synchronized void free(Triangle triangle)
	{
		// A triangle freed twice is listed twice, and two later calls could then both receive it.
		FREE.add(new WeakReference<Triangle>(triangle));
	}

	public final Vector3d p1 = new Vector3d(), p2 = new Vector3d(), p3 = new Vector3d();
	public final Vector3d norm = new Vector3d();
	/**
	 * Reassigned by updatePositions, never copied, so after translate they still point at the
	 * moved corners.
	 */
	public Vector3d minX, medX, maxX, minY, medY, maxY, minZ, medZ, maxZ;

	private Triangle(Vector3d p1, Vector3d p2, Vector3d p3)
	{
		set(p1, p2, p3);
	}

	private void set(Vector3d p1, Vector3d p2, Vector3d p3)
	{
		this.p1.set(p1);
		this.p2.set(p2);
		this.p3.set(p3);
		updatePositions();
	}

	private void updatePositions()
	{
		Vector3d edge = new Vector3d(p3).sub(p1);
		// Corners run counterclockwise as seen from where the normal points: p1 (0,0,0), p2
		// (1,0,0), p3 (0,1,0) give (0,0,1).
		norm.set(p2).sub(p1).cross(edge);
		// a degenerate triangle keeps a zero normal
		if (norm.lengthSquared() > 0) norm.normalize();
		Vector3d[] sorted = sort(p1.x, p2.x, p3.x);
		minX = sorted[0];
		medX = sorted[1];
		maxX = sorted[2];
		sorted = sort(p1.y, p2.y, p3.y);
		minY = sorted[0];
		medY = sorted[1];
		maxY = sorted[2];
		sorted = sort(p1.z, p2.z, p3.z);
		minZ = sorted[0];
		medZ = sorted[1];
		maxZ = sorted[2];
	}

	/**
	 * The corners in the order of the given values, one per corner (p1, p2, p3).
	 */
	private Vector3d[] sort(double v1, double v2, double v3)
	{
		Vector3d a = p1, b = p2, c = p3;
		Vector3d t;
		double s;
		// Ties keep corner order. Values 3, 1, 2 for p1, p2, p3 give p2, p3, p1.
		if (v2 < v1)
		{
			t = a; a = b; b = t;
			s = v1; v1 = v2; v2 = s;
		}
		if (v3 < v2)
		{
			t = b; b = c; c = t;
			s = v2; v2 = v3; v3 = s;
			if (v2 < v1)
			{
				// Only the corners swap here, because v1 and v2 aren't read again.
				t = a; a = b; b = t;
			}
		}
		return new Vector3d[] {a, b, c};
	}

	/**
	 * All three corners move, so the normal and the sorting are recomputed.
	 */
	public void transform(Matrix4d mat)
	{
		// Each corner is transformed in place.
		mat.transformPosition(p1);
		mat.transformPosition(p2);
		mat.transformPosition(p3);
		updatePositions();
	}

	@Override
	public Triangle clone()
	{
		// A fresh triangle, not taken from the pool.
		return new Triangle(p1, p2, p3);
	}

	public Triangle cloneTranslate(double x, double y, double z)
	{
		// Adding into a new destination leaves this triangle's corners unchanged.
		return new Triangle(p1.add(x, y, z, new Vector3d()), p2.add(x, y, z, new Vector3d()), p3.add(x, y, z, new Vector3d()));
	}

	/**
	 * Moves the corners; the normal and the sorting don't change with translation.
	 */
	public void translate(double x, double y, double z)
	{
		p1.add(x, y, z);
		p2.add(x, y, z);
		p3.add(x, y, z);
	}

	@Override
	public boolean equals(Object o)
	{
		// Equal corners in the same order; the order sets which way the normal faces.
		if (o != null && o.getClass() == this.getClass())
		{
			Triangle ot = (Triangle) o;
			return ot.p1.equals(p1) && ot.p2.equals(p2) && ot.p3.equals(p3);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return (p1.hashCode() * 31 + p2.hashCode()) * 31 + p3.hashCode();
	}

	@Override
	public String toString()
	{
		return "Triangle[" + p1 + ", " + p2 + ", " + p3 + "]";
	}
}
