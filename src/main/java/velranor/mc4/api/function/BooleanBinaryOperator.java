/*
 * A functional interface that combines two booleans into one boolean.
 */
package velranor.mc4.api.function;

@FunctionalInterface
public interface BooleanBinaryOperator {
    boolean applyAsBool(boolean left, boolean right);
}
