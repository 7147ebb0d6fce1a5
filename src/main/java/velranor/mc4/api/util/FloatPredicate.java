/*
 * Predicate over a primitive float with and, or and negate. And and or short-circuit, so the
 * second predicate runs only when the first leaves the answer open.
 */
package velranor.mc4.api.util;

import java.util.Objects;

@FunctionalInterface
public interface FloatPredicate
{
    public boolean test(float value);

    default FloatPredicate and(FloatPredicate floatPredicate)
    {
        Objects.requireNonNull(floatPredicate);
        return (float value) -> test(value) && floatPredicate.test(value);
    }

    default FloatPredicate negate()
    {
        return (float value) -> !test(value);
    }

    default FloatPredicate or(FloatPredicate floatPredicate)
    {
        Objects.requireNonNull(floatPredicate);
        return (float value) -> test(value) || floatPredicate.test(value);
    }
}
