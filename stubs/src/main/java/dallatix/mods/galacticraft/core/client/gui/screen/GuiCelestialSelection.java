// Stand-in for Galacticraft's celestial map screen (dallatix.mods.galacticraft.core.client.gui.screen.GuiCelestialSelection): a plain screen that keeps its bodies and flags, see README.
package dallatix.mods.galacticraft.core.client.gui.screen;

import java.util.List;

import dallatix.mods.galacticraft.api.galaxies.CelestialBody;
import net.minecraft.client.gui.GuiScreen;

public class GuiCelestialSelection extends GuiScreen
{
	protected final List<CelestialBody> possibleBodies;
	/** The body picked on the map (Galacticraft sets it from clicks; nothing draws the map here). */
	protected CelestialBody selectedBody;

	public GuiCelestialSelection(boolean mapMode, List<CelestialBody> possibleBodies, boolean canCreateStations)
	{
		this.possibleBodies = possibleBodies;
	}

	/** Launch: Galacticraft's rocket travel is not here, so nothing happens. */
	protected boolean teleportToSelectedBody()
	{
		return false;
	}
}
