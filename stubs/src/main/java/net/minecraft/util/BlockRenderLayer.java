// Stand-in for the game's BlockRenderLayer (net.minecraft.util.BlockRenderLayer): plain, see README.
package net.minecraft.util;

public enum BlockRenderLayer
{
	SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT;
}
