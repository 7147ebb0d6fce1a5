/*
 * Keeps a static map from name to credits data: registerCredits builds an entry, stores it and
 * returns it, and getData looks one up later.
 */
package velranor.mc4.api.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class CreditsRegistry
{
	private static final Map<ResourceLocation, CreditsData> CREDITS = new HashMap<>();

	public static CreditsData registerCredits(ResourceLocation name, ResourceLocation music, ResourceLocation titleImage, ResourceLocation... credits)
	{
		CreditsData data = new CreditsData(music, titleImage, credits);
		// Registering a name that already exists replaces the earlier entry.
		CREDITS.put(name, data);
		return data;
	}
	
	public static CreditsData getData(ResourceLocation name)
	{
		// Returns null for a name that was never registered.
		return CREDITS.get(name);
	}
	
	public static Set<ResourceLocation> getNames()
	{
		// This is the map's live key view, so it also shows entries registered later.
		return CREDITS.keySet();
	}
	
	public static class CreditsData
	{
		public final ResourceLocation music;
		
		public final ResourceLocation titleImage;
		
		public final ResourceLocation[] credits;
		
		/**
		 * The constructor is private, so entries only come from registerCredits.
		 */
		private CreditsData(ResourceLocation music, ResourceLocation titleImage, ResourceLocation... credits)
		{
			this.music = music;
			this.titleImage = titleImage;
			this.credits = credits;
		}
	}
}
