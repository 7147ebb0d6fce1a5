// Stand-in for the loader's network registry (net.minecraftforge.fml.common.network.NetworkRegistry): plain, see README.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

/** Makes channels and keeps each mod's GUI handler. */
public enum NetworkRegistry
{
	INSTANCE;

	private final Map<String, SimpleNetworkWrapper> channels = new HashMap<>();
	private final Map<Object, IGuiHandler> guiHandlers = new IdentityHashMap<>();

	public SimpleNetworkWrapper newSimpleChannel(String name)
	{
		if (this.channels.containsKey(name)) throw new IllegalStateException("Channel " + name + " already exists");
		SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
		this.channels.put(name, channel);
		return channel;
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		// The handler is keyed by the very object passed; Forge first resolves it to the mod's
		// container, so a mod instance and its id reach the same handler there.
		this.guiHandlers.put(mod, handler);
	}

	public Container getRemoteGuiContainer(Object mod, EntityPlayer player, int modGuiId, World world, int x, int y, int z)
	{
		IGuiHandler handler = this.guiHandlers.get(mod);
		return handler == null ? null : (Container) handler.getServerGuiElement(modGuiId, player, world, x, y, z);
	}

	public Object getLocalGuiContainer(Object mod, EntityPlayer player, int modGuiId, World world, int x, int y, int z)
	{
		IGuiHandler handler = this.guiHandlers.get(mod);
		return handler == null ? null : handler.getClientGuiElement(modGuiId, player, world, x, y, z);
	}
}
