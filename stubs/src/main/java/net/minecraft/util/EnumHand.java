// Stand-in for the game's EnumHand (net.minecraft.util.EnumHand): plain, see README.
package net.minecraft.util;

public enum EnumHand
{
	MAIN_HAND, OFF_HAND;
}
