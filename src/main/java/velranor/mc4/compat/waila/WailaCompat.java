/*
 * Hooks into WAILA through an inter-mod message at pre-initialization; WAILA then calls the named
 * static method, which registers the imitation stack provider.
 */
package velranor.mc4.compat.waila;

import velranor.api.core.IFMLEventHandler;
import velranor.mc4.tileentity.TileEntityImitation;

import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WailaCompat implements IFMLEventHandler
{
	public static final WailaCompat INSTANCE = new WailaCompat();
	public static final Logger LOGGER = LogManager.getLogger("MC4 WAILA Compat");

	@Override
	public void onPreInitialization(FMLPreInitializationEvent event)
	{
		// The string names this class's package, class and register method, so renaming or moving
		// any of them breaks registration with no compile error.
		FMLInterModComms.sendMessage("waila", "register", "velranor.mc4.compat.waila.WailaCompat.register");
	}

	public static void register(IWailaRegistrar registrar)
	{
		LOGGER.info("Registering WAILA hooks");
		registrar.registerStackProvider(new ImitationDataProvider(), TileEntityImitation.class);
	}
}
