// Stand-in for Galacticraft's world helpers (dallatix.mods.galacticraft.core.util.WorldUtil): the planets are those in PLANETS (none without Galacticraft), found among the server's worlds, see README.
package dallatix.mods.galacticraft.core.util;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public final class WorldUtil
{
	/** Planet name -> dimension id. Galacticraft would fill it with its planets; nothing does here. */
	public static final Map<String, Integer> PLANETS = new LinkedHashMap<>();

	private WorldUtil()
	{
	}

	/** The planets the player may travel to, by name (no tiers here: every planet). */
	public static HashMap<String, Integer> getArrayOfPossibleDimensions(int tier, EntityPlayerMP player)
	{
		return new HashMap<>(PLANETS);
	}

	/** The provider of the named planet's world, or null when there is no such planet or world. */
	public static WorldProvider getProviderForNameServer(String name)
	{
		Integer dim = PLANETS.get(name);
		WorldServer world = dim == null ? null : server().func_71218_a(dim);
		return world == null ? null : world.field_73011_w;
	}

	/** The planet's name of the provider's dimension (its dimension kind's name if no planet has it). */
	public static String getDimensionName(WorldProvider provider)
	{
		for (Map.Entry<String, Integer> planet : PLANETS.entrySet()) if (planet.getValue() == provider.getDimension()) return planet.getKey();
		return provider.func_186058_p().toString();
	}

	/** The provider of the dimension as the client sees it: its own world's, else the (same-process) server's. */
	public static WorldProvider getProviderForDimensionClient(int id)
	{
		World world = Minecraft.func_71410_x().field_71441_e;
		if (world != null && world.field_73011_w.getDimension() == id) return world.field_73011_w;
		WorldServer server = server() == null ? null : server().func_71218_a(id);
		return server == null ? null : server.field_73011_w;
	}

	/** Moves the entity from its world into the dimension's world. */
	public static void transferEntityToDimension(Entity entity, int dimensionID, WorldServer world)
	{
		WorldServer target = server().func_71218_a(dimensionID);
		if (target == null || target == world) return;
		world.func_72900_e(entity);
		entity.field_70128_L = false;
		entity.field_71093_bK = dimensionID;
		entity.field_70170_p = target;
		target.func_72838_d(entity);
	}

	private static MinecraftServer server()
	{
		return FMLCommonHandler.instance().getMinecraftServerInstance();
	}
}
