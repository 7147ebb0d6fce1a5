package velranor.mc4.api.damage;

import velranor.mc4.api.attributes.IAttribute;
import velranor.mc4.api.attributes.IAttributeHolder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.EntityDamageSourceIndirect;

/**
 * A damage source caused by a projectile and its thrower that carries damage attributes.
 */
public class MetroidDamageSourceIndirect extends EntityDamageSourceIndirect implements IAttributeHolder
{
	protected final Map<IAttribute<?>, Object> attributes = new HashMap<>();

	/**
	 * Starts with a copy of the given holder's attributes.
	 */
	public MetroidDamageSourceIndirect(String damageType, Entity source, Entity indirectEntity, IAttributeHolder attributes)
	{
		super(damageType, source, indirectEntity);
		// The parameter shadows the field, hence this.attributes. Copying the entries keeps the
		// two maps independent, though the value objects are shared. A null holder throws
		// NullPointerException.
		this.attributes.putAll(attributes.getAttributesMap());
	}

	@Override
	public Map<IAttribute<?>, Object> getAttributesMap()
	{
		return attributes;
	}

	@Override
	public <T> MetroidDamageSourceIndirect setAttributeChain(IAttribute<T> attr, T value)
	{
		// Overridden only to return this type, so a chain can be passed where a
		// MetroidDamageSourceIndirect is needed.
		setAttribute(attr, value);
		return this;
	}
}
