/*
 * Supplies a short HUD value, and getAsShort may throw any checked exception.
 */
package velranor.mc4.api.client.renderer.hud.function;

@FunctionalInterface
public interface IHudShortSupplier
{
	short getAsShort() throws Exception;
}
