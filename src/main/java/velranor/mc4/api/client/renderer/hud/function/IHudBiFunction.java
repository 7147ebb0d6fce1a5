/*
 * Two-argument parsing step; andThen feeds its result into a one-argument step, and a
 * HUDParsingException from either step propagates.
 */
package velranor.mc4.api.client.renderer.hud.function;

import velranor.mc4.api.client.renderer.hud.HUDParsingException;

/**
 * Two-argument form of IHudFunction.
 */
@FunctionalInterface
public interface IHudBiFunction<T, U, R>
{
	R apply(T t, U u) throws HUDParsingException;

	default <V> IHudBiFunction<T, U, V> andThen(IHudFunction<? super R, ? extends V> after)
	{
		return (t, u) -> after.apply(apply(t, u));
	}
}
