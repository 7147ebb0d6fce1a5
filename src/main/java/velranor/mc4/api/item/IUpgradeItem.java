/*
 * Item contract: apply receives a player capability and a stack, returning a boolean.
 */
package velranor.mc4.api.item;

import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.item.ItemStack;

public interface IUpgradeItem
{
	public boolean apply(IMC4Player oldPlayer, ItemStack toApply);
}
