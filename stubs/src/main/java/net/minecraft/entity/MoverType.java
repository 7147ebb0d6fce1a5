// Stand-in for the game's kind of entity move (net.minecraft.entity.MoverType): plain, see README.
package net.minecraft.entity;

public enum MoverType
{
	/**
	 * Unlike the game, only two kinds of move.
	 */
	SELF,
	PISTON
}
