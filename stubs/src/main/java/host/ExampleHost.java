// Example host: a stand-in for the game's launcher and dedicated server that starts the mod and does the game's part and no more (see README).
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import codechicken.multipart.BlockMultipart;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.LoadController;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Starts the core plugin named by -Dfml.coreMods.load (default: the mod's), runs its transformers
 * over the game and mod classes it loads, builds its container, posts the lifecycle and registry
 * events, starts the server's worlds (the overworld and every registered dimension's) with one
 * player (an operator, read back from its saved data if the game folder has it; on a client boot,
 * the client joins it), then runs each line of standard input as a command of that player and
 * prints what it is sent back; at the end of input it saves.
 * Usage: ExampleHost [game folder, default "run"]
 */
public class ExampleHost
{
	public static void main(String[] args) throws Exception
	{
		ClassLoader loader = boot(new File(args.length > 0 ? args[0] : "run"));
		Method command = loader.loadClass(Game.class.getName()).getMethod("command", String.class);
		System.out.println("Ready: type a command, e.g. /refill");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;)
		{
			if (line.trim().isEmpty()) continue;
			for (Object reply : (List<?>) command.invoke(null, line)) System.out.println(reply);
		}
		loader.loadClass(Game.class.getName()).getMethod("stop").invoke(null);
	}

	public static ClassLoader boot(File gameDir) throws Exception
	{
		return boot(gameDir, false);
	}

	/**
	 * Loads the plugin and its transformers first, then the game, on the client's physical side
	 * (with the game client's one instance, as in single player) or a dedicated server's; returns
	 * the launch class loader.
	 */
	public static ClassLoader boot(File gameDir, boolean client) throws Exception
	{
		List<URL> urls = new ArrayList<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) urls.add(new File(entry).toURI().toURL());
		LaunchClassLoader loader = new LaunchClassLoader(urls.toArray(new URL[0]));
		Launch.classLoader = loader;
		Thread.currentThread().setContextClassLoader(loader);
		String plugin = System.getProperty("fml.coreMods.load", "velranor.mc4.plugin.Plugin");
		Object container = loader.loadClass(Plugins.class.getName()).getMethod("load", String.class, boolean.class).invoke(null, plugin, client);
		loader.loadClass(Game.class.getName()).getMethod("start", String.class, File.class).invoke(null, container, gameDir);
		return loader;
	}

	/** Loaded before any game class, so that the transformers it registers see them all. */
	public static class Plugins
	{
		public static String load(String pluginClass, boolean client) throws Exception
		{
			FMLCommonHandler.instance().setSide(client ? Side.CLIENT : Side.SERVER);
			IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) Class.forName(pluginClass, true, Launch.classLoader).getDeclaredConstructor().newInstance();
			Map<String, Object> data = new HashMap<>();
			// FML's own loader also passes mcLocation, coremodList and coremodLocation. It also
			// runs the plugin's setup class and registers its access transformer. This host passes
			// only this flag and does neither.
			data.put("runtimeDeobfuscationEnabled", true);
			plugin.injectData(data);
			for (String transformer : plugin.getASMTransformerClass()) Launch.classLoader.registerTransformer(transformer);
			return plugin.getModContainerClass();
		}
	}

	/** The game's part: lifecycle, registries, the server world and its player (and the client's join), commands, ticks and the save at the stop. */
	public static class Game
	{
		public static MinecraftServer server;
		public static WorldServer world;
		public static EntityPlayerMP player;

		public static void start(String containerClass, File gameDir) throws Exception
		{
			Side side = FMLCommonHandler.instance().getSide();
			if (side.isClient()) new Minecraft(gameDir);
			Loader.instance().setConfigDir(new File(gameDir, "config"));
			Loader.instance().addMod((ModContainer) Class.forName(containerClass, true, Launch.classLoader).getDeclaredConstructor().newInstance());
			LoadController controller = Loader.instance().getModController();
			controller.distributeStateMessage(new FMLPreInitializationEvent(side, Loader.instance().getConfigDir()));
			// the multipart library (a mod of its own in the game) registers its block and tile with the blocks
			ForgeRegistries.BLOCKS.register(BlockMultipart.INSTANCE);
			register("blocks", ForgeRegistries.BLOCKS);
			register("items", ForgeRegistries.ITEMS);
			register("soundevents", ForgeRegistries.SOUND_EVENTS);
			register("biomes", ForgeRegistries.BIOMES);
			register("dataserializers", ForgeRegistries.DATA_SERIALIZERS);
			if (side.isClient()) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
			controller.distributeStateMessage(new FMLInitializationEvent(side));
			controller.distributeStateMessage(new FMLPostInitializationEvent(side));
			server = new MinecraftServer();
			new File(gameDir, "world").mkdirs();
			world = new WorldServer(server, () -> new File(gameDir, "world"), new WorldInfo(0L, "", true), 0, new WorldProvider() {});
			DimensionManager.setWorld(world, server);
			for (int dim : DimensionManager.getStaticDimensionIDs()) server.func_71218_a(dim);
			controller.distributeStateMessage(new FMLServerStartingEvent(server));
			player = new EntityPlayerMP(server, world, new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), "Player"));
			NBTTagCompound saved = CompressedStreamTools.readFile(playerFile(player));
			if (saved != null) player.func_70020_e(saved);
			player.field_71135_a = new NetHandlerPlayServer(server, null, player);
			if (side.isClient()) joinClient();
			server.func_71218_a(player.field_71093_bK).func_72838_d(player);
			server.func_184103_al().func_181057_v().add(player);
			server.func_184103_al().func_152605_a(player.func_146103_bH());
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
			tick();
		}

		/**
		 * The game's connect, on the client: a client world for the player's dimension is loaded,
		 * and the client's own player (the server player's twin, with its id and place) is
		 * spawned into it, before the server player joins its world (which sends what it holds).
		 */
		private static void joinClient()
		{
			Minecraft mc = Minecraft.func_71410_x();
			mc.func_71403_a(new WorldClient(player.field_71093_bK));
			EntityPlayerSP own = new EntityPlayerSP(mc, mc.field_71441_e, player.func_146103_bH());
			own.func_145769_d(player.func_145782_y());
			own.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
			mc.field_71439_g = own;
			mc.field_71441_e.func_72838_d(own);
		}

		private static <T extends IForgeRegistryEntry<T>> void register(String name, IForgeRegistry<T> registry)
		{
			MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation(name), registry));
		}

		/**
		 * Runs the line as the player's command, ticks the server once and returns the replies; with
		 * no language files a translated reply is its key followed by its arguments' text.
		 */
		public static List<String> command(String line)
		{
			int seen = player.receivedMessages.size();
			server.func_71187_D().func_71556_a(player, line);
			tick();
			List<String> replies = new ArrayList<>();
			for (ITextComponent message : player.receivedMessages.subList(seen, player.receivedMessages.size()))
			{
				StringBuilder reply = new StringBuilder(message.func_150260_c());
				if (message instanceof TextComponentTranslation) for (Object arg : ((TextComponentTranslation) message).func_150271_j()) reply.append(' ').append(arg instanceof ITextComponent ? ((ITextComponent) arg).func_150260_c() : arg);
				replies.add(reply.toString());
			}
			return replies;
		}

		/**
		 * Saves every loaded world (its chunks and its chunk tickets) and each player's data and
		 * statistics under the game folder, as the game does when it stops.
		 */
		public static void stop() throws IOException
		{
			for (WorldServer loaded : server.field_71305_c)
			{
				MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(loaded));
				loaded.saveChunks();
				ForgeChunkManager.saveTickets(loaded);
			}
			for (EntityPlayerMP each : server.func_184103_al().func_181057_v())
			{
				CompressedStreamTools.writeFile(each.func_189511_e(new NBTTagCompound()), playerFile(each));
				each.saveStats(world.func_72860_G().func_75765_b());
			}
		}

		/** The player's saved data: playerdata/<id>.dat in the world folder. */
		private static File playerFile(EntityPlayerMP player)
		{
			return new File(world.func_72860_G().func_75765_b(), "playerdata/" + player.func_110124_au() + ".dat");
		}

		/**
		 * A server tick; the host's player is then the one its connection plays (a respawn makes a new one).
		 * After the worlds tick, a dimension's world (not the overworld) with no player in it and no
		 * chunk forced by a ticket is unloaded; asking the server for it again reads it back.
		 */
		public static void tick()
		{
			player = player.field_71135_a.field_147369_b;
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			for (WorldServer loaded : server.field_71305_c) loaded.func_72835_b();
			for (WorldServer loaded : server.field_71305_c)
				if (loaded.field_73011_w.getDimension() != 0 && loaded.field_73010_i.isEmpty() && ForgeChunkManager.getPersistentChunksFor(loaded).isEmpty()) DimensionManager.unloadWorld(loaded.field_73011_w.getDimension());
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		}
	}
}
