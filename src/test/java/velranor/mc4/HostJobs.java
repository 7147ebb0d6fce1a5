package velranor.mc4;

import host.ExampleHost;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Runs inside the example host's launch class loader (loaded through it), so that it sees the game
 * and the mod as the host started them; the tests call it by reflection.
 */
public class HostJobs
{
	public static boolean hasBlock(String name)
	{
		// A name without a domain falls into the game's own one, so the mod's entries need "mc4:".
		return ForgeRegistries.BLOCKS.containsKey(new ResourceLocation(name));
	}

	public static boolean hasItem(String name)
	{
		return ForgeRegistries.ITEMS.containsKey(new ResourceLocation(name));
	}

	/** The replies to the player's command line. */
	public static java.util.List<String> command(String line)
	{
		// Every reply is returned, so a caller can look for the not-found key among them.
		return ExampleHost.Game.command(line);
	}
}
