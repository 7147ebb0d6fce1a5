package velranor.mc4.api.attributes;

/**
 * A key for a value kept on an attribute holder; a holder without a value for it reads the default.
 */
public interface IAttribute<T>
{
	/**
	 * Called on every read that finds no value, so it may build a fresh object each time.
	 */
	public T getDefault();
}
