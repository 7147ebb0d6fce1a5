// Stand-in for the loader's mod container (net.minecraftforge.fml.common.ModContainer): plain, see README.
package net.minecraftforge.fml.common;

import java.io.File;

import com.google.common.eventbus.EventBus;

import net.minecraftforge.fml.common.versioning.ArtifactVersion;

public interface ModContainer
{
	String getModId();

	String getVersion();

	File getSource();

	/** Registers the mod on the loader's lifecycle bus; false when it takes no part. */
	boolean registerBus(EventBus bus, LoadController controller);

	ArtifactVersion getProcessedVersion();

	Object getMod();

	String getGuiClassName();

	Class<?> getCustomResourcePackClass();
}
