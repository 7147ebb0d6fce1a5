// Stand-in for the game's Rotation (net.minecraft.util.Rotation): plain, see README.
package net.minecraft.util;

public enum Rotation
{
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;
}
