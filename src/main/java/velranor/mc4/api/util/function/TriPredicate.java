/*
 * A three-argument predicate whose combinators each build a new lambda around the predicates
 * involved.
 */
package velranor.mc4.api.util.function;

import java.util.Objects;

@FunctionalInterface
public interface TriPredicate<T, U, V> {
    boolean test(T t, U u, V v);

    default TriPredicate<T, U, V> negate() {
        return (t, u, v) -> !test(t, u, v);
    }

    default TriPredicate<T, U, V> and(TriPredicate<? super T, ? super U, ? super V> other) {
        Objects.requireNonNull(other);
        // A null other throws when combined, not when tested; && leaves other untested once this
        // predicate returns false.
        return (t, u, v) -> test(t, u, v) && other.test(t, u, v);
    }

    default TriPredicate<T, U, V> or(TriPredicate<? super T, ? super U, ? super V> other) {
        Objects.requireNonNull(other);
        // || leaves other untested once this predicate returns true.
        return (t, u, v) -> test(t, u, v) || other.test(t, u, v);
    }
}
