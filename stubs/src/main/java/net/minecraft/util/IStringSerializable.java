// Stand-in for the game's IStringSerializable (net.minecraft.util.IStringSerializable): plain, see README.
package net.minecraft.util;

public interface IStringSerializable
{
	String func_176610_l();
}
