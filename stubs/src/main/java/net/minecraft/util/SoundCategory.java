// Stand-in for the game's SoundCategory (net.minecraft.util.SoundCategory): plain, see README.
package net.minecraft.util;

public enum SoundCategory
{
	MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE;
}
