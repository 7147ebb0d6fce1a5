/*
 * Lets a capability object act as its own serializer and provider. serializeNBT and deserializeNBT
 * forward to writeNBT and readNBT. getCapability returns the object itself, cast to the requested
 * type, whenever hasCapability accepts the capability, and null otherwise. By default only the
 * capability named by getCapability() is accepted.
 */
package velranor.mc4.api.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public interface IStoredCapability extends ICapabilitySerializable<NBTBase> {
	public NBTBase writeNBT();
	
	public void readNBT(NBTBase nbt);
	
	public default NBTBase serializeNBT() {
		return writeNBT();
	}

	public default void deserializeNBT(NBTBase nbt) {
		readNBT(nbt);
	}
	
	public Capability<?> getCapability();
	
	public default boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		return capability == getCapability();
	}
	
	@Override
	public default <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		return hasCapability(capability, facing) ? (T) this : null;
	}
}
