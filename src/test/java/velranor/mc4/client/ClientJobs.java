package velranor.mc4.client;

import com.mojang.authlib.GameProfile;

import host.ExampleHost;
import velranor.api.config.ConfigValueBoolean;
import velranor.api.data.FileUtil;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.functions.HUDSuppliers;
import velranor.mc4.api.client.renderer.hud.functions.TypedSupplier;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.client.radial.RadialMenuVisor;
import velranor.mc4.client.util.ClientUtil;
import velranor.mc4.common.GuiHandler;
import velranor.mc4.config.ConfigClientOptions;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.networking.server.MorphPacket;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraft.entity.Entity;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Runs inside the launch class loader of a host booted on the client's physical side (the game
 * client and the server world in one process, as in single player); the tests call it by reflection.
 */
public class ClientJobs
{
	/** ExampleHost.boot on the client's physical side, then the client's world and player join. */
	public static ClassLoader boot(File dir) throws Exception
	{
		ClassLoader loader = ExampleHost.boot(dir, true);
		loader.loadClass(ClientJobs.class.getName()).getMethod("joinClient").invoke(null);
		return loader;
	}

	/** The client's world and player, the server player's twin, which asks for its data as it joins. */
	public static void joinClient()
	{
		Minecraft mc = Minecraft.func_71410_x();
		WorldClient world = new WorldClient();
		mc.func_71403_a(world);
		mc.field_71439_g = new EntityPlayerSP(mc, world, ExampleHost.Game.player.func_146103_bH());
		clientTick();
		ExampleHost.Game.tick();
		clientTick();
	}

	public static void clientTick()
	{
		Minecraft.func_71410_x().func_71407_l();
	}

	private static IMC4Player server()
	{
		return ExampleHost.Game.player.getCapability(Capabilities.mc4Player, null);
	}

	private static IMC4Player client()
	{
		return Minecraft.func_71410_x().field_71439_g.getCapability(Capabilities.mc4Player, null);
	}

	/**
	 * The player gets the morph ball (which morphing needs); the client asks to morph, the
	 * server's tick runs it and tells the client, whose tick runs that: the server's state after
	 * the send and after its tick, the client's before and after its tick, and whether that tick
	 * made the own player's capability ClientState's.
	 */
	public static boolean[] morph()
	{
		ExampleHost.Game.command("/upgrade mc4:morph_ball/morph_ball");
		Main.network().sendToServer(new MorphPacket(true));
		boolean queued = server().isMorphed();
		ExampleHost.Game.tick();
		boolean ran = server().isMorphed(), clientQueued = client().isMorphed();
		clientTick();
		return new boolean[] {queued, ran, clientQueued, client().isMorphed(), ClientState.clientPlayer == client()};
	}

	/** A new client player object (a respawn) asks for all of its data: the client's energy before and after. */
	public static float[] resync()
	{
		server().energyLevel().set(42F);
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71439_g = new EntityPlayerSP(mc, mc.field_71441_e, ExampleHost.Game.player.func_146103_bH());
		float before = client().energyLevel().get();
		clientTick();
		ExampleHost.Game.tick();
		clientTick();
		return new float[] {before, client().energyLevel().get()};
	}

	/** Energy and an upgrade changed on the server reach the client through the server's and the client's next ticks: the client's energy, and whether it has the upgrade. */
	public static Object[] sync()
	{
		server().energyLevel().set(13F);
		ExampleHost.Game.command("/upgrade mc4:visors/dark_visor");
		clientTick();
		return new Object[] {client().energyLevel().get(), Upgrades.getUpgrade(new ResourceLocation("mc4:visors/dark_visor")).hasUpgrade(client())};
	}

	/** Upgrades given by command reach the client when it asks for its data (here: a respawn). */
	private static void giveUpgrades(String... upgrades)
	{
		for (String upgrade : upgrades) ExampleHost.Game.command("/upgrade " + upgrade);
		resync();
	}

	/** The names of Keybinds' bindings that are in the game's settings (shown and saved with its keys). */
	public static List<String> settingsKeys() throws Exception
	{
		List<KeyBinding> all = Arrays.asList(Minecraft.func_71410_x().field_71474_y.field_74324_K);
		List<String> names = new ArrayList<>();
		for (Field field : Keybinds.class.getFields()) if (field.getType() == KeyBinding.class && all.contains(field.get(null))) names.add(field.getName());
		return names;
	}

	/**
	 * Gives the player the power beam (which the switch needs) and presses the beam switch key
	 * (the right mouse button) as the game does: whether the server's beam enabled was unchanged
	 * after the client's tick, switched after the server's, and the press used up.
	 */
	public static boolean[] switchBeam()
	{
		ExampleHost.Game.command("/upgrade mc4:beams/power_beam");
		boolean before = server().isBeamEnabled();
		KeyBinding.func_74507_a(Keybinds.beamswitch.func_151463_i());
		int presses = Keybinds.beamswitch.field_151474_i;
		clientTick();
		boolean sent = server().isBeamEnabled();
		ExampleHost.Game.tick();
		return new boolean[] {sent == before, server().isBeamEnabled() != before, presses == 1 && Keybinds.beamswitch.field_151474_i == 0};
	}

