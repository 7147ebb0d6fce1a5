/*
 * Keeps the smallest float passed to check. Until a first value or a seed arrives, hasInit is
 * false and min returns 0.0.
 */
package velranor.mc4.util.math;

public class FloatMinFinder
{
	private boolean init;
	private float min;

	public FloatMinFinder()
	{
		init = false;
	}

	public FloatMinFinder(float initial)
	{
		min = initial;
		init = true;
	}

	public synchronized void check(float val)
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

	public float min()
	{
		return min;
	}
}
