// Stand-in for Galacticraft's celestial body (dallatix.mods.galacticraft.api.galaxies.CelestialBody): plain, a named body, see README.
package dallatix.mods.galacticraft.api.galaxies;

public abstract class CelestialBody
{
	protected final String bodyName;
	protected int dimensionID = -1;
	protected boolean isReachable = false;

	public CelestialBody(String bodyName)
	{
		this.bodyName = bodyName;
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