	/**
	 * Opens the options screen as the mod list does, clicks the first toggle (use_legacy_hud) and
	 * leaves with Escape: the value, the screen open after, and the value read back from the file
	 * after it was set back in memory.
	 */
	public static Object[] options() throws Exception
	{
		Minecraft mc = Minecraft.func_71410_x();
		GuiScreen parent = new GuiScreen() {};
		ModGuiFactory factory = new ModGuiFactory();
		factory.initialize(mc);
		mc.func_147108_a(factory.createConfigGui(parent));
		GuiScreen screen = mc.field_71462_r;
		ConfigValueBoolean legacy = ConfigClientOptions.INSTANCE.useLegacyHUD;
		boolean before = legacy.val;
		screen.mousePress(screen.field_146294_l / 2 - 150, 35, 0);
		boolean clicked = legacy.val;
		screen.keyPress((char) 0, 1);
		boolean backToParent = mc.field_71462_r == parent;
		legacy.val = before;
		ConfigClientOptions.INSTANCE.loadConfig();
		mc.func_147108_a(null);
		return new Object[] {before, clicked, backToParent, legacy.val};
	}

	/**
	 * A dark beacon on a 3x3 of iron blocks; the player opens it and, on the screen the loader
	 * opens for it, presses the first effect button (speed): whether the player 25, then 15 blocks
	 * away has speed after the next 80-tick update.
	 */
	public static List<String> darkBeacon() throws Exception
	{
		World world = ExampleHost.Game.world;
		EntityPlayerMP player = ExampleHost.Game.player;
		BlockPos pos = new BlockPos(500, 100, 400);
		for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) world.func_175656_a(pos.func_177982_a(x, -1, z), Blocks.field_150339_S.func_176223_P());
		world.func_175656_a(pos, MC4Blocks.DARK_BEACON.func_176223_P());
		MC4Blocks.DARK_BEACON.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		Minecraft mc = Minecraft.func_71410_x();
		mc.func_147108_a((GuiScreen) NetworkRegistry.INSTANCE.getLocalGuiContainer(Main.instance(), player, GuiHandler.ID_DARK_BEACON, world, 500, 100, 400));
		GuiScreen screen = mc.field_71462_r;
		screen.mousePress((screen.field_146294_l - 230) / 2 + 25, (screen.field_146295_m - 219) / 2 + 23, 0);
		mc.func_147108_a(null);
		List<String> seen = new ArrayList<>();
		// Far first: the stand-in player has no way to lose an effect.
		for (int distance : new int[] {25, 15})
		{
			player.func_70107_b(500.5D + distance, 100D, 400.5D);
			do ExampleHost.Game.tick();
			while (world.func_82737_E() % 80L != 1L);
			seen.add(distance + " " + player.func_70644_a(MobEffects.field_76424_c));
		}
		player.func_70107_b(0.5D, 101D, 0.5D);
		return seen;
	}

	/**
	 * HUD expressions read on the client: the own energy (set to 37) through mc4:energy_level
	 * (registered by the client proxy), and the names the selectors pick among the client world's
	 * players (the own one at the origin, Near at 3 blocks, Far at 10).
	 */
	public static List<String> hudValues() throws Exception
	{
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71441_e.func_72838_d(mc.field_71439_g);
		for (Object[] other : new Object[][] {{"Far", 10D}, {"Near", 3D}})
		{
			EntityPlayerSP player = new EntityPlayerSP(mc, mc.field_71441_e, new GameProfile(UUID.randomUUID(), (String) other[0]));
			player.func_70107_b((Double) other[1], 0D, 0D);
			mc.field_71441_e.func_72838_d(player);
		}
		client().energyLevel().set(37F);
		List<String> values = new ArrayList<>();
		for (String xml : new String[] {
				"<mc4:energy_level/>",
				"<player priority='nearest'><name_notequal><string>Player</string></name_notequal></player>",
				"<player priority='furthest'/>",
				"<entity><name_equal><string>Far</string></name_equal></entity>",
				"<entity priority='nearest'><name_equal><string>Nobody</string></name_equal></entity>"})
		{
			TypedSupplier supplier = HUDSuppliers.getFunction(FileUtil.readStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
			Object value = supplier.isClass(Entity.class) ? supplier.asSupplier().get() : supplier.asStringSupplier().get();
			values.add(value instanceof Entity ? ((Entity) value).func_70005_c_() : String.valueOf(value));
		}
		return values;
	}

	/**
	 * The player gets a suit and the x-ray visor; the visor key is held (the radial menu opens), the mouse
	 * points straight up at the first item and the key is let go: the visors the menu offered and
	 * the server's visor after its tick.
	 */
	public static List<String> pickVisor()
	{
		giveUpgrades("mc4:suits/power_suit", "mc4:visors/x_ray_visor");
		int key = Keybinds.visor.func_151463_i();
		KeyBinding.func_74510_a(key, true);
		KeyBinding.func_74507_a(key);
		clientTick();
		List<String> result = new ArrayList<>();
		for (VisorType visor : RadialMenuVisor.INSTANCE.getNonDefaultItems(null, client())) result.add(visor.getID().toString());
		ClientUtil.radialX = 0F;
		ClientUtil.radialY = -1F;
		KeyBinding.func_74510_a(key, false);
		clientTick();
		ExampleHost.Game.tick();
		result.add(server().getVisorType().getID().toString());
		return result;
	}
}
