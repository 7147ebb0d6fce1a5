// Stand-in for a sound file entry of a sound event (net.minecraft.client.audio.Sound): plain, see README.
package net.minecraft.client.audio;

public class Sound
{
	private final float volume;
	private final float pitch;

	public Sound(float volume, float pitch)
	{
		this.volume = volume;
		this.pitch = pitch;
	}

	public float func_188724_c()
	{
		return this.volume;
	}

	public float func_188725_d()
	{
		return this.pitch;
	}
}
