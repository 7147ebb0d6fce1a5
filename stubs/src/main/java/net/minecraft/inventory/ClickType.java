// Stand-in for the game's kinds of slot click (net.minecraft.inventory.ClickType): plain, see README.
package net.minecraft.inventory;

public enum ClickType
{
	PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL;
}
