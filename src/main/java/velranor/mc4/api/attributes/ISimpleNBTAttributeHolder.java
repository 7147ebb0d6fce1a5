/*
 * Reads an NBT attribute from a cache, decoding it from the tag only when the cache has no entry
 * for it; a write goes to the tag first and then to the cache, so the two stay in step.
 */
package velranor.mc4.api.attributes;

import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Keeps its attributes in an NBT compound, with a cache of the decoded values.
 */
public interface ISimpleNBTAttributeHolder extends INBTAttributeHolder
{
	public Map<INBTAttribute<?>, Object> getAttributeCache();

	public NBTTagCompound getAttributeTag();

	@Override
	@SuppressWarnings("unchecked")
	public default <T> T getAttribute(INBTAttribute<T> attr)
	{
		Map<INBTAttribute<?>, Object> cache = getAttributeCache();
		// containsKey rather than a null check, so a cached null value is returned without
		// decoding the tag again.
		if (cache.containsKey(attr)) return (T) cache.get(attr);
		T value = attr.fromNBT(getAttributeTag());
		cache.put(attr, value);
		return value;
	}

	@Override
	public default <T> void setAttribute(INBTAttribute<T> attr, T value)
	{
		attr.toNBT(value, getAttributeTag());
		getAttributeCache().put(attr, value);
	}
}
