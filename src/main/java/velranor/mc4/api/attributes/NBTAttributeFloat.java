/*
 * Stores a Float as an NBT float under the key from the attribute's ID; an absent key reads back
 * as the constructor's default.
 */
package velranor.mc4.api.attributes;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class NBTAttributeFloat extends NBTAttribute<Float>
{
	public NBTAttributeFloat(ResourceLocation id, Float defaultValue)
	{
		super(id, defaultValue);
	}

	@Override
	protected Float read(NBTTagCompound tag, String key)
	{
		return tag.func_74760_g(key);
	}

	@Override
	public void toNBT(Float value, NBTTagCompound tag)
	{
		tag.func_74776_a(key, value);
	}
}
