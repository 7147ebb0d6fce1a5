package velranor.mc4.common;

import host.ExampleHost;
import host.ExampleHost.Game;
import mc4.tileentity.utility.TileEntityBGM;
import velranor.custombgm.client.audio.LoopingSounds;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.universe.MetroidUniverse;
import velranor.mc4.api.universe.ShipGuiElement;
import velranor.mc4.api.universe.ShipGuiPlanet;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.client.ClientJobs;
import velranor.mc4.client.ClientState;
import velranor.mc4.config.ConfigWorld;
import velranor.mc4.entity.item.EntityMetroidShip;
import velranor.mc4.entity.item.EntityUpgradeItem;
import velranor.mc4.entity.projectile.dark.EntityDarkBolt;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Items;
import velranor.mc4.networking.server.PlanetTravelPacket;
import velranor.mc4.tileentity.TileEntityCrystalBase;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.client.CPacketClientStatus;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.joml.Quaterniond;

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

	/**
	 * The player, on foot, sends planet travel to the Aether as the ship screen sends it: his
	 * dimension after the server's tick.
	 */
	public static int travelOnFoot()
	{
		Main.network().sendToServer(new PlanetTravelPacket(new ShipGuiPlanet(new ResourceLocation("mc4", "aether"), ConfigWorld.INSTANCE.aetherID.val).id));
		Game.tick();
		return Game.player.field_71093_bK;
	}

	/** A ship is put next to the player, who uses it (on the server, which seats him), as one boards a ship to open its map. */
	public static void board()
	{
		EntityMetroidShip ship = new EntityMetroidShip(Game.player.field_70170_p);
		ship.func_70107_b(Game.player.field_70165_t + 2D, Game.player.field_70163_u, Game.player.field_70161_v);
		Game.player.field_70170_p.func_72838_d(ship);
		ship.func_184230_a(Game.player, EnumHand.MAIN_HAND);
	}

	/**
	 * The player boards a ship and travels to the Aether (made a planet here: the mod's map has only the overworld),
	 * allowing 7 energy tanks, by the ship screen's packet: the client's limit after the server's
	 * tick and the client's next.
	 */
	public static int changeWorld()
	{
		WorldServer aether = Game.server.func_71218_a(ConfigWorld.INSTANCE.aetherID.val);
		setTanks(aether, 7);
		board();
		Main.network().sendToServer(new PlanetTravelPacket(new ShipGuiPlanet(new ResourceLocation("mc4", "aether"), ConfigWorld.INSTANCE.aetherID.val).id));
		Game.tick();
		ClientJobs.clientTick();
		return clientTanks();
	}

	/**
	 * In the Aether a dark portal is put where the player stands and he lights it with a dark
	 * bolt (fired north inside its cell, beside him); the server's next tick takes him through
	 * it: the screen open on the client then, the screens opened in the client's next tick and
	 * the screen open after it, and whether the client's player stands where the server placed
	 * him.
	 */
	public static List<String> portalTrip()
	{
		changeWorld();
		for (boolean down : new boolean[] {true, false}) // off the ship by sneaking
		{
			ClientJobs.key(Minecraft.func_71410_x().field_71474_y.field_74311_E, down);
			ClientJobs.clientTick();
			Game.tick();
		}
		World aether = Game.player.field_70170_p;
		BlockPos top = aether.func_175645_m(Game.player.func_180425_c());
		Game.player.field_71135_a.func_147364_a(top.func_177958_n() + 0.5D, top.func_177956_o(), top.func_177952_p() + 0.5D, 0F, 0F);
		aether.func_175656_a(top, MC4Blocks.DARK_PORTAL);
		aether.func_72838_d(new EntityDarkBolt(aether, Game.player, new Vec3d(top.func_177958_n() + 0.05D, top.func_177956_o() + 0.5D, top.func_177952_p() + 0.9D), new Quaterniond(), null));
		Game.tick();
		Game.tick();
		List<String> seen = new ArrayList<>();
		Vec3d placed = Game.player.func_174791_d();
		seen.add(screenName(Minecraft.func_71410_x().field_71462_r));
		MinecraftForge.EVENT_BUS.register(new Object()
		{
			@SubscribeEvent
			public void opened(GuiOpenEvent event)
			{
				seen.add(screenName(event.getGui()));
			}
		});
		ClientJobs.clientTick();
		seen.add(screenName(Minecraft.func_71410_x().field_71462_r));
		seen.add(String.valueOf(Minecraft.func_71410_x().field_71439_g.func_174791_d().equals(placed)));
		return seen;
	}

	private static String screenName(GuiScreen screen)
	{
		return screen == null ? "none" : screen.getClass().getSimpleName();
	}

	private static IMC4Player mc4(EntityPlayerMP player)
	{
		return player.getCapability(Capabilities.mc4Player, null);
	}

	/**
	 * The player, with the power beam and 5 energy, falls to death and respawns (its client asks as
	 * the death screen's button does), then wins and its credits end: after the server's tick, the
	 * new player's energy, whether it has the beam and is in the world, and whether the client's
	 * player is new.
	 */
	public static List<String> respawn() throws Exception
	{
		Game.command("/upgrade mc4:beams/power_beam");
		Minecraft mc = Minecraft.func_71410_x();
		List<String> seen = new ArrayList<>();
		for (boolean death : new boolean[] {true, false})
		{
			EntityPlayerSP own = mc.field_71439_g;
			Game.command("/refill Player energy");
			Game.command("/refill Player energy " + (5 - (int) mc4(Game.player).getMaxEnergyLevel()));
			if (death)
			{
				Game.player.func_180430_e(100F, 1F);
				mc.field_71439_g.field_71174_a.func_147297_a(new CPacketClientStatus(CPacketClientStatus.State.PERFORM_RESPAWN));
			}
			else
			{
				Game.command("/win");
				ClientJobs.clientTick();
				ClientJobs.type(1, (char) 0);
				ClientJobs.clientTick();
			}
			Game.tick();
			seen.add(mc4(Game.player).energyLevel().get() + " " + Upgrades.powerBeam.hasUpgrade(mc4(Game.player)) + " " + Game.world.field_72996_f.contains(Game.player) + " " + (mc.field_71439_g != own));
		}
		return seen;
	}

	/**
	 * In the Aether a ship is put next to the player, who uses it (on the server, which seats him)
	 * and then uses it as its rider (on the client); on the map that opens he picks the milky way,
	 * then the overworld (a click focuses, a second goes): the screen, and the server player's world
	 * and what it rides after the server's tick; then his client sends planet travel to the
	 * overworld, where he is, as the screen sends it: the same, and whether the client's own player
	 * is alive and what it rides.
	 */
	public static List<String> shipMap() throws Exception
	{
		changeWorld();
		board();
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71439_g.func_184187_bx().func_184230_a(mc.field_71439_g, EnumHand.MAIN_HAND);
		GuiScreen map = mc.field_71462_r;
		pick(map, MetroidUniverse.milkyway);
		for (int i = 0; i < 20; i++) ClientJobs.clientTick();
		pick(map, MetroidUniverse.overworld);
		Game.tick();
		Entity first = Game.player.func_184187_bx();
		List<String> seen = new ArrayList<>(List.of(map.getClass().getSimpleName(), Game.player.field_71093_bK + " " + first.getClass().getSimpleName()));
		Main.network().sendToServer(new PlanetTravelPacket(MetroidUniverse.overworld.id));
		Game.tick();
		Entity riding = mc.field_71439_g.func_184187_bx();
		seen.add(Game.player.field_71093_bK + " " + (Game.player.func_184187_bx() != first) + " " + mc.field_71439_g.func_70089_S() + " " + (riding == null ? null : riding.getClass().getSimpleName()));
		return seen;
	}

	/**
	 * The music block job (placed beside the player, powered, given another music on its screen),
	 * one with mc4:far 14 chunks east, then a light and a dark crystal, each put by the player's use on a stand placed by its item in
	 * the middle row of a 5 by 5 stone floor (one up, from 2 south of the player), then the server stops.
	 */
	public static void musicBlockThenStop() throws Exception
	{
		ClientJobs.musicBlock();
		BlockPos far = Game.player.func_180425_c().func_177982_a(224, 0, 0);
		Game.world.func_175656_a(far, MC4Blocks.BGM.func_176223_P());
		((TileEntityBGM) Game.world.func_175625_s(far)).music = new ResourceLocation("mc4", "far");
		BlockPos floor = Game.player.func_180425_c().func_177982_a(0, 1, 2);
		for (int x = 0; x < 5; x++) for (int z = 0; z < 5; z++) Game.world.func_175656_a(floor.func_177982_a(x, 0, z), Blocks.field_150348_b.func_176223_P());
		for (int i = 0; i < 2; i++)
		{
			BlockPos pos = floor.func_177982_a(1 + 2 * i, 1, 2);
			Game.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(MC4Items.LIGHT_CRYSTAL_STAND));
			MC4Items.LIGHT_CRYSTAL_STAND.func_180614_a(Game.player, Game.world, pos.func_177977_b(), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
			Game.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(MC4Items.CRAFTING_MATERIAL, 1, 41 - i));
			MC4Blocks.BLOCK_CRYSTAL_STAND.func_180639_a(Game.world, pos, MC4Blocks.CRYSTAL_STAND, Game.player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		}
		Game.stop();
	}

	/**
	 * After a new boot: the server's music block's music, that of the client's tile at its place,
	 * the loops playing, and the client's block at each of the server's crystal tiles with its tile and the part below;
	 * then the own player walks 12 chunks east, 2 short of the other (its chunk not loaded at the arrival): the music of the
	 * client's tile there after the client's tick (its move goes to the server at once) and the server's (it loads the chunks around him).
	 */
	public static List<String> musicBlockAfterRestart()
	{
		TileEntityBGM tile = null;
		Minecraft mc = Minecraft.func_71410_x();
		World client = mc.field_71441_e;
		List<String> crystals = new ArrayList<>();
		for (TileEntity each : Game.world.field_147482_g)
		{
			if (each instanceof TileEntityBGM) tile = (TileEntityBGM) each;
			if (!(each instanceof TileEntityCrystalBase)) continue;
			TileEntity twin = client.func_175625_s(each.func_174877_v());
			crystals.add(client.func_180495_p(each.func_174877_v()) + " " + (twin == null ? null : twin.getClass().getSimpleName()) + " " + client.func_180495_p(each.func_174877_v().func_177977_b()));
		}
		TileEntity twin = client.func_175625_s(tile.func_174877_v());
		List<String> seen = new ArrayList<>(List.of(String.valueOf(tile.music), String.valueOf(twin instanceof TileEntityBGM ? ((TileEntityBGM) twin).music : null), "loops " + LoopingSounds.PLAYING.size()));
		crystals.sort(null);
		seen.addAll(crystals);
		mc.field_71439_g.func_70107_b(mc.field_71439_g.field_70165_t + 192, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v);
		ClientJobs.ticks(1);
		TileEntity far = mc.field_71441_e.func_175625_s(tile.func_174877_v().func_177982_a(222, 0, 0)); // the near block is 2 east of the player
		seen.add(String.valueOf(far instanceof TileEntityBGM ? ((TileEntityBGM) far).music : null));
		return seen;
	}

	/**
	 * A chicken, the space jump's upgrade item and a music block (its item, with a music, used on the top of a
	 * stone put below 2 east of the player) stay in the overworld while the player goes to Tallon IV (made a planet
	 * here) and back by the ship screen's packet; the chicken then moves 1 east on the server: after the server's
	 * tick, how far the client's chicken is from it, the client's item's upgrade and the music of the client's tile there.
	 */
	public static List<String> tripBack()
	{
		ItemStack stack = new ItemStack(MC4Items.BGM);
		NBTTagCompound root = new NBTTagCompound(), tag = new NBTTagCompound();
		tag.func_74778_a("music", "mc4:trip");
		root.func_74782_a("BlockEntityTag", tag);
		stack.func_77982_d(root);
		Game.player.func_184611_a(EnumHand.MAIN_HAND, stack);
		BlockPos pos = Game.player.func_180425_c().func_177982_a(2, 0, 0);
		Game.world.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		MC4Items.BGM.func_180614_a(Game.player, Game.world, pos.func_177977_b(), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		EntityChicken chicken = new EntityChicken(Game.world);
		chicken.func_70107_b(Game.player.field_70165_t, Game.player.field_70163_u, Game.player.field_70161_v + 6);
		Game.world.func_72838_d(chicken);
		EntityUpgradeItem item = new EntityUpgradeItem(Game.world, Game.player.field_70165_t + 5, Game.player.field_70163_u, Game.player.field_70161_v, Upgrades.spaceJump);
		Game.world.func_72838_d(item);
		Game.tick();
		board();
		for (ShipGuiPlanet planet : new ShipGuiPlanet[] {new ShipGuiPlanet(new ResourceLocation("mc4", "tallon_iv"), ConfigWorld.INSTANCE.tallonIVID.val), MetroidUniverse.overworld})
		{
			Main.network().sendToServer(new PlanetTravelPacket(planet.id));
			Game.tick();
		}
		chicken.func_70107_b(chicken.field_70165_t + 1, chicken.field_70163_u, chicken.field_70161_v);
		Game.tick();
		World client = Minecraft.func_71410_x().field_71441_e;
		Entity twin = client.func_73045_a(chicken.func_145782_y()), itemTwin = client.func_73045_a(item.func_145782_y());
		TileEntity bgm = client.func_175625_s(pos);
		return List.of(twin == null ? "none" : String.valueOf(twin.func_174791_d().func_72438_d(chicken.func_174791_d())), itemTwin == null ? "none" : ((EntityUpgradeItem) itemTwin).getUpgradeName(),
			String.valueOf(bgm instanceof TileEntityBGM ? ((TileEntityBGM) bgm).music : null));
	}

	/** Clicks twice in a tick at the middle of the element, on the map showing its whole 256 units square in the middle of the screen. */
	private static void pick(GuiScreen map, ShipGuiElement element) throws Exception
	{
		float scale = map.field_146295_m / 256F, x = (element.getX1(1F) + element.getX2(1F)) / 2F, y = (element.getY1(1F) + element.getY2(1F)) / 2F;
		for (int i = 0; i < 2; i++) ClientJobs.click((int) ((map.field_146294_l - map.field_146295_m) / 2 + x * scale), (int) (y * scale));
		ClientJobs.clientTick();
	}
}
