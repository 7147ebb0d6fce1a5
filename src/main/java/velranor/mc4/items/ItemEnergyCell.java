/*
 * Energy cell built on ItemFluxContainerCap with the values 200000000 and 500000. Its list fill
 * adds an empty cell followed by one charged to getMaxEnergyStored.
 */
package velranor.mc4.items;

import velranor.mc4.init.MC4Tabs;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ItemEnergyCell extends ItemFluxContainerCap
{
	public ItemEnergyCell()
	{
		super(200000000, 500000);
		this.func_77637_a(MC4Tabs.MATERIALS);
	}
	
	@Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
    {
        if (this.func_194125_a(tab))
        {
        	items.add(new ItemStack(this));
        	// A separate stack is used so that only the second entry gets charged.
        	ItemStack full = new ItemStack(this);
        	this.setEnergy(full, this.getMaxEnergyStored(full));
        	items.add(full);
        }
    }
}
