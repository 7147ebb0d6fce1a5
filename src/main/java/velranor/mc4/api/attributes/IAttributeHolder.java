package velranor.mc4.api.attributes;

import java.util.Map;

/**
 * Holds attribute values in a map. Attributes without a value read their default.
 */
public interface IAttributeHolder
{
	@SuppressWarnings("unchecked")
	public default <T> T getAttribute(IAttribute<T> attr)
	{
		Object value = getAttributesMap().get(attr);
		// A stored null also reads as the default, so setting null cannot override a non-null
		// default.
		return value != null ? (T) value : attr.getDefault();
	}

	public default <T> void setAttribute(IAttribute<T> attr, T value)
	{
		getAttributesMap().put(attr, value);
	}

	public Map<IAttribute<?>, Object> getAttributesMap();

	/**
	 * Sets the attribute and returns this so several can be set in one chain.
	 */
	public default <T> IAttributeHolder setAttributeChain(IAttribute<T> attr, T value)
	{
		setAttribute(attr, value);
		return this;
	}
}
