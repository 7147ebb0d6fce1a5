/*
 * Tracks the smallest and largest double passed to check, seeded by the first value or by a
 * constructor. Before that, hasInit is false and both readers return 0.0.
 */
package velranor.mc4.util.math;

public class DoubleMinMaxFinder
{
	private boolean init;
	private double min, max;

	public DoubleMinMaxFinder()
	{
		init = false;
	}

	public DoubleMinMaxFinder(double initial)
	{
		max = initial;
		min = initial;
		init = true;
	}

	public DoubleMinMaxFinder(double min, double max)
	{
		this.min = min;
		this.max = max;
		init = true;
	}

	public synchronized void check(double val)
	{
		if (!init)
		{
			max = val;
			min = val;
			init = true;
		}
		else if (val < min) min = val;
		else if (val > max) max = val;
	}

	public boolean hasInit()
	{
		return init;
	}

	public double min()
	{
		return min;
	}

	public double max()
	{
		return max;
	}
}
