// Stand-in for the loader's mod metadata (net.minecraftforge.fml.common.ModMetadata): plain, see README.
package net.minecraftforge.fml.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.versioning.ArtifactVersion;

public class ModMetadata
{
	public String modId;
	public String name;
	public String description = "";
	public String version = "";
	public String credits = "";
	public String logoFile = "";
	public List<String> authorList = new ArrayList<>();
	public List<ArtifactVersion> dependencies = new ArrayList<>();
	public List<ArtifactVersion> dependants = new ArrayList<>();
}
