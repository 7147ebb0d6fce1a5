// Stand-in for the loader's artifact version (net.minecraftforge.fml.common.versioning.ArtifactVersion): plain, see README.
package net.minecraftforge.fml.common.versioning;

public interface ArtifactVersion extends Comparable<ArtifactVersion>
{
	String getLabel();

	String getVersionString();

	boolean containsVersion(ArtifactVersion source);

	String getRangeString();
}
