// Stand-in for Galacticraft's core helpers (dallatix.mods.galacticraft.core.util.GCCoreUtil): plain, see README.
package dallatix.mods.galacticraft.core.util;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

public final class GCCoreUtil
{
	private GCCoreUtil()
	{
	}

	public static int getDimensionID(World world)
	{
		return getDimensionID(world.field_73011_w);
	}

	public static int getDimensionID(WorldProvider provider)
	{
		return provider.getDimension();
	}
}
