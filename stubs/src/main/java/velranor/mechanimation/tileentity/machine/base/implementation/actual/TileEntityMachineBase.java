// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.tileentity.machine.base.implementation.actual;

import velranor.mechanimation.tileentity.machine.base.IOrientedMachine;
import velranor.mechanimation.util.EnumFace;
import velranor.mechanimation.util.EnumOrientation;
import velranor.mechanimation.util.Utils;
import velranor.mechanimation.util.flux.EnergyStorageWrapper;
import velranor.mechanimation.util.flux.IFluxReceiver;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;

/**
 * A machine tile T: it keeps its orientation, an energy store filled from any side up to
 * getMaxEnergy (at most getMaxEnergyTransfer a call), and a state S with the ticks spent in it.
 */
public abstract class TileEntityMachineBase<T extends TileEntityMachineBase<T, S>, S extends Enum<S>> extends TileEntity implements ITickable, IOrientedMachine, IFluxReceiver
{
	protected EnumOrientation orientation = EnumOrientation.UP_SOUTH;
	protected int energy;
	protected S state;
	protected int stateTime;

	public TileEntityMachineBase(S initialState)
	{
		this.state = initialState;
	}

	public abstract int getMaxEnergy();

	public abstract int getMaxEnergyTransfer();

	public abstract int getMaxEnergyTransferItem();

	public abstract int getMaxEnergyPerTick();

	public abstract EnumFace[] getInputFaces();

	public abstract EnumFace[] getOutputFaces();

	/**
	 * Called each tick after stateTime has grown.
	 */
	public abstract void updateState();

	public S getState()
	{
		return this.state;
	}

	public void setState(S state)
	{
		this.state = state;
		this.stateTime = 0;
		this.func_70296_d();
	}

	/**
	 * Takes up to amount of energy; returns how much was taken.
	 */
	public int useEnergy(int amount)
	{
		int used = Math.min(amount, this.energy);
		this.energy -= used;
		return used;
	}

	@Override
	public void func_73660_a()
	{
		this.stateTime++;
		this.updateState();
	}

	@Override
	public EnumOrientation getOrientation()
	{
		return this.orientation;
	}

	@Override
	public void setOrientation(EnumOrientation orientation)
	{
		this.orientation = orientation;
		this.func_70296_d();
	}

	@Override
	public int receiveEnergy(EnumFacing from, int maxReceive, boolean simulate)
	{
		if (!this.canConnectEnergy(from)) return 0;
		int got = Math.max(0, Math.min(maxReceive, Math.min(this.getMaxEnergyTransfer(), this.getMaxEnergy() - this.energy)));
		if (!simulate && got > 0)
		{
			this.energy += got;
			this.func_70296_d();
		}
		return got;
	}

	@Override
	public int getEnergyStored(EnumFacing from)
	{
		return this.energy;
	}

	@Override
	public int getMaxEnergyStored(EnumFacing from)
	{
		return this.getMaxEnergy();
	}

	@Override
	public boolean canConnectEnergy(EnumFacing from)
	{
		return true;
	}

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		return capability == CapabilityEnergy.ENERGY || super.hasCapability(capability, facing);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <C> C getCapability(Capability<C> capability, EnumFacing facing)
	{
		if (capability == CapabilityEnergy.ENERGY) return (C) new EnergyStorageWrapper(this, facing);
		return super.getCapability(capability, facing);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		this.orientation = Utils.getEnum(tag.func_74779_i("orientation"), EnumOrientation.values(), EnumOrientation.UP_SOUTH);
		this.energy = tag.func_74762_e("energy");
		this.state = Utils.getEnum(tag.func_74779_i("state"), this.state.getDeclaringClass().getEnumConstants(), this.state);
		this.stateTime = tag.func_74762_e("stateTime");
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound tag)
	{
		super.func_189515_b(tag);
		tag.func_74778_a("orientation", this.orientation.name());
		tag.func_74768_a("energy", this.energy);
		tag.func_74778_a("state", this.state.name());
		tag.func_74768_a("stateTime", this.stateTime);
		return tag;
	}
}
