// Stand-in for the game's beacon container (net.minecraft.inventory.ContainerBeacon): plain, see README.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class ContainerBeacon extends Container
{
	private final IInventory tileBeacon;

	/**
	 * Adds no slots, while the game adds the payment slot and the player's inventory slots.
	 */
	public ContainerBeacon(IInventory playerInventory, IInventory tileBeacon)
	{
		this.tileBeacon = tileBeacon;
	}

	public IInventory func_180611_e()
	{
		return tileBeacon;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return tileBeacon.func_70300_a(player);
	}
}
