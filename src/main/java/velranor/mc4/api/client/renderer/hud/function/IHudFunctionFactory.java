/*
 * Builds a TypedSupplier from a data element, reports bad input as HUDParsingException, and is
 * annotated so the result is never null.
 */
package velranor.mc4.api.client.renderer.hud.function;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.functions.TypedSupplier;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface IHudFunctionFactory
{
	public @Nonnull TypedSupplier construct(final AbstractElement data) throws HUDParsingException;
}
