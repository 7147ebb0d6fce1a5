// Stand-in for the game's kinds of spawned creature (net.minecraft.entity.EnumCreatureType): plain, see README.
package net.minecraft.entity;

public enum EnumCreatureType
{
	/**
	 * Unlike the game's, these kinds carry no creature class, cap or peaceful flag.
	 */
	MONSTER, CREATURE, AMBIENT, WATER_CREATURE;
}
