// Stand-in for Galacticraft's capabilities (dallatix.mods.galacticraft.core.entities.player.GCCapabilities): filled by the capability manager if registered; null without Galacticraft, see README.
package dallatix.mods.galacticraft.core.entities.player;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

public final class GCCapabilities
{
	@CapabilityInject(GCPlayerStats.class)
	public static Capability<GCPlayerStats> GC_STATS_CAPABILITY = null;

	private GCCapabilities()
	{
	}
}
