/*
 * Supplies an int HUD value, and getAsInt may throw any checked exception.
 */
package velranor.mc4.api.client.renderer.hud.function;

@FunctionalInterface
public interface IHudIntSupplier
{
	int getAsInt() throws Exception;
}
