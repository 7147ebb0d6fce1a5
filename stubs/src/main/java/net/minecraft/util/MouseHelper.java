// Stand-in for the game's mouse movement reader (net.minecraft.util.MouseHelper): plain, see README.
package net.minecraft.util;

/** Holds the last mouse movement; there is no mouse to read. */
public class MouseHelper
{
	public int field_74377_a;
	public int field_74375_b;
}
