// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.tileentity.multiblock;

import velranor.mechanimation.blocks.BlockBasicMultiblock;
import velranor.mechanimation.util.flux.EnergyStorageWrapper;
import velranor.mechanimation.util.flux.IFluxReceiver;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;

/**
 * The tile of a multiblock cell: energy given to it goes to the parent block's tile. Registered
 * under its name as the multiblock blocks are made (BlockBasicMultiblock), so cells save and load
 * their tile.
 */
public class TileEntityMultiblockFluxReceiver extends TileEntity implements IFluxReceiver
{
	public IFluxReceiver getParent()
	{
		if (this.field_145850_b == null) return null;
		IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
		if (!(state.func_177230_c() instanceof BlockBasicMultiblock)) return null;
		BlockPos parentPos = ((BlockBasicMultiblock<?>) state.func_177230_c()).getParentPos(this.field_145850_b, this.field_174879_c, state);
		TileEntity tile = parentPos == null ? null : this.field_145850_b.func_175625_s(parentPos);
		return tile instanceof IFluxReceiver ? (IFluxReceiver) tile : null;
	}

	@Override
	public int receiveEnergy(EnumFacing from, int maxReceive, boolean simulate)
	{
		IFluxReceiver parent = this.getParent();
		return parent == null ? 0 : parent.receiveEnergy(from, maxReceive, simulate);
	}

	@Override
	public int getEnergyStored(EnumFacing from)
	{
		IFluxReceiver parent = this.getParent();
		return parent == null ? 0 : parent.getEnergyStored(from);
	}

	@Override
	public int getMaxEnergyStored(EnumFacing from)
	{
		IFluxReceiver parent = this.getParent();
		return parent == null ? 0 : parent.getMaxEnergyStored(from);
	}

	@Override
	public boolean canConnectEnergy(EnumFacing from)
	{
		IFluxReceiver parent = this.getParent();
		return parent != null && parent.canConnectEnergy(from);
	}

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		return capability == CapabilityEnergy.ENERGY || super.hasCapability(capability, facing);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		if (capability == CapabilityEnergy.ENERGY) return (T) new EnergyStorageWrapper(this, facing);
		return super.getCapability(capability, facing);
	}
}
