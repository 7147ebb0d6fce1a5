// Stand-in for the game's result with a value (net.minecraft.util.ActionResult): plain, see README.
package net.minecraft.util;

public class ActionResult<T>
{
	private final T field_188401_b;

	/**
	 * Unlike the game's, the type is not kept.
	 */
	public ActionResult(EnumActionResult type, T result)
	{
		this.field_188401_b = result;
	}

	public T func_188398_b()
	{
		return this.field_188401_b;
	}
}
