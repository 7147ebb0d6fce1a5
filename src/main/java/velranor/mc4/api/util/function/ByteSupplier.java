/*
 * Functional interface that yields a primitive byte, so lambdas avoid boxing it.
 */
package velranor.mc4.api.util.function;

@FunctionalInterface
public interface ByteSupplier
{
	byte getAsByte();
}
