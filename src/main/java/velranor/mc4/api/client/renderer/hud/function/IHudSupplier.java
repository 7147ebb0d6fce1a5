/*
 * Supplies a HUD value of any type T, and get may throw any checked exception.
 */
package velranor.mc4.api.client.renderer.hud.function;

@FunctionalInterface
public interface IHudSupplier<T>
{
	T get() throws Exception;
}
