package velranor.mc4.api.damage;

import velranor.mc4.api.attributes.IAttribute;
import velranor.mc4.api.attributes.IAttributeHolder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.EntityDamageSource;

/**
 * A damage source caused directly by an entity that carries damage attributes.
 */
public class MetroidEntityDamageSource extends EntityDamageSource implements IAttributeHolder
{
	protected final Map<IAttribute<?>, Object> attributes = new HashMap<>();

	public MetroidEntityDamageSource(String damageType, Entity source)
	{
		super(damageType, source);
	}

	/**
	 * Starts with a copy of the given holder's attributes.
	 */
	public MetroidEntityDamageSource(String damageType, Entity source, IAttributeHolder attributes)
	{
		this(damageType, source);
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
	public <T> MetroidEntityDamageSource setAttributeChain(IAttribute<T> attr, T value)
	{
		// Overridden only to return this type, so a chain can be passed where a
		// MetroidEntityDamageSource is needed.
		setAttribute(attr, value);
		return this;
	}
}
