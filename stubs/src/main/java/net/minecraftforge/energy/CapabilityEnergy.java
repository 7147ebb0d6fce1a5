// Stand-in for the loader's energy capability (net.minecraftforge.energy.CapabilityEnergy): plain, see README.
package net.minecraftforge.energy;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

/** The energy capability, registered when this class is first used. */
public class CapabilityEnergy
{
	@CapabilityInject(IEnergyStorage.class)
	public static Capability<IEnergyStorage> ENERGY = null;

	static
	{
		register();
	}

	public static void register()
	{
		// The factory gives null and reading restores nothing, while Forge builds and restores an
		// EnergyStorage.
		CapabilityManager.INSTANCE.register(IEnergyStorage.class, new Capability.IStorage<IEnergyStorage>()
		{
			@Override
			public NBTBase writeNBT(Capability<IEnergyStorage> capability, IEnergyStorage instance, EnumFacing side)
			{
				return new NBTTagInt(instance.getEnergyStored());
			}

			@Override
			public void readNBT(Capability<IEnergyStorage> capability, IEnergyStorage instance, EnumFacing side, NBTBase nbt)
			{
				// an IEnergyStorage has no setter; the stored amount stays with the instance
			}
		}, () -> null);
		CapabilityManager.INSTANCE.injectCapabilities(CapabilityEnergy.class);
	}
}
