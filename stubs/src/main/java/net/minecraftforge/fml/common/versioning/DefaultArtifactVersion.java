// Stand-in for the loader's artifact version (net.minecraftforge.fml.common.versioning.DefaultArtifactVersion): plain, see README.
package net.minecraftforge.fml.common.versioning;

/** A labelled version (a mod id and its version) or a labelled range of versions. */
public class DefaultArtifactVersion implements ArtifactVersion
{
	private final ComparableVersion comparableVersion;
	private String label;
	private boolean unbounded;
	private VersionRange range;

	public DefaultArtifactVersion(String versionNumber)
	{
		this.comparableVersion = new ComparableVersion(versionNumber);
		this.range = VersionRange.createFromVersion(versionNumber, this);
	}

	public DefaultArtifactVersion(String label, VersionRange range)
	{
		this.label = label;
		this.range = range;
		this.comparableVersion = null;
	}

	public DefaultArtifactVersion(String label, String version)
	{
		this(version);
		this.label = label;
	}

	public DefaultArtifactVersion(String label, boolean unbounded)
	{
		this.label = label;
		this.unbounded = unbounded;
		this.comparableVersion = null;
	}

	@Override
	public int compareTo(ArtifactVersion o)
	{
		if (this.unbounded) return 0;
		// A version with no number compares equal to anything here, and the other side is read
		// through its version string; the loader's class casts the other side to
		// DefaultArtifactVersion and compares the two parsed versions directly.
		ComparableVersion other = o instanceof DefaultArtifactVersion && ((DefaultArtifactVersion) o).comparableVersion != null ? ((DefaultArtifactVersion) o).comparableVersion : new ComparableVersion(String.valueOf(o.getVersionString()));
		return this.comparableVersion == null ? 0 : this.comparableVersion.compareTo(other);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof ArtifactVersion && ((ArtifactVersion) obj).getVersionString() != null && this.compareTo((ArtifactVersion) obj) == 0 && java.util.Objects.equals(this.label, ((ArtifactVersion) obj).getLabel());
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hash(this.label, this.comparableVersion);
	}

	@Override
	public String getLabel()
	{
		return this.label;
	}

	@Override
	public String getVersionString()
	{
		return this.comparableVersion == null ? "unknown" : this.comparableVersion.toString();
	}

	@Override
	public boolean containsVersion(ArtifactVersion source)
	{
		if (source.getLabel() == null || !source.getLabel().equals(this.getLabel())) return false;
		if (this.unbounded) return true;
		return this.range != null && this.range.containsVersion(source);
	}

	@Override
	public String getRangeString()
	{
		return this.range == null ? "any" : this.range.toString();
	}

	@Override
	public String toString()
	{
		return this.label == null ? String.valueOf(this.comparableVersion) : this.label + (this.unbounded ? "" : "@" + (this.comparableVersion == null ? this.getRangeString() : this.comparableVersion));
	}
}
