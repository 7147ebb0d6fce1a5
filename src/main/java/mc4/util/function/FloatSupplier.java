/*
 * A functional interface that yields a primitive float from a call taking no arguments.
 */
package mc4.util.function;

@FunctionalInterface
public interface FloatSupplier {
    float getAsFloat();
}
