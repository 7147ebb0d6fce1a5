package velranor.mc4.api.client.renderer.hud.function;

/**
 * HUD test that may throw any checked exception while it reads its values.
 */
@FunctionalInterface
public interface IHudPredicate<T>
{
	/**
	 * Declares Exception, so combined predicates pass on whatever either side throws.
	 */
	boolean test(T t) throws Exception;

	default IHudPredicate<T> and(IHudPredicate<? super T> other)
	{
		// Short-circuits: once test decides the result, other is not run and cannot throw.
		return t -> test(t) && other.test(t);
	}

	default IHudPredicate<T> or(IHudPredicate<? super T> other)
	{
		return t -> test(t) || other.test(t);
	}

	default IHudPredicate<T> negate()
	{
		return t -> !test(t);
	}
}
