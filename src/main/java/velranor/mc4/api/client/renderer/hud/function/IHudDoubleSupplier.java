/*
 * Supplies a double HUD value, and getAsDouble may throw any checked exception.
 */
package velranor.mc4.api.client.renderer.hud.function;

@FunctionalInterface
public interface IHudDoubleSupplier
{
	double getAsDouble() throws Exception;
}
