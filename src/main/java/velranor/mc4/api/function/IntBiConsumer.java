package velranor.mc4.api.function;

/**
 * Primitive form of a BiConsumer over two ints, such as an old and a new value.
 */
@FunctionalInterface
public interface IntBiConsumer
{
	void accept(int left, int right);

	/**
	 * @return A consumer that runs this one and then the other.
	 */
	default IntBiConsumer andThen(IntBiConsumer after)
	{
		// The same two ints go to both consumers in order; a throw stops the chain.
		return (l, r) -> {
			accept(l, r);
			after.accept(l, r);
		};
	}
}
