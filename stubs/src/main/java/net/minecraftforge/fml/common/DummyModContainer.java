// Stand-in for the loader's plain mod container (net.minecraftforge.fml.common.DummyModContainer): plain, see README.
package net.minecraftforge.fml.common;

import java.io.File;

import com.google.common.eventbus.EventBus;

import net.minecraftforge.fml.common.versioning.ArtifactVersion;
import net.minecraftforge.fml.common.versioning.DefaultArtifactVersion;

/** A container described by its metadata alone; subclasses override what they need. */
public class DummyModContainer implements ModContainer
{
	protected ModMetadata md;
	private ArtifactVersion processedVersion;

	public DummyModContainer(ModMetadata md)
	{
		this.md = md;
	}

	@Override
	public String getModId()
	{
		return this.md.modId;
	}

	@Override
	public String getVersion()
	{
		return this.md.version;
	}

	@Override
	public File getSource()
	{
		return null;
	}

	@Override
	public boolean registerBus(EventBus bus, LoadController controller)
	{
		return false;
	}

	@Override
	public ArtifactVersion getProcessedVersion()
	{
		if (this.processedVersion == null) this.processedVersion = new DefaultArtifactVersion(this.getModId(), this.getVersion());
		return this.processedVersion;
	}

	@Override
	public Object getMod()
	{
		return null;
	}

	@Override
	public String getGuiClassName()
	{
		return null;
	}

	@Override
	public Class<?> getCustomResourcePackClass()
	{
		return null;
	}

	@Override
	public String toString()
	{
		return this.getModId();
	}
}
