// Stand-in for the game's EnumParticleTypes (net.minecraft.util.EnumParticleTypes): plain, see README.
package net.minecraft.util;

public enum EnumParticleTypes
{
	/**
	 * Only some of the game's types, so ordinals from the fourth on differ from the game's.
	 */
	EXPLOSION_NORMAL, EXPLOSION_LARGE, EXPLOSION_HUGE, WATER_BUBBLE, SMOKE_NORMAL, SMOKE_LARGE, FLAME, END_ROD, DRAGON_BREATH;
}
