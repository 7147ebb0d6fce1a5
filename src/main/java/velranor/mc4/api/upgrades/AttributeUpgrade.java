/*
 * Base for upgrades whose whole state lives in one typed attribute on the holder, and subclasses
 * decide how that value maps to held and enabled. Each instance keeps its own tag and cache for
 * its own attributes.
 */
package velranor.mc4.api.upgrades;

import velranor.mc4.api.attributes.INBTAttribute;
import velranor.mc4.api.attributes.INBTAttributeHolder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

public abstract class AttributeUpgrade<T> implements IUpgrade
{
	public final INBTAttribute<T> attribute;
	protected final NBTTagCompound attributeTag = new NBTTagCompound();
	protected final Map<INBTAttribute<?>, Object> attributeCache = new HashMap<>();

	public AttributeUpgrade(INBTAttribute<T> attribute)
	{
		this.attribute = attribute;
	}

	@Override
	public void transfer(INBTAttributeHolder from, INBTAttributeHolder to)
	{
		// Writes the source's value of this single attribute onto the target and leaves all other
		// attributes untouched.
		to.setAttribute(attribute, from.getAttribute(attribute));
	}

	@Override
	public Map<INBTAttribute<?>, Object> getAttributeCache()
	{
		return attributeCache;
	}

	@Override
	public NBTTagCompound getAttributeTag()
	{
		return attributeTag;
	}
}
