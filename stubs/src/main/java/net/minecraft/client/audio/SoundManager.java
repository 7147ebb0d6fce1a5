// Stand-in for the sound manager (net.minecraft.client.audio.SoundManager): no sound system is started; see README.
package net.minecraft.client.audio;

public class SoundManager
{
	/** The sound system; none runs here. */
	public Object field_148620_e;
	/** Whether the sound system has loaded: never. */
	public boolean field_148617_f;
}
