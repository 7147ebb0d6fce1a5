// Stand-in for the maker's library (velranor.api.mcms.MCMSAPI): small working replacement, see README.
package velranor.api.mcms;

import velranor.api.mcms.util.Loader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Entry of the model library (models, skeletons, animations and effects, see util.Loader). */
public class MCMSAPI
{
	public static final Logger LOGGER = LogManager.getLogger("MCMS");
	private static boolean initialized = false;

	/** Readies the loader; runs once, later calls do nothing. */
	public static synchronized void init()
	{
		if (initialized) return;
		initialized = true;
		LOGGER.debug("MCMS ready, loader " + Loader.INSTANCE);
	}
}
