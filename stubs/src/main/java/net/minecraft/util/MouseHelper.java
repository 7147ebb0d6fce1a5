// Stand-in for the game's mouse movement reader (net.minecraft.util.MouseHelper): plain, see README.
package net.minecraft.util;

import org.lwjgl.input.Mouse;

/** Holds the last mouse movement read from the mouse. */
public class MouseHelper
{
	public int field_74377_a;
	public int field_74375_b;

	/** Reads how far the mouse moved since the last read. */
	public void func_74374_c()
	{
		this.field_74377_a = Mouse.getDX();
		this.field_74375_b = Mouse.getDY();
	}
}
