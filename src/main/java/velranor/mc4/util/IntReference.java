/*
 * Mutable holder for one int; OccuranceFinder keeps its per-item counts in these.
 */
package velranor.mc4.util;

public class IntReference
{
	public int val;

	public IntReference() {}

	public IntReference(int val)
	{
		this.val = val;
	}
}
