package velranor.mc4.compat.tconstruct;

import velranor.api.core.CompatProviderBase;
import velranor.api.core.IFMLEventHandler;

import net.minecraftforge.fml.common.versioning.DefaultArtifactVersion;

public class CompatProviderTConstruct extends CompatProviderBase
{
	/**
	 * Shared instance; the constructor stays public, but this is the copy other code refers to.
	 */
	public static final CompatProviderTConstruct INSTANCE = new CompatProviderTConstruct();

	public CompatProviderTConstruct()
	{
		// The version is unbounded, so any Tinkers' Construct version satisfies this provider.
		super(new DefaultArtifactVersion("tconstruct", true));
	}

	@Override
	public IFMLEventHandler getEventHandler()
	{
		// Tinkers' Construct work is delegated to the TConstructCompat singleton.
		return TConstructCompat.INSTANCE;
	}
}
