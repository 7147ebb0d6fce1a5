/*
 * Capability storage that persists nothing: writing yields a new empty compound tag and reading
 * ignores the tag it is given. Instance state therefore does not survive a save through this
 * storage.
 */
package velranor.mc4.api.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class NullStorage<T> implements Capability.IStorage<T> {
	@Override
	public NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side)
	{
		return new NBTTagCompound();
	}

	@Override
	public void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt)
	{
	}
}
