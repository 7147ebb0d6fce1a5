/*
 * Three-argument parsing step; andThen passes its result to a one-argument step, so a
 * HUDParsingException from either reaches the caller.
 */
package velranor.mc4.api.client.renderer.hud.function;

import velranor.mc4.api.client.renderer.hud.HUDParsingException;

/**
 * Three-argument form of IHudFunction.
 */
@FunctionalInterface
public interface IHudTriFunction<T, U, W, R>
{
	R apply(T t, U u, W w) throws HUDParsingException;

	default <V> IHudTriFunction<T, U, W, V> andThen(IHudFunction<? super R, ? extends V> after)
	{
		return (t, u, w) -> after.apply(apply(t, u, w));
	}
}
