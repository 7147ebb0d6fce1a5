// Stand-in for the maker's library (velranor.api.core.plugin.URLArtifactVersion): small working replacement, see README.
package velranor.api.core.plugin;

import net.minecraftforge.fml.common.versioning.DefaultArtifactVersion;
import net.minecraftforge.fml.common.versioning.VersionRange;

/** A dependency version the mod names with its display name and where to get it. */
public class URLArtifactVersion extends DefaultArtifactVersion
{
	public URLArtifactVersion(String name, String modid, VersionRange range, String url)
	{
		super(modid, range);
	}

	public URLArtifactVersion(String name, String modid, boolean unbounded, String url)
	{
		super(modid, unbounded);
	}
}
