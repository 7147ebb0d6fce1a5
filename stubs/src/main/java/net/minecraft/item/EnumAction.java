// Stand-in for the game's item use action (net.minecraft.item.EnumAction): plain, see README.
package net.minecraft.item;

/**
 * Fewer actions than the game's.
 */
public enum EnumAction
{
	NONE,
	BOW
}
