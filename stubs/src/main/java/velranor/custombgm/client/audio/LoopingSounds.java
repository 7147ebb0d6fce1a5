// Stand-in for the maker's music library (velranor.custombgm): small working replacement, see README.
package velranor.custombgm.client.audio;

import java.util.ArrayList;
import java.util.List;

import velranor.custombgm.api.CustomBGMAPI;
import velranor.custombgm.api.ISoundLoop;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

/**
 * Keeps the loops that play and whether each plays. No audio is made (the game's sound
 * stand-in plays nothing), so a loop's sound, category and pitch change nothing.
 */
public class LoopingSounds
{
	public static final List<Loop> PLAYING = new ArrayList<>();

	public static class Loop implements ISoundLoop
	{
		public boolean playing;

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
		Loop loop = new Loop();
		loop.playSound();
		return loop;
	}
}
