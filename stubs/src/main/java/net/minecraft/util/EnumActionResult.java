// Stand-in for the game's EnumActionResult (net.minecraft.util.EnumActionResult): plain, see README.
package net.minecraft.util;

public enum EnumActionResult
{
	SUCCESS, PASS, FAIL;
}
