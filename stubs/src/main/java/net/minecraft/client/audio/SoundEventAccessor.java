// Stand-in for the sounds of one sound event (net.minecraft.client.audio.SoundEventAccessor): plain, see README.
package net.minecraft.client.audio;

public class SoundEventAccessor
{
	private final Sound sound;

	public SoundEventAccessor(Sound sound)
	{
		this.sound = sound;
	}

	public Sound func_148720_g()
	{
		// One sound only; the game picks one of several by weight.
		return this.sound;
	}
}
