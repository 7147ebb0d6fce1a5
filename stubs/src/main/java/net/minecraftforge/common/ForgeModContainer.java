// Stand-in for the loader's settings (net.minecraftforge.common.ForgeModContainer): plain, see README.
package net.minecraftforge.common;

public class ForgeModContainer
{
	/** The loader's option that offsets decoration to avoid cascading chunk generation (off by default). */
	public static boolean fixVanillaCascading = false;
}
