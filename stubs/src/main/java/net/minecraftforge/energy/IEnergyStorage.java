// Stand-in for the loader's energy storage (net.minecraftforge.energy.IEnergyStorage): plain, see README.
package net.minecraftforge.energy;

public interface IEnergyStorage
{
	int receiveEnergy(int maxReceive, boolean simulate);

	int extractEnergy(int maxExtract, boolean simulate);

	int getEnergyStored();

	int getMaxEnergyStored();

	boolean canExtract();

	boolean canReceive();
}
