/*
 * Tracks the smallest and largest float passed to check, seeded by the first value or by a
 * constructor. Before that, hasInit is false and both readers return 0.0.
 */
package velranor.mc4.util.math;

public class FloatMinMaxFinder
{
	private boolean init;
	private float min, max;

	public FloatMinMaxFinder()
	{
		init = false;
	}

	public FloatMinMaxFinder(float initial)
	{
		max = initial;
		min = initial;
		init = true;
	}

	public FloatMinMaxFinder(float min, float max)
	{
		this.min = min;
		this.max = max;
		init = true;
	}

	public synchronized void check(float val)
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

	public float min()
	{
		return min;
	}

	public float max()
	{
		return max;
	}
}
