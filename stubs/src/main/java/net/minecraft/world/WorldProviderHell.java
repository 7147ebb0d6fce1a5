// Stand-in for the game's nether provider (net.minecraft.world.WorldProviderHell): plain, see README.
package net.minecraft.world;

/** The nether's kind; no generator here, so the world stays empty. */
public class WorldProviderHell extends WorldProvider
{
	@Override
	public DimensionType func_186058_p()
	{
		return DimensionType.NETHER;
	}
}
