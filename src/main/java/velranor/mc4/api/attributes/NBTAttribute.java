package velranor.mc4.api.attributes;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

/**
 * Base of the NBT attributes: the ID, as a string, is the key in the tag.
 */
public abstract class NBTAttribute<T> implements INBTAttribute<T>
{
	protected final String key;
	protected final T defaultValue;

	public NBTAttribute(ResourceLocation id, T defaultValue)
	{
		// The key is fixed here, so two attributes with the same ID share one slot in the tag.
		this.key = id.toString();
		this.defaultValue = defaultValue;
	}

	@Override
	public T getDefault()
	{
		return defaultValue;
	}

	@Override
	public T fromNBT(NBTTagCompound tag)
	{
		// read is called only when func_74764_b reports the key; otherwise the default is
		// returned.
		return tag.func_74764_b(key) ? read(tag, key) : defaultValue;
	}

	protected abstract T read(NBTTagCompound tag, String key);

	@Override
	public String toString()
	{
		return key;
	}
}
