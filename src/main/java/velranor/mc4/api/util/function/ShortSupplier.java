/*
 * Functional interface that yields a primitive short, so lambdas avoid boxing it.
 */
package velranor.mc4.api.util.function;

@FunctionalInterface
public interface ShortSupplier
{
	short getAsShort();
}
