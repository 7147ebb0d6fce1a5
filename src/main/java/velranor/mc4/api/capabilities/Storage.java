package velranor.mc4.api.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

/**
 * Storage for capabilities that save themselves: hands off to the instance's writeNBT and readNBT.
 */
public class Storage<T extends IStoredCapability> implements Capability.IStorage<T>
{
	@Override
	public NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side)
	{
		// Capability and side are ignored; the instance alone decides what it saves and how it
		// reads it back.
		return instance.writeNBT();
	}

	@Override
	public void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt)
	{
		instance.readNBT(nbt);
	}
}
