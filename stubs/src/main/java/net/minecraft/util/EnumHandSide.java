// Stand-in for the game's hand side (net.minecraft.util.EnumHandSide): plain, see README.
package net.minecraft.util;

public enum EnumHandSide
{
	LEFT, RIGHT;

	public EnumHandSide func_188468_a()
	{
		return this == LEFT ? RIGHT : LEFT;
	}
}
