/*
 * Supplies a byte HUD value, and getAsByte may throw any checked exception.
 */
package velranor.mc4.api.client.renderer.hud.function;

@FunctionalInterface
public interface IHudByteSupplier
{
	byte getAsByte() throws Exception;
}
