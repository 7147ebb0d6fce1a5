package velranor.mc4.api.function;

/**
 * Primitive form of a BiConsumer over two booleans, such as an old and a new value.
 */
@FunctionalInterface
public interface BooleanBiConsumer
{
	void accept(boolean left, boolean right);

	/**
	 * @return A consumer that runs this one and then the other.
	 */
	default BooleanBiConsumer andThen(BooleanBiConsumer after)
	{
		// The after consumer gets the same two values, and is never reached if this one throws.
		return (l, r) -> {
			accept(l, r);
			after.accept(l, r);
		};
	}
}
