// Stand-in for the maker's music library (velranor.custombgm): small working replacement, see README.
package velranor.custombgm.api;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Something (a biome, a screen) that chooses the music to play for a player.
 */
public interface ICustomMusic
{
	/**
	 * The music to play, given the music playing now (null for none); null means no opinion.
	 */
	public ResourceLocation getMusic(EntityPlayer player, ResourceLocation currentMusic);

	/**
	 * Keeps the current music when it is one of the options, else picks one at random.
	 */
	public default ResourceLocation pickOne(Random rand, ResourceLocation currentMusic, ResourceLocation... options)
	{
		if (options.length == 0) return null;
		for (ResourceLocation option : options) if (option.equals(currentMusic)) return currentMusic;
		return options[rand.nextInt(options.length)];
	}
}
