/*
 * Supplies a char HUD value, and getAsChar may throw any checked exception.
 */
package velranor.mc4.api.client.renderer.hud.function;

@FunctionalInterface
public interface IHudCharSupplier
{
	char getAsChar() throws Exception;
}
