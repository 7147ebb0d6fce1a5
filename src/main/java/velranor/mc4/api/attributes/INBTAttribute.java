package velranor.mc4.api.attributes;

import net.minecraft.nbt.NBTTagCompound;

/**
 * An attribute stored in an NBT compound.
 */
public interface INBTAttribute<T> extends IAttribute<T>
{
	/**
	 * @return The value stored in the tag, or the default when the tag has none.
	 */
	public T fromNBT(NBTTagCompound tag);

	/**
	 * Stores value in tag so that fromNBT on the same tag reads it back.
	 */
	public void toNBT(T value, NBTTagCompound tag);
}
