// Stand-in for Galacticraft's celestial body (dallatix.mods.galacticraft.api.galaxies.CelestialBody): plain, a named body, see README.
package dallatix.mods.galacticraft.api.galaxies;

public abstract class CelestialBody
{
	protected int dimensionID = -1;
	protected boolean isReachable = false;

	public CelestialBody(String bodyName)
	{
	}

	public int getDimensionID()
	{
		return this.dimensionID;
	}

	public boolean getReachable()
	{
		return this.isReachable;
	}
}
