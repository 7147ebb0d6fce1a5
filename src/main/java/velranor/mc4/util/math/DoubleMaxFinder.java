/*
 * Keeps the largest double passed to check. Until a first value or a seed arrives, hasInit is
 * false and max returns 0.0.
 */
package velranor.mc4.util.math;

public class DoubleMaxFinder
{
	private boolean init;
	private double max;

	public DoubleMaxFinder()
	{
		init = false;
	}

	public DoubleMaxFinder(double initial)
	{
		max = initial;
		init = true;
	}

	public synchronized void check(double val)
	{
		if (!init)
		{
			max = val;
			init = true;
		}
		else if (val > max) max = val;
	}

	public boolean hasInit()
	{
		return init;
	}

	public double max()
	{
		return max;
	}
}
