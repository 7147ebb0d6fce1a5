// Stand-in for the game's EnumPushReaction (net.minecraft.block.material.EnumPushReaction): plain, see README.
package net.minecraft.block.material;

public enum EnumPushReaction
{
	/**
	 * The game also has IGNORE and PUSH_ONLY.
	 */
	NORMAL, DESTROY, BLOCK;
}
