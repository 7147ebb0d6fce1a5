package velranor.mc4.compat.enderio;

import velranor.api.core.CompatProviderBase;
import velranor.api.core.IFMLEventHandler;

import net.minecraftforge.fml.common.versioning.DefaultArtifactVersion;

/**
 * Marks Ender IO as present; the mod has no Ender IO handler, so nothing more runs.
 */
public class CompatProviderEnderIO extends CompatProviderBase
{
	public static final CompatProviderEnderIO INSTANCE = new CompatProviderEnderIO();

	public CompatProviderEnderIO()
	{
		// The version is unbounded, so any Ender IO version satisfies this provider.
		super(new DefaultArtifactVersion("enderio", true));
	}

	@Override
	public IFMLEventHandler getEventHandler()
	{
		// Null: Ender IO gets no event handler, so presence is all this provider reports.
		return null;
	}
}
