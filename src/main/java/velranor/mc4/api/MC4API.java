package velranor.mc4.api;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Entry point of the mod's API; holds the log that the API classes write their warnings to.
 */
public class MC4API
{
	/**
	 * Shared by the API classes, such as the duplicate warning in AeionAbility.register.
	 */
	public static final Logger LOGGER = LogManager.getLogger("mc4");
}
