// Stand-in for the maker's library (velranor.api.core.CompatProviderBase): small working replacement, see README.
package velranor.api.core;

import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.versioning.ArtifactVersion;

/** A compat provider for the mod and version range of the given artifact version. */
public abstract class CompatProviderBase implements ICompatProvider
{
	public final ArtifactVersion version;
	public boolean present = false;

	public CompatProviderBase(ArtifactVersion version)
	{
		this.version = version;
	}

	@Override
	public String getModID()
	{
		return version.getLabel();
	}

	@Override
	public boolean isValid(ModContainer container)
	{
		return version.containsVersion(container.getProcessedVersion());
	}

	@Override
	public void setPresent()
	{
		present = true;
	}
}
