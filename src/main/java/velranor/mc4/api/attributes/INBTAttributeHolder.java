package velranor.mc4.api.attributes;

/**
 * Holds NBT attribute values. Attributes without a value read their default.
 */
public interface INBTAttributeHolder
{
	/**
	 * Keys must be NBT attributes, so the values can be kept in an NBT tag.
	 */
	public <T> T getAttribute(INBTAttribute<T> attr);

	public <T> void setAttribute(INBTAttribute<T> attr, T value);
}
