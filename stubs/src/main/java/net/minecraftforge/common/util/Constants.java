// Stand-in for the loader's constants (net.minecraftforge.common.util.Constants): plain, see README.
package net.minecraftforge.common.util;

public class Constants
{
	/** NBT tag type ids. */
	public static class NBT
	{
		public static final int TAG_STRING = 8;
	}
}
