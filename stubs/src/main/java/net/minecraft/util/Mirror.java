// Stand-in for the game's Mirror (net.minecraft.util.Mirror): plain, see README.
package net.minecraft.util;

public enum Mirror
{
	NONE, LEFT_RIGHT, FRONT_BACK;
}
