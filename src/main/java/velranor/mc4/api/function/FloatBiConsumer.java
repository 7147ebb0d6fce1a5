package velranor.mc4.api.function;

/**
 * Primitive form of a BiConsumer over two floats, such as an old and a new value.
 */
@FunctionalInterface
public interface FloatBiConsumer
{
	void accept(float left, float right);

	/**
	 * @return A consumer that runs this one and then the other.
	 */
	default FloatBiConsumer andThen(FloatBiConsumer after)
	{
		// Both consumers receive the same pair, this one first; an exception here skips the after
		// consumer.
		return (l, r) -> {
			accept(l, r);
			after.accept(l, r);
		};
	}
}
