/*
 * Functional interface that maps arguments of types T and U to a primitive float.
 */
package velranor.mc4.api.util.function;

@FunctionalInterface
public interface ToFloatBiFunction<T, U> {
	  float applyAsFloat(T t, U u);
}
