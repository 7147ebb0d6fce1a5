/*
 * Functional interface that yields a primitive char, so lambdas avoid boxing it.
 */
package velranor.mc4.api.util.function;

@FunctionalInterface
public interface CharSupplier
{
	char getAsChar();
}
