/*
 * Supplies a long HUD value, and getAsLong may throw any checked exception.
 */
package velranor.mc4.api.client.renderer.hud.function;

@FunctionalInterface
public interface IHudLongSupplier
{
	long getAsLong() throws Exception;
}
