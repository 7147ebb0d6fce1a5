/*
 * Upgrade bound to an item stack, whose getItemCopy result is derived from getRepresentativeItem.
 */
package velranor.mc4.api.upgrades;

import net.minecraft.item.ItemStack;

public interface IItemUpgrade extends IUpgrade
{
	void setItem(ItemStack stack);

	default ItemStack getItemCopy()
	{
		return getRepresentativeItem().func_77946_l();
	}
}
