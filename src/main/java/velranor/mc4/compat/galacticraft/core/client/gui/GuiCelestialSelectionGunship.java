/*
 * Client-only celestial map that replaces the parent's teleport step. When the selected body
 * passes the checks, the screen works out that body's dimension name on the client and sends it to
 * the server in a GCPlanetTravelPacket over the compat network channel. It then closes the screen.
 */
package velranor.mc4.compat.galacticraft.core.client.gui;

import velranor.mc4.compat.galacticraft.core.GCPlanetTravelPacket;
import velranor.mc4.compat.galacticraft.core.GalacticraftCoreCompat;

import java.util.List;

import dallatix.mods.galacticraft.api.galaxies.CelestialBody;
import dallatix.mods.galacticraft.core.client.gui.screen.GuiCelestialSelection;
import dallatix.mods.galacticraft.core.util.WorldUtil;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The celestial map opened from the gunship's screen: launching asks the mod's server side to fly
 * the player's gunship there, instead of Galacticraft's rocket travel.
 */
@SideOnly(Side.CLIENT)
public class GuiCelestialSelectionGunship extends GuiCelestialSelection
{
	public GuiCelestialSelectionGunship(boolean mapMode, List<CelestialBody> possibleBodies, boolean canCreateStations)
	{
		super(mapMode, possibleBodies, canCreateStations);
	}

	@Override
	protected boolean teleportToSelectedBody()
	{
		// Launch goes ahead only for a selected, reachable body that is in the list this screen
		// was opened with; a null list refuses every launch.
		if (this.selectedBody != null && this.selectedBody.getReachable() && this.possibleBodies != null && this.possibleBodies.contains(this.selectedBody))
		{
			String dimension = WorldUtil.getDimensionName(WorldUtil.getProviderForDimensionClient(this.selectedBody.getDimensionID()));
			GalacticraftCoreCompat.INSTANCE.network.sendToServer(new GCPlanetTravelPacket(dimension));
			// Passing null to the screen-display call leaves the map closed once the request is on
			// its way.
			this.field_146297_k.func_147108_a(null);
			return true;
		}
		// When any check fails, nothing is sent and the screen stays as it is.
		return false;
	}
}
