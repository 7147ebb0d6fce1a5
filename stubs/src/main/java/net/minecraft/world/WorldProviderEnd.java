// Stand-in for the game's end provider (net.minecraft.world.WorldProviderEnd): plain, see README.
package net.minecraft.world;

/** The end's kind; no generator here, so the world stays empty. */
public class WorldProviderEnd extends WorldProvider
{
	@Override
	public DimensionType func_186058_p()
	{
		return DimensionType.THE_END;
	}
}
