// Stand-in for the loader's saved capability provider (net.minecraftforge.common.capabilities.ICapabilitySerializable): plain, see README.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T extends NBTBase> extends ICapabilityProvider, INBTSerializable<T>
{
}
