/*
 * Mutable holder for a single float that callers can share and update.
 */
package velranor.mc4.util;

public class FloatReference
{
	public float val;

	public FloatReference() {}

	public FloatReference(float val)
	{
		this.val = val;
	}
}
