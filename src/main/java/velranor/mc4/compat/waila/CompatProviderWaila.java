/*
 * Registers WAILA support as an optional compatibility module tied to the mod id "waila", passing
 * lifecycle events to WailaCompat's shared instance.
 */
package velranor.mc4.compat.waila;

import velranor.api.core.CompatProviderBase;
import velranor.api.core.IFMLEventHandler;

import net.minecraftforge.fml.common.versioning.DefaultArtifactVersion;

public class CompatProviderWaila extends CompatProviderBase
{
	public static final CompatProviderWaila INSTANCE = new CompatProviderWaila();

	public CompatProviderWaila()
	{
		super(new DefaultArtifactVersion("waila", true));
	}

	@Override
	public IFMLEventHandler getEventHandler()
	{
		return WailaCompat.INSTANCE;
	}
}
