// Stand-in for the maker's library (velranor.api.core.CoreModMainClass): small working replacement, see README.
package velranor.api.core;

import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.LoadController;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

/**
 * Base of a core mod's main class, registered on its container's (Guava) event bus: on pre-init it
 * builds the proxy for the physical side and the mod's network channel, then runs each lifecycle
 * phase and forwards it to the handlers added (a proxy that is an IFMLEventHandler is one of them).
 */
public abstract class CoreModMainClass<P>
{
	public P proxy;
	public SimpleNetworkWrapper network;
	private final List<IFMLEventHandler> handlers = new ArrayList<>();

	protected abstract P makeClientProxy();

	protected abstract P makeServerProxy();

	public abstract ModContainer getModContainer();

	public abstract LoadController getLoadController();

	public void addFMLEventHandler(IFMLEventHandler handler)
	{
		if (!handlers.contains(handler)) handlers.add(handler);
	}

	@Subscribe
	public final void preInit(FMLPreInitializationEvent event)
	{
		if (proxy == null)
		{
			proxy = FMLCommonHandler.instance().getSide().isClient() ? makeClientProxy() : makeServerProxy();
			if (proxy instanceof IFMLEventHandler) addFMLEventHandler((IFMLEventHandler) proxy);
		}
		if (network == null) network = NetworkRegistry.INSTANCE.newSimpleChannel(getModContainer().getModId());
		onPreInitialization(event);
	}

	@Subscribe
	public final void init(FMLInitializationEvent event)
	{
		onInitialization(event);
	}

	@Subscribe
	public final void postInit(FMLPostInitializationEvent event)
	{
		onPostInitialization(event);
	}

	@Subscribe
	public final void serverStarting(FMLServerStartingEvent event)
	{
		onServerStarting(event);
	}

	public void onPreInitialization(FMLPreInitializationEvent event)
	{
		for (IFMLEventHandler handler : new ArrayList<>(handlers)) handler.onPreInitialization(event);
	}

	public void onInitialization(FMLInitializationEvent event)
	{
		for (IFMLEventHandler handler : new ArrayList<>(handlers)) handler.onInitialization(event);
	}

	public void onPostInitialization(FMLPostInitializationEvent event)
	{
		for (IFMLEventHandler handler : new ArrayList<>(handlers)) handler.onPostInitialization(event);
	}

	public void onServerStarting(FMLServerStartingEvent event)
	{
		for (IFMLEventHandler handler : new ArrayList<>(handlers)) handler.onServerStarting(event);
	}
}
