/*
 * Functional interface that yields a primitive float, so lambdas avoid boxing it.
 */
package velranor.mc4.api.util.function;

@FunctionalInterface
public interface FloatSupplier
{
	float getAsFloat();
}
