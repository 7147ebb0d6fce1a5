// Stand-in for the maker's library (velranor.api.core.IFMLEventHandler): small working replacement, see README.
package velranor.api.core;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/** Receives the lifecycle phases a CoreModMainClass forwards; each does nothing unless overridden. */
public interface IFMLEventHandler
{
	default void onPreInitialization(FMLPreInitializationEvent event) {}

	default void onInitialization(FMLInitializationEvent event) {}

	default void onPostInitialization(FMLPostInitializationEvent event) {}

	default void onServerStarting(FMLServerStartingEvent event) {}
}
