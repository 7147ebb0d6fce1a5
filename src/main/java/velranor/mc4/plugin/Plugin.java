package velranor.mc4.plugin;

import velranor.mc4.Main;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The core plugin the loader starts first: names the class transformer and the mod container, and
 * keeps the location the mod was loaded from.
 */
public class Plugin implements IFMLLoadingPlugin
{
	private static final Logger LOGGER = LogManager.getLogger("MC4 Plugin");
	private static Plugin instance;

	public final Logger logger = LOGGER;
	private File location;

	public Plugin()
	{
		// Set when the loader builds the plugin; instance() returns null before that.
		instance = this;
	}

	public static Plugin instance()
	{
		return instance;
	}

	/**
	 * Usable before the loader has built the plugin, so transformers can always log.
	 */
	public static Logger logger()
	{
		return LOGGER;
	}

	/**
	 * The flag Main sets in pre-init when Vivecraft is found.
	 */
	public static boolean isVivecraft()
	{
		return Main.isViveCraft;
	}

	@Override
	public String[] getASMTransformerClass()
	{
		return new String[] {"velranor.mc4.plugin.Transformer"};
	}

	@Override
	public String getModContainerClass()
	{
		return "velranor.mc4.plugin.Core";
	}

	@Override
	public String getSetupClass()
	{
		// No setup class is run.
		return null;
	}

	@Override
	public void injectData(Map<String, Object> data)
	{
		// May be null; getLocation then works the location out itself.
		location = (File) data.get("coremodLocation");
	}

	@Override
	public String getAccessTransformerClass()
	{
		// No access transformer is used.
		return null;
	}

	/**
	 * The jar (or folder) holding the mod; when the loader gives none, as when the plugin is named
	 * on the command line, the folder this class was loaded from.
	 */
	public File getLocation()
	{
		if (location == null)
		{
			try
			{
				// A null code source surfaces as a NullPointerException and is caught.
				location = new File(Plugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			}
			catch (URISyntaxException | NullPointerException e)
			{
				// location stays null, so the next call tries again.
				logger.warn("Could not find where the mod was loaded from", e);
			}
		}
		// May be null if neither source gave a location.
		return location;
	}
}
