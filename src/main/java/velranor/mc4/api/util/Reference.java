/*
 * Mutable single-value holder; the no-argument constructor leaves val null.
 */
package velranor.mc4.api.util;

public class Reference<T>
{
	public T val;
	
	public Reference()
	{
		this(null);
	}

	public Reference(T val)
	{
		this.val = val;
	}
}
