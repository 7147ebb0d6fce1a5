// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.util.flux;

import net.minecraft.util.EnumFacing;

/**
 * Takes energy in from a side.
 */
public interface IFluxReceiver
{
	/**
	 * Returns how much was (or, when simulating, would be) taken.
	 */
	public int receiveEnergy(EnumFacing from, int maxReceive, boolean simulate);

	public int getEnergyStored(EnumFacing from);

	public int getMaxEnergyStored(EnumFacing from);

	public boolean canConnectEnergy(EnumFacing from);
}
