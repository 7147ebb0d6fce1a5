package velranor.mc4.api.damage;

import velranor.mc4.api.attributes.IAttribute;
import velranor.mc4.api.attributes.IAttributeHolder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.DamageSource;

/**
 * A damage source with no entity that carries damage attributes.
 */
public class MetroidDamageSource extends DamageSource implements IAttributeHolder
{
	protected final Map<IAttribute<?>, Object> attributes = new HashMap<>();

	public MetroidDamageSource(String damageType)
	{
		super(damageType);
	}

	/**
	 * Starts with a copy of the given holder's attributes.
	 */
	public MetroidDamageSource(String damageType, IAttributeHolder attributes)
	{
		this(damageType);
		// putAll copies the entries, so later changes to either map leave the other alone; the
		// value objects themselves are shared. A null holder throws NullPointerException.
		this.attributes.putAll(attributes.getAttributesMap());
	}

	@Override
	public Map<IAttribute<?>, Object> getAttributesMap()
	{
		return attributes;
	}

	@Override
	public <T> MetroidDamageSource setAttributeChain(IAttribute<T> attr, T value)
	{
		// Overridden only to return this type, so a chain can be passed where a
		// MetroidDamageSource is needed.
		setAttribute(attr, value);
		return this;
	}
}
