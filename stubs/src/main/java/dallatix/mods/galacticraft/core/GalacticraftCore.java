// Stand-in for Galacticraft's mod class (dallatix.mods.galacticraft.core.GalacticraftCore): only its packet channel, see README.
package dallatix.mods.galacticraft.core;

import dallatix.mods.galacticraft.core.network.GalacticraftChannelHandler;

public final class GalacticraftCore
{
	public static final GalacticraftChannelHandler packetPipeline = new GalacticraftChannelHandler();

	private GalacticraftCore()
	{
	}
}
