/*
 * Keeps the largest float passed to check. Until a first value or a seed arrives, hasInit is false
 * and max returns 0.0.
 */
package velranor.mc4.util.math;

public class FloatMaxFinder
{
	private boolean init;
	private float max;

	public FloatMaxFinder()
	{
		init = false;
	}

	public FloatMaxFinder(float initial)
	{
		max = initial;
		init = true;
	}

	public synchronized void check(float val)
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

	public float max()
	{
		return max;
	}
}
