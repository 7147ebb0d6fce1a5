package velranor.mc4.util.math;

/**
 * Tracks the smallest box holding every point (or box) passed to check; safe to check from several
 * threads at once.
 */
public class AxisAlignedBoundsFinder
{
	private boolean init = false;
	private double minX, minY, minZ, maxX, maxY, maxZ;

	public synchronized void check(double x, double y, double z)
	{
		check(x, y, z, x, y, z);
	}

	public synchronized void check(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		// The first call copies the box as given, so the bounds include the origin only if a
		// checked box reaches it. Later calls only widen.
		if (!init)
		{
			this.minX = minX;
			this.minY = minY;
			this.minZ = minZ;
			this.maxX = maxX;
			this.maxY = maxY;
			this.maxZ = maxZ;
			init = true;
		}
		else
		{
			// Each bound is compared on its own; a box whose min lies above its max is not
			// swapped.
			if (minX < this.minX) this.minX = minX;
			if (minY < this.minY) this.minY = minY;
			if (minZ < this.minZ) this.minZ = minZ;
			if (maxX > this.maxX) this.maxX = maxX;
			if (maxY > this.maxY) this.maxY = maxY;
			if (maxZ > this.maxZ) this.maxZ = maxZ;
		}
	}

	/**
	 * While this is false, the bounds are all 0.
	 */
	public boolean hasInit()
	{
		return init;
	}

	public double minX()
	{
		return minX;
	}

	public double minY()
	{
		return minY;
	}

	public double minZ()
	{
		return minZ;
	}

	public double maxX()
	{
		return maxX;
	}

	public double maxY()
	{
		return maxY;
	}

	public double maxZ()
	{
		return maxZ;
	}
}
