// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.util.flux;

import net.minecraft.util.EnumFacing;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * Shows a flux receiver, seen from one side (null for none), as the loader's energy storage.
 */
public class EnergyStorageWrapper implements IEnergyStorage
{
	public final IFluxReceiver receiver;
	public final EnumFacing side;

	public EnergyStorageWrapper(IFluxReceiver receiver, EnumFacing side)
	{
		this.receiver = receiver;
		this.side = side;
	}

	public int receiveEnergy(int maxReceive, boolean simulate)
	{
		return this.canReceive() ? this.receiver.receiveEnergy(this.side, maxReceive, simulate) : 0;
	}

	public int getEnergyStored()
	{
		return this.receiver.getEnergyStored(this.side);
	}

	public boolean canReceive()
	{
		return this.receiver.canConnectEnergy(this.side);
	}
}
