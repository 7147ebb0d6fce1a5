// Stand-in for the loader's sound-start event (net.minecraftforge.client.event.sound.PlaySoundEvent): plain, see README.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundManager;
import net.minecraftforge.fml.common.eventhandler.Event;

/** A sound is about to play; the result sound is what plays (null: nothing). */
public class PlaySoundEvent extends Event
{
	/**
	 * No setter, unlike the loader's (setResultSound).
	 */
	private ISound result;

	public PlaySoundEvent(SoundManager manager, ISound sound)
	{
		this.result = sound;
	}

	public ISound getResultSound()
	{
		return this.result;
	}
}
