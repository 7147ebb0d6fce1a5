package velranor.mc4.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * An item that stores energy in its tag under "Energy", up to a capacity; maxTransfer is the most
 * it moves at once.
 */
public class ItemFluxContainerCap extends Item
{
	protected final int capacity, maxTransfer;

	public ItemFluxContainerCap(int capacity, int maxTransfer)
	{
		this.capacity = capacity;
		this.maxTransfer = maxTransfer;
		// One per stack, since the energy is stored per stack in its tag.
		this.func_77625_d(1);
	}

	public int getMaxEnergyStored(ItemStack stack)
	{
		return capacity;
	}

	/**
	 * Sets the stored energy, kept between 0 and the capacity.
	 */
	public void setEnergy(ItemStack stack, int energy)
	{
		if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
		// Clamped: with a capacity of 1000, 1500 stores 1000 and -5 stores 0.
		stack.func_77978_p().func_74768_a("Energy", Math.max(0, Math.min(capacity, energy)));
	}
}
