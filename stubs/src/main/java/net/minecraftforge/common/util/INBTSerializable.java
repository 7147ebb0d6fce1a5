// Stand-in for the loader's NBT serializable (net.minecraftforge.common.util.INBTSerializable): plain, see README.
package net.minecraftforge.common.util;

import net.minecraft.nbt.NBTBase;

public interface INBTSerializable<T extends NBTBase>
{
	T serializeNBT();

	void deserializeNBT(T nbt);
}
