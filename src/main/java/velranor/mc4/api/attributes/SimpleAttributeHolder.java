/*
 * Keeps attributes in a public hash map that getAttributesMap returns directly, so writes through
 * either are shared; setAttributeChain returns this class for chaining.
 */
package velranor.mc4.api.attributes;

import java.util.HashMap;
import java.util.Map;

/**
 * A plain attribute holder over a hash map.
 */
public class SimpleAttributeHolder implements IAttributeHolder
{
	public final Map<IAttribute<?>, Object> attributes = new HashMap<>();

	@Override
	public Map<IAttribute<?>, Object> getAttributesMap()
	{
		return attributes;
	}

	@Override
	public <T> SimpleAttributeHolder setAttributeChain(IAttribute<T> attr, T value)
	{
		setAttribute(attr, value);
		return this;
	}
}
