/*
 * Keeps the smallest double passed to check. Until a first value or a seed arrives, hasInit is
 * false and min returns 0.0.
 */
package velranor.mc4.util.math;

public class DoubleMinFinder
{
	private boolean init;
	private double min;

	public DoubleMinFinder()
	{
		init = false;
	}

	public DoubleMinFinder(double initial)
	{
		min = initial;
		init = true;
	}

	public synchronized void check(double val)
	{
		if (!init)
		{
			min = val;
			init = true;
		}
		else if (val < min) min = val;
	}

	public boolean hasInit()
	{
		return init;
	}

	public double min()
	{
		return min;
	}
}
