/*
 * Four-argument parsing step; with andThen, the following one-argument step runs only if this one
 * returns, and either may throw HUDParsingException.
 */
package velranor.mc4.api.client.renderer.hud.function;

import velranor.mc4.api.client.renderer.hud.HUDParsingException;

/**
 * Four-argument form of IHudFunction.
 */
@FunctionalInterface
public interface IHudQuadFunction<T, U, W, X, R>
{
	R apply(T t, U u, W w, X x) throws HUDParsingException;

	default <V> IHudQuadFunction<T, U, W, X, V> andThen(IHudFunction<? super R, ? extends V> after)
	{
		return (t, u, w, x) -> after.apply(apply(t, u, w, x));
	}
}
