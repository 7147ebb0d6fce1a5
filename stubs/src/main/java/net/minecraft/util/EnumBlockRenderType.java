// Stand-in for the game's EnumBlockRenderType (net.minecraft.util.EnumBlockRenderType): plain, see README.
package net.minecraft.util;

public enum EnumBlockRenderType
{
	INVISIBLE, LIQUID, ENTITYBLOCK_ANIMATED, MODEL;
}
