// Stand-in for the loader's dimension manager (net.minecraftforge.common.DimensionManager): plain, see README.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * Dimension ids and their types (the nether, -1, and the end, 1, from the start); an id is taken
 * once. Makes a dimension's world when the server asks for it; an unloaded world writes its chunks
 * and tickets to its save, which the next one reads.
 */
public class DimensionManager
{
	private static final Map<Integer, DimensionType> DIMENSIONS = new HashMap<>();

	static
	{
		// Dimension 0 is not registered here; the loader registers the overworld too.
		registerDimension(-1, DimensionType.NETHER);
		registerDimension(1, DimensionType.THE_END);
	}

	public static void registerDimension(int id, DimensionType type)
	{
		if (DIMENSIONS.containsKey(id)) throw new IllegalArgumentException("Failed to register dimension for id " + id + ", One is already registered");
		DIMENSIONS.put(id, type);
	}

	public static Integer[] getStaticDimensionIDs()
	{
		return DIMENSIONS.keySet().toArray(new Integer[0]);
	}

	public static boolean isDimensionRegistered(int dim)
	{
		return DIMENSIONS.containsKey(dim);
	}

	/** A new provider for the dimension: its registered kind's, else the plain one (the game's surface). */
	public static WorldProvider createProviderFor(int dim)
	{
		DimensionType type = DIMENSIONS.get(dim);
		// An unregistered id gets a plain provider here; the loader's throws instead.
		WorldProvider provider = type == null ? new WorldProvider() {} : type.func_186070_d();
		provider.setDimension(dim);
		return provider;
	}

	/** The dimension's world beside the overworld (sharing its save and info), from its registered provider, loaded into the server. */
	public static void initDimension(int dim)
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		WorldServer overworld = server.func_71218_a(0);
		setWorld(new WorldServer(server, overworld.func_72860_G(), overworld.func_72912_H(), dim, createProviderFor(dim)), server);
	}

	/**
	 * Stand-in helper for the world's load: adds it to the server's worlds, posts the load event and
	 * hands the mods their chunk tickets of it.
	 */
	public static void setWorld(WorldServer world, MinecraftServer server)
	{
		server.field_71305_c = Arrays.copyOf(server.field_71305_c, server.field_71305_c.length + 1);
		server.field_71305_c[server.field_71305_c.length - 1] = world;
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		try
		{
			ForgeChunkManager.loadTickets(world);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/** Saves the dimension's world and takes it out of the server. */
	public static void unloadWorld(int id)
	{
		// Unloads at once; the loader's only queues the id for the next tick.
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		for (WorldServer world : server.field_71305_c)
		{
			if (world.field_73011_w.getDimension() != id) continue;
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
			try
			{
				world.saveChunks();
				ForgeChunkManager.saveTickets(world);
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
			ForgeChunkManager.unloadWorld(world);
			server.field_71305_c = Arrays.stream(server.field_71305_c).filter(w -> w != world).toArray(WorldServer[]::new);
		}
	}
}
