/*
 * A functional interface that maps a T and a U to a primitive float.
 */
package mc4.util.function;

@FunctionalInterface
public interface ToFloatBiFunction<T, U> {
    float applyAsFloat(T t, U u);
}
