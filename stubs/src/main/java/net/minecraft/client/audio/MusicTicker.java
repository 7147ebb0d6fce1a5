// Stand-in for the background music ticker (net.minecraft.client.audio.MusicTicker): plays nothing; see README.
package net.minecraft.client.audio;

import net.minecraft.util.ITickable;

public class MusicTicker implements ITickable
{
	/**
	 * Empty here; the game's ticker starts background music.
	 */
	@Override
	public void func_73660_a()
	{
	}
}
