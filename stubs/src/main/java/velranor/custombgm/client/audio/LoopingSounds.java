// Stand-in for the maker's music library (velranor.custombgm): small working replacement, see README.
package velranor.custombgm.client.audio;

import java.util.ArrayList;
import java.util.List;

import velranor.custombgm.api.CustomBGMAPI;
import velranor.custombgm.api.ISoundLoop;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

/**
 * Keeps the loops that play: each holds its sound, category, volume, pitch and whether it plays.
 * No audio is made (the game's sound stand-in plays nothing).
 */
public class LoopingSounds
{
	public static final List<Loop> PLAYING = new ArrayList<>();

	public static class Loop implements ISoundLoop
	{
		public final ResourceLocation sound;
		public final SoundCategory category;
		public final boolean isPitchable;
		public float volume = 1F, pitch = 1F;
		public boolean playing;

		public Loop(ResourceLocation sound, SoundCategory category, boolean isPitchable)
		{
			this.sound = sound;
			this.category = category;
			this.isPitchable = isPitchable;
		}

		public void playSound()
		{
			if (!this.playing)
			{
				this.playing = true;
				synchronized (PLAYING)
				{
					PLAYING.add(this);
				}
			}
		}

		@Override
		public void stopSound()
		{
			this.playing = false;
			synchronized (PLAYING)
			{
				PLAYING.remove(this);
			}
		}

		@Override
		public void setPitch(float pitch)
		{
			// A loop made without pitch control keeps its pitch.
			if (this.isPitchable) this.pitch = pitch;
		}
	}

	public static class Api extends CustomBGMAPI
	{
		@Override
		public ISoundLoop playSound(ResourceLocation sound, SoundCategory category, boolean isPitchable)
		{
			return LoopingSounds.playSound(sound, category, isPitchable);
		}
	}

	public static Loop playSound(ResourceLocation sound, SoundCategory category, boolean isPitchable)
	{
		Loop loop = new Loop(sound, category, isPitchable);
		loop.playSound();
		return loop;
	}
}
