/*
 * Declares Galacticraft Core compatibility through one shared instance, naming the
 * "galacticraftcore" mod id and giving back the GalacticraftCoreCompat singleton as its event
 * handler.
 */
package velranor.mc4.compat.galacticraft.core;

import velranor.api.core.CompatProviderBase;
import velranor.api.core.IFMLEventHandler;

import net.minecraftforge.fml.common.versioning.DefaultArtifactVersion;

public class CompatProviderGalacticraftCore extends CompatProviderBase
{
	public static final CompatProviderGalacticraftCore INSTANCE = new CompatProviderGalacticraftCore();

	public CompatProviderGalacticraftCore()
	{
		// The version is unbounded, so any Galacticraft version satisfies this provider.
		super(new DefaultArtifactVersion("galacticraftcore", true));
	}

	@Override
	public IFMLEventHandler getEventHandler()
	{
		// Returns a shared singleton, so every call yields the same handler object.
		return GalacticraftCoreCompat.INSTANCE;
	}
}
