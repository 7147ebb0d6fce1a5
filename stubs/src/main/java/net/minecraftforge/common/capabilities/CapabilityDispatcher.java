// Stand-in for the loader's capability dispatcher (net.minecraftforge.common.capabilities.CapabilityDispatcher): plain, see README.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * The providers attached to one object (and its own parent provider, asked first): answers
 * hasCapability/getCapability through them and saves those that are INBTSerializable under
 * their keys.
 */
public final class CapabilityDispatcher implements ICapabilitySerializable<NBTTagCompound>
{
	private final ICapabilityProvider[] caps;
	private final INBTSerializable<NBTBase>[] writers;
	private final String[] names;

	@SuppressWarnings("unchecked")
	public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> list, ICapabilityProvider parent)
	{
		List<ICapabilityProvider> lstCaps = new ArrayList<>();
		List<INBTSerializable<NBTBase>> lstWriters = new ArrayList<>();
		List<String> lstNames = new ArrayList<>();
		if (parent != null)
		{
			lstCaps.add(parent);
			if (parent instanceof INBTSerializable)
			{
				lstWriters.add((INBTSerializable<NBTBase>) parent);
				lstNames.add("Parent");
			}
		}
		for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : list.entrySet())
		{
			ICapabilityProvider prov = entry.getValue();
			lstCaps.add(prov);
			if (prov instanceof INBTSerializable)
			{
				lstWriters.add((INBTSerializable<NBTBase>) prov);
				lstNames.add(entry.getKey().toString());
			}
		}
		this.caps = lstCaps.toArray(new ICapabilityProvider[0]);
		this.writers = lstWriters.toArray(new INBTSerializable[0]);
		this.names = lstNames.toArray(new String[0]);
	}

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		for (ICapabilityProvider cap : this.caps)
		{
			if (cap.hasCapability(capability, facing)) return true;
		}
		return false;
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		for (ICapabilityProvider cap : this.caps)
		{
			T ret = cap.getCapability(capability, facing);
			if (ret != null) return ret;
		}
		return null;
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		for (int x = 0; x < this.writers.length; x++)
		{
			nbt.func_74782_a(this.names[x], this.writers[x].serializeNBT());
		}
		return nbt;
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		for (int x = 0; x < this.writers.length; x++)
		{
			if (nbt.func_74764_b(this.names[x])) this.writers[x].deserializeNBT(nbt.func_74781_a(this.names[x]));
		}
	}
}
