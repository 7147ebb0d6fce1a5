// Stand-in for Galacticraft's player stats capability (dallatix.mods.galacticraft.core.entities.player.GCPlayerStats): plain fields, see README.
package dallatix.mods.galacticraft.core.entities.player;

import net.minecraft.entity.Entity;

public class GCPlayerStats
{
	/** Planet names joined by '?'. */
	private String savedPlanetList = "";

	/** The entity's stats, or null when it has none. */
	public static GCPlayerStats get(Entity entity)
	{
		return GCCapabilities.GC_STATS_CAPABILITY == null ? null : entity.getCapability(GCCapabilities.GC_STATS_CAPABILITY, null);
	}

	public void setSpaceshipTier(int tier)
	{
	}

	public String getSavedPlanetList()
	{
		return this.savedPlanetList;
	}

	public void setSavedPlanetList(String list)
	{
		this.savedPlanetList = list;
	}

	public void setTeleportCooldown(int cooldown)
	{
	}
}
