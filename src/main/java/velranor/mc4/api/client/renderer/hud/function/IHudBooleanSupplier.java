/*
 * Supplies a boolean HUD value, and getAsBoolean may throw any checked exception.
 */
package velranor.mc4.api.client.renderer.hud.function;

@FunctionalInterface
public interface IHudBooleanSupplier
{
	boolean getAsBoolean() throws Exception;
}
