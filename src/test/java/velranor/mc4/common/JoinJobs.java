package velranor.mc4.common;

import host.ExampleHost;
import host.ExampleHost.Game;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.universe.BasicTeleporter;
import velranor.mc4.api.universe.MetroidUniverse;
import velranor.mc4.api.universe.ShipGuiElement;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.client.ClientJobs;
import velranor.mc4.client.ClientState;
import velranor.mc4.entity.item.EntityMetroidShip;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Runs inside the launch class loader of a host booted with a client in the same process: what a
 * player's client gets as it joins or changes world, and what a player's new entity takes over.
 */
public class JoinJobs
{
	/** As ClientJobs.boot, but the server's world allows 20 energy tanks (not 14) from its load on, before the player joins. */
	public static ClassLoader boot(File dir) throws Exception
	{
		List<URL> urls = new ArrayList<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) urls.add(new File(entry).toURI().toURL());
		LaunchClassLoader loader = new LaunchClassLoader(urls.toArray(new URL[0]));
		Launch.classLoader = loader;
		Thread.currentThread().setContextClassLoader(loader);
		Object container = loader.loadClass(ExampleHost.Plugins.class.getName()).getMethod("load", String.class, boolean.class).invoke(null, "velranor.mc4.plugin.Plugin", true);
		loader.loadClass(JoinJobs.class.getName()).getMethod("listen").invoke(null);
		loader.loadClass(Game.class.getName()).getMethod("start", String.class, File.class).invoke(null, container, dir);
		loader.loadClass(ClientJobs.class.getName()).getMethod("firstTicks").invoke(null);
		return loader;
	}

	public static void listen()
	{
		MinecraftForge.EVENT_BUS.register(JoinJobs.class);
	}

	@SubscribeEvent
	public static void onWorldLoad(WorldEvent.Load event)
	{
		setTanks(event.getWorld(), 20);
	}

	private static void setTanks(World world, int tanks)
	{
		world.getCapability(Capabilities.worldConfiguration, null).maxEnergyTanks().set(tanks);
	}

	/** The most energy tanks the client's world configuration allows. */
	public static int clientTanks()
	{
		return ClientState.WORLD_CONFIGURATION.maxEnergyTanks().get();
	}

	/** The player moves to a world allowing 7 energy tanks, as planet travel moves it: the client's limit after its next tick. */
	public static int changeWorld()
	{
		setTanks(Game.server.func_71218_a(-1), 7);
		Game.server.func_184103_al().transferPlayerToDimension(Game.player, -1, new BasicTeleporter(Game.world));
		ClientJobs.clientTick();
		return clientTanks();
	}

	private static IMC4Player mc4(EntityPlayerMP player)
	{
		return player.getCapability(Capabilities.mc4Player, null);
	}

	/**
	 * The player, with the power beam and 5 energy, is replaced by a new entity as the game
	 * respawns it after death, then as it comes back from the end: the new one's energy and
	 * whether it has the beam.
	 */
	public static List<String> respawn()
	{
		Game.command("/upgrade mc4:beams/power_beam");
		List<String> seen = new ArrayList<>();
		for (boolean death : new boolean[] {true, false})
		{
			mc4(Game.player).energyLevel().set(5F);
			EntityPlayerMP player = new EntityPlayerMP(Game.server, Game.world, Game.player.func_146103_bH());
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, Game.player, death));
			seen.add(mc4(player).energyLevel().get() + " " + Upgrades.powerBeam.hasUpgrade(mc4(player)));
		}
		return seen;
	}

	/**
	 * In another world the player's client rides a ship and uses it; on the map that opens it
	 * picks the milky way, then the overworld (a click focuses, a second goes): the screen, and
	 * the server player's world and what it rides after the server's tick.
	 */
	public static List<String> shipMap() throws Exception
	{
		changeWorld();
		Minecraft mc = Minecraft.func_71410_x();
		EntityMetroidShip ship = new EntityMetroidShip(mc.field_71441_e);
		mc.field_71441_e.func_72838_d(ship);
		mc.field_71439_g.func_184205_a(ship, true);
		ship.func_184230_a(mc.field_71439_g, EnumHand.MAIN_HAND);
		GuiScreen map = mc.field_71462_r;
		pick(map, MetroidUniverse.milkyway);
		for (int i = 0; i < 20; i++) ClientJobs.clientTick();
		pick(map, MetroidUniverse.overworld);
		Game.tick();
		return List.of(map.getClass().getSimpleName(), Game.player.field_71093_bK + " " + Game.player.func_184187_bx().getClass().getSimpleName());
	}

	/** Clicks twice at the middle of the element, on the map showing its whole 256 units square in the middle of the screen. */
	private static void pick(GuiScreen map, ShipGuiElement element) throws Exception
	{
		float scale = map.field_146295_m / 256F, x = (element.getX1(1F) + element.getX2(1F)) / 2F, y = (element.getY1(1F) + element.getY2(1F)) / 2F;
		for (int i = 0; i < 2; i++) map.mousePress((int) ((map.field_146294_l - map.field_146295_m) / 2 + x * scale), (int) (y * scale), 0);
	}
}
