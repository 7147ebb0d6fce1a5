/*
 * Counts items and tracks the most frequent one as counts arrive; getMostCommon returns null until
 * something is counted.
 */
package velranor.mc4.util;

import java.util.HashMap;
import java.util.Map;

public class OccuranceFinder<T>
{
	public OccuranceFinder()
	{
		this(null);
	}

	public OccuranceFinder(T ignore)
	{
		optionalIgnore = ignore;
	}

	public final T optionalIgnore;

	private final Map<T, IntReference> counts = new HashMap<>();

	private T highestCounted = null;

	private int highestCount = 0;

	public void occuranceOf(T of)
	{
		occuranceOf(of, 1);
	}

	public void occuranceOf(T of, int counted)
	{
		// Null and the ignored item are skipped, and the ignore test is identity, not equals.
		if (of != null && of != optionalIgnore)
		{
			int v;
			IntReference ref = counts.get(of);
			if (ref == null) counts.put(of, ref = new IntReference(v = counted));
			else ref.val = v = ref.val + counted;
			// Strict > keeps the first item to reach a tied top count.
			if (v > highestCount)
			{
				highestCounted = of;
				highestCount = v;
			}
		}
	}

	public T getMostCommon()
	{
		return highestCounted;
	}
}
