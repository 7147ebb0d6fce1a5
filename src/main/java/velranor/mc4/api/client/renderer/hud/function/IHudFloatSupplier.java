/*
 * Supplies a float HUD value, and getAsFloat may throw any checked exception.
 */
package velranor.mc4.api.client.renderer.hud.function;

@FunctionalInterface
public interface IHudFloatSupplier
{
	float getAsFloat() throws Exception;
}
