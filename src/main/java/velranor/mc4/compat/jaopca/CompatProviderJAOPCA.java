/*
 * Ties JAOPCA compatibility to the "jaopca" artifact version and routes this mod's FML lifecycle
 * events for it to the JAOPCACompat singleton.
 */
package velranor.mc4.compat.jaopca;

import velranor.api.core.CompatProviderBase;
import velranor.api.core.IFMLEventHandler;

import net.minecraftforge.fml.common.versioning.DefaultArtifactVersion;

public class CompatProviderJAOPCA extends CompatProviderBase
{
	public static final CompatProviderJAOPCA INSTANCE = new CompatProviderJAOPCA();

	public CompatProviderJAOPCA()
	{
		super(new DefaultArtifactVersion("jaopca", true));
	}

	@Override
	public IFMLEventHandler getEventHandler()
	{
		return JAOPCACompat.INSTANCE;
	}
}
