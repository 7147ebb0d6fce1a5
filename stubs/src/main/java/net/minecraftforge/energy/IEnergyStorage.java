// Stand-in for the loader's energy storage (net.minecraftforge.energy.IEnergyStorage): plain, see README.
package net.minecraftforge.energy;

/**
 * Forge's interface also has extractEnergy, getMaxEnergyStored and canExtract.
 */
public interface IEnergyStorage
{
	int receiveEnergy(int maxReceive, boolean simulate);

	int getEnergyStored();

	boolean canReceive();
}
