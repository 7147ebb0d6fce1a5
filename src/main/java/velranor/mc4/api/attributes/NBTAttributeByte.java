/*
 * Stores a Byte as an NBT byte under the key from the attribute's ID; the base class calls read
 * only when that key exists.
 */
package velranor.mc4.api.attributes;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class NBTAttributeByte extends NBTAttribute<Byte>
{
	public NBTAttributeByte(ResourceLocation id, Byte defaultValue)
	{
		super(id, defaultValue);
	}

	@Override
	protected Byte read(NBTTagCompound tag, String key)
	{
		return tag.func_74771_c(key);
	}

	@Override
	public void toNBT(Byte value, NBTTagCompound tag)
	{
		tag.func_74774_a(key, value);
	}
}
