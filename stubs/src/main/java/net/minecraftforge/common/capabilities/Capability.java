// Stand-in for the loader's capability (net.minecraftforge.common.capabilities.Capability): plain, see README.
package net.minecraftforge.common.capabilities;

import java.util.concurrent.Callable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

/** The handle of one registered capability interface: its name, storage and default factory. */
public class Capability<T>
{
	public interface IStorage<T>
	{
		NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);

		void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
	}

	private final String name;

	/**
	 * Drops storage and factory; the loader's keeps them (getStorage, getDefaultInstance).
	 */
	Capability(String name, IStorage<T> storage, Callable<? extends T> factory)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}
}
