package velranor.mc4.api.client.renderer.hud.function;

import velranor.mc4.api.client.renderer.hud.HUDParsingException;

/**
 * One-argument step used while a HUD definition is parsed; it may reject its input with HUDParsingException.
 */
@FunctionalInterface
public interface IHudFunction<T, R>
{
	R apply(T t) throws HUDParsingException;

	default <V> IHudFunction<T, V> andThen(IHudFunction<? super R, ? extends V> after)
	{
		// An exception from this step propagates before after runs, so after never sees a failed
		// input.
		return t -> after.apply(apply(t));
	}
}
