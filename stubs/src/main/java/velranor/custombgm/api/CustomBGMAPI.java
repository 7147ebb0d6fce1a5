// Stand-in for the maker's music library (velranor.custombgm): small working replacement, see README.
package velranor.custombgm.api;

import velranor.custombgm.client.audio.LoopingSounds;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

/**
 * Entry point for looping sounds, through the static instance.
 */
public abstract class CustomBGMAPI
{
	public static CustomBGMAPI instance = new LoopingSounds.Api();

	/**
	 * Starts a loop of the sound and returns it.
	 */
	public abstract ISoundLoop playSound(ResourceLocation sound, SoundCategory category, boolean isPitchable);
}
