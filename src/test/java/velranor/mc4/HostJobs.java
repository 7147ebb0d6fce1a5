package velranor.mc4;

import host.ExampleHost;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;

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
		return ForgeRegistries.BLOCKS.containsKey(new ResourceLocation(name));
	}

	public static boolean hasItem(String name)
	{
		return ForgeRegistries.ITEMS.containsKey(new ResourceLocation(name));
	}

	/** The replies to the player's command line. */
	public static java.util.List<String> command(String line)
	{
		return ExampleHost.Game.command(line);
	}

	/** Lowers the player's suit energy, runs /refill as the player and returns energy and maximum after. */
	public static float[] refill()
	{
		IMC4Player mc4Player = ExampleHost.Game.player.getCapability(Capabilities.mc4Player, null);
		mc4Player.energyLevel().set(1F);
		ExampleHost.Game.command("/refill");
		return new float[] {mc4Player.energyLevel().get(), mc4Player.getMaxEnergyLevel()};
	}
}
