/*
 * Abstract looping-sound service, reached through the static instance, that hands out ISoundLoop
 * handles.
 */
package mc4.api.client.sound;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

public abstract class LoopingSoundsAPI extends velranor.custombgm.api.CustomBGMAPI
{
	/**
	 * Not assigned here, so callers must check that it is non-null.
	 */
	public static LoopingSoundsAPI instance;
	
	public abstract ISoundLoop grabSound(ResourceLocation sound, SoundCategory category, boolean isPitchable);
	
	public abstract ISoundLoop playSound(ResourceLocation sound, SoundCategory category, boolean isPitchable);
}
