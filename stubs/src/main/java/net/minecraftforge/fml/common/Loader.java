// Stand-in for the loader's mod list (net.minecraftforge.fml.common.Loader): plain, see README.
package net.minecraftforge.fml.common;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The loaded mods by id; the host adds the containers it loads (addMod). */
public class Loader
{
	private static final Loader INSTANCE = new Loader();

	private final Map<String, ModContainer> namedMods = new LinkedHashMap<>();
	private final LoadController modController = new LoadController();
	private File configDir = new File("config");

	public static Loader instance()
	{
		return INSTANCE;
	}

	public static boolean isModLoaded(String modname)
	{
		return INSTANCE.namedMods.containsKey(modname);
	}

	/**
	 * Stand-in helper for the host: lists the container and gives it its lifecycle bus through
	 * registerBus; returns whether it takes part in the lifecycle events.
	 */
	public boolean addMod(ModContainer container)
	{
		this.namedMods.put(container.getModId(), container);
		return this.modController.add(container);
	}

	public Map<String, ModContainer> getIndexedModList()
	{
		return Collections.unmodifiableMap(this.namedMods);
	}

	public LoadController getModController()
	{
		return this.modController;
	}

	public ModContainer activeModContainer()
	{
		return this.modController.activeContainer();
	}

	public void setActiveModContainer(ModContainer container)
	{
		this.modController.forceActiveContainer(container);
	}

	public File getConfigDir()
	{
		return this.configDir;
	}

	/** Stand-in helper for the host: where config files go. */
	public void setConfigDir(File configDir)
	{
		this.configDir = configDir;
	}
}
