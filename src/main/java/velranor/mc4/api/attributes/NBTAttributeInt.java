/*
 * Stores an Integer as an NBT int under the attribute's key, covering the full int range; with no
 * key present the default is returned.
 */
package velranor.mc4.api.attributes;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class NBTAttributeInt extends NBTAttribute<Integer>
{
	public NBTAttributeInt(ResourceLocation id, Integer defaultValue)
	{
		super(id, defaultValue);
	}

	@Override
	protected Integer read(NBTTagCompound tag, String key)
	{
		return tag.func_74762_e(key);
	}

	@Override
	public void toNBT(Integer value, NBTTagCompound tag)
	{
		tag.func_74768_a(key, value);
	}
}
