/*
 * Stores a Boolean under the attribute's key as an NBT byte, where any nonzero byte reads back as
 * true; an absent key gives the default.
 */
package velranor.mc4.api.attributes;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class NBTAttributeBoolean extends NBTAttribute<Boolean>
{
	public NBTAttributeBoolean(ResourceLocation id, Boolean defaultValue)
	{
		super(id, defaultValue);
	}

	@Override
	protected Boolean read(NBTTagCompound tag, String key)
	{
		return tag.func_74767_n(key);
	}

	@Override
	public void toNBT(Boolean value, NBTTagCompound tag)
	{
		tag.func_74757_a(key, value);
	}
}
