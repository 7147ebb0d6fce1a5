package velranor.mc4.client;

import com.mojang.authlib.GameProfile;

import host.ExampleHost;
import mc4.client.gui.GuiBGM;
import mc4.tileentity.utility.TileEntityBGM;
import velranor.api.betterscreens.IGuiElement;
import velranor.api.betterscreens.components.Button;
import velranor.api.betterscreens.components.decoration.FloatingText;
import velranor.api.config.ConfigValueBoolean;
import velranor.api.data.FileUtil;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.capabilities.IMC4Scanable;
import velranor.mc4.api.client.radial.IRadialItem;
import velranor.mc4.api.client.radial.IRadialMenu;
import velranor.mc4.api.client.renderer.hud.functions.HUDSuppliers;
import velranor.mc4.api.client.renderer.hud.functions.TypedSupplier;
import velranor.mc4.api.lockon.LockData;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.type.BeamType;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.client.gui.GuiScan;
import velranor.custombgm.client.audio.LoopingSounds;
import velranor.mc4.blocks.BlockImitation;
import velranor.mc4.client.gui.GuiModOptions;
import velranor.mc4.client.gui.GuiPackDownload;
import velranor.mc4.client.gui.GuiUpgrades;
import velranor.mc4.client.gui.inventory.GuiImitation;
import velranor.mc4.client.radial.RadialMenuBeam;
import velranor.mc4.client.radial.RadialMenuVisor;
import velranor.mc4.config.ConfigClientOptions;
import velranor.mc4.entity.item.EntityUpgradeItem;
import velranor.mc4.entity.projectile.imperialist.EntityImperialistBolt;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Items;
import velranor.mc4.networking.client.AeionAbilitySyncPacket;
import velranor.mc4.networking.client.BeamTypeSyncPacket;
import velranor.mc4.networking.client.SelfAeionAbilityPacket;
import velranor.mc4.networking.server.MorphPacket;
import velranor.mc4.networking.server.VisorTypePacket;
import velranor.mc4.states.StateJobs;
import velranor.mc4.types.beam.Imperialist;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.ResourcePackRepository;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Runs inside the launch class loader of a host booted on the client's physical side (the game
 * client and the server world in one process, as in single player); the tests call it by reflection.
 */
public class ClientJobs
{
	/** ExampleHost.boot on the client's physical side (its client joins the server's world), then the first ticks. */
	public static ClassLoader boot(File dir) throws Exception
	{
		// true boots the client's physical side. The jobs are loaded again through the returned
		// loader, so firstTicks runs on that loader's classes, not this one's.
		ClassLoader loader = ExampleHost.boot(dir, true);
		loader.loadClass(ClientJobs.class.getName()).getMethod("firstTicks").invoke(null);
		return loader;
	}

	/** The joined client's first tick asks for its player's data, the server's tick sends it, the client's next takes it. */
	public static void firstTicks()
	{
		// One client tick then one server tick: the request goes up and the server answers.
		ticks(1);
		// This extra client tick takes in what the server's tick sent.
		clientTick();
	}

	public static void clientTick()
	{
		Minecraft.func_71410_x().func_71407_l();
	}

	/** The binding's key goes down or up on its device (the keyboard, or the mouse for a button, bound as -100 + button); the client's next tick reads it. */
	public static void key(KeyBinding binding, boolean down)
	{
		int code = binding.func_151463_i();
		// Mouse buttons are bound as negative codes: -100 is button 0 and -99 is button 1.
		if (code < 0) Mouse.setButtonDown(code + 100, down);
		else Keyboard.setKeyDown(code, down);
	}

	/** A quick press: the key goes down and up before the client's next tick. */
	public static void tap(KeyBinding binding)
	{
		key(binding, true);
		key(binding, false);
	}

	/**
	 * A left click at the open screen's point (in its scaled size, y down): the mouse moves there
	 * and its button goes down and up; the client's next tick hands it to the screen.
	 */
	public static void click(int x, int y)
	{
		Minecraft mc = Minecraft.func_71410_x();
		GuiScreen screen = mc.field_71462_r;
		// Scaled coordinates with y down are turned into display pixels with y up. With a 427x240
		// screen on an 854x480 display, (10, 0) becomes (20, 478).
		Mouse.setEvent(x * mc.field_71443_c / screen.field_146294_l, (screen.field_146295_m - 1 - y) * mc.field_71440_d / screen.field_146295_m, 0);
		// Button 0 is the left button. Down then up with no tick between queues one click for the
		// next client tick.
		Mouse.setButtonDown(0, true);
		Mouse.setButtonDown(0, false);
	}

	/** The key, typing the character, goes down and up; the client's next tick reads it. */
	public static void type(int key, char character)
	{
		Keyboard.setKeyDown(key, character, true);
		Keyboard.setKeyDown(key, character, false);
	}

	private static IMC4Player server()
	{
		// The server's player from the host; client() reads the client's copy of the same player.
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
		// Read before any tick, to show whether the sent packet took effect at once.
		boolean queued = server().isMorphed();
		ExampleHost.Game.tick();
		// The client is read before its own tick, so it still holds its old state.
		boolean ran = server().isMorphed(), clientQueued = client().isMorphed();
		clientTick();
		// The last entry holds only if the client tick made ClientState point at this very
		// capability object.
		return new boolean[] {queued, ran, clientQueued, client().isMorphed(), ClientState.clientPlayer == client()};
	}

	/** A new client player object (a respawn) asks for all of its data: the client's energy before and after. */
	public static float[] resync()
	{
		// The first refill fills energy to the max. The second adds 42 minus the max, so energy
		// ends at 42 whatever the max is; with a max of 99 it adds -57.
		ExampleHost.Game.command("/refill Player energy");
		ExampleHost.Game.command("/refill Player energy " + (42 - (int) server().getMaxEnergyLevel()));
		Minecraft mc = Minecraft.func_71410_x();
		// A new client player object with the same profile replaces the old one, as a respawn
		// does, and comes with a capability of its own.
		mc.field_71439_g = new EntityPlayerSP(mc, mc.field_71441_e, ExampleHost.Game.player.func_146103_bH());
		// Read before any tick: the new object has not asked for its data yet.
		float before = client().energyLevel().get();
		// The client tick asks, the server tick answers, and the next client tick takes it in.
		clientTick();
		ExampleHost.Game.tick();
		clientTick();
		return new float[] {before, client().energyLevel().get()};
	}

	/** Energy and an upgrade changed on the server reach the client through the server's and the client's next ticks: the client's energy, and whether it has the upgrade. */
	public static Object[] sync()
	{
		ExampleHost.Game.command("/refill Player energy");
		// The energy ends at 13 by the same fill-then-add pattern as resync.
		ExampleHost.Game.command("/refill Player energy " + (13 - (int) server().getMaxEnergyLevel()));
		ExampleHost.Game.command("/upgrade mc4:visors/dark_visor");
		// The commands already ran the server's ticks, so one client tick takes in both changes.
		clientTick();
		return new Object[] {client().energyLevel().get(), Upgrades.getUpgrade(new ResourceLocation("mc4:visors/dark_visor")).hasUpgrade(client())};
	}

	/**
	 * The server names an aeion ability and a beam that the client doesn't know, for the own
	 * player as seen in the world and for itself: the lines the client's chat printed by its next
	 * tick.
	 */
	public static List<String> unknownIds()
	{
		// printedLines is the chat's own list. Only lines added after the count taken here are
		// read.
		List<ITextComponent> chat = Minecraft.func_71410_x().field_71456_v.func_146158_b().printedLines;
		int seen = chat.size();
		EntityPlayerMP player = ExampleHost.Game.player;
		// The first two packets name the own player by entity id, as seen in the world. The third
		// is about the client's own data and carries no id.
		Main.network().sendTo(new AeionAbilitySyncPacket(player.func_145782_y(), "mc4:no_such_ability"), player);
		Main.network().sendTo(new BeamTypeSyncPacket(player.func_145782_y(), "mc4:no_such_beam"), player);
		Main.network().sendTo(new SelfAeionAbilityPacket("mc4:no_such_ability"), player);
		clientTick();
		List<String> lines = new ArrayList<>();
		for (ITextComponent line : chat.subList(seen, chat.size())) lines.add(line.func_150260_c());
		return lines;
	}

	/** Upgrades given by command (each with the server's tick) reach the client at its next tick. */
	private static void giveUpgrades(String... upgrades)
	{
		for (String upgrade : upgrades) ExampleHost.Game.command("/upgrade " + upgrade);
		clientTick();
	}

	/** The names of Keybinds' bindings that are in the game's settings (shown and saved with its keys). */
	public static List<String> settingsKeys() throws Exception
	{
		List<KeyBinding> all = Arrays.asList(Minecraft.func_71410_x().field_71474_y.field_74324_K);
		List<String> names = new ArrayList<>();
		// Only public KeyBinding fields of Keybinds count. A binding missing from the settings'
		// array is left out.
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
		// After the client's tick the press is only sent. The server's tick is what switches the
		// beam.
		tap(Keybinds.beamswitch);
		clientTick();
		boolean sent = server().isBeamEnabled();
		ExampleHost.Game.tick();
		// The last entry holds when the binding has no press left to read.
		return new boolean[] {sent == before, server().isBeamEnabled() != before, Keybinds.beamswitch.field_151474_i == 0};
	}

	/**
	 * Opens the options screen as the mod list does, clicks the first toggle (use_legacy_hud) and
	 * leaves with Escape: the value, the screen open after, and the value read back from the file
	 * after it was set back in memory.
	 */
	public static Object[] options() throws Exception
	{
		Minecraft mc = Minecraft.func_71410_x();
		// An empty screen stands as the parent, so Escape's return to it can be checked by
		// identity.
		GuiScreen parent = new GuiScreen() {};
		ModGuiFactory factory = new ModGuiFactory();
		factory.initialize(mc);
		mc.func_147108_a(factory.createConfigGui(parent));
		GuiScreen screen = mc.field_71462_r;
		ConfigValueBoolean legacy = ConfigClientOptions.INSTANCE.useLegacyHUD;
		boolean before = legacy.val;
		// The first toggle's left edge lies 150 left of the middle, at y 35. A width of 427 gives
		// x 63.
		click(screen.field_146294_l / 2 - 150, 35);
		clientTick();
		boolean clicked = legacy.val;
		// Key code 1 is Escape.
		type(1, (char) 0);
		clientTick();
		boolean backToParent = mc.field_71462_r == parent;
		// Memory is set back first, so after loadConfig the value can only have come from the
		// file.
		legacy.val = before;
		ConfigClientOptions.INSTANCE.loadConfig();
		mc.func_147108_a(null);
		return new Object[] {before, clicked, backToParent, legacy.val};
	}

	/**
	 * A dark beacon on a 3x3 of iron blocks (the server's tick sends them to the client); the player
	 * opens it and, on the screen the loader opens for it, presses the first effect button (speed):
	 * whether the player 25, then 15 blocks away has speed after the next 80-tick update.
	 */
	public static List<String> darkBeacon() throws Exception
	{
		World world = ExampleHost.Game.world;
		EntityPlayerMP player = ExampleHost.Game.player;
		BlockPos pos = new BlockPos(500, 100, 400);
		IBlockState iron = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("iron_block")).func_176223_P();
		// The base lies one block below the beacon, with x and z each from -1 to 1 around it.
		for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) world.func_175656_a(pos.func_177982_a(x, -1, z), iron);
		world.func_175656_a(pos, MC4Blocks.DARK_BEACON.func_176223_P());
		ExampleHost.Game.tick();
		// The block's activation is called as a right click would call it. The screen opens
		// without a tick.
		MC4Blocks.DARK_BEACON.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		Minecraft mc = Minecraft.func_71410_x();
		GuiScreen screen = mc.field_71462_r;
		// The screen's 230x219 panel is centred, and the button lies 25 right and 23 down from its
		// corner. A 427x240 screen gives (123, 33).
		click((screen.field_146294_l - 230) / 2 + 25, (screen.field_146295_m - 219) / 2 + 23);
		clientTick();
		mc.func_147108_a(null);
		List<String> seen = new ArrayList<>();
		// Far first: an effect given near would outlast the next 80-tick update.
		for (int distance : new int[] {25, 15})
		{
			// The server teleports the player distance blocks east of the beacon's centre, at the
			// same height.
			player.field_71135_a.func_147364_a(500.5D + distance, 100D, 400.5D, 0F, 0F);
			// Ticks until the world time is one past a multiple of 80, just after the update has
			// run. do-while ticks at least once, so a time already at 81 moves on to 161.
			do ExampleHost.Game.tick();
			while (world.func_82737_E() % 80L != 1L);
			seen.add(distance + " " + player.func_70644_a(MobEffects.field_76424_c));
		}
		// Back near the origin for later jobs.
		player.field_71135_a.func_147364_a(0.5D, 101D, 0.5D, 0F, 0F);
		return seen;
	}

	/**
	 * HUD expressions read on the client: the own energy (set to 37) through mc4:energy_level
	 * (registered by the client proxy), and the names the selectors pick among the client world's
	 * players (the own one, and the twins of Near and Far, joined to the server's world 3 and 10
	 * blocks east of it).
	 */
	public static List<String> hudValues() throws Exception
	{
		EntityPlayerMP own = ExampleHost.Game.player;
		for (Object[] other : new Object[][] {{"Far", 10D}, {"Near", 3D}})
		{
			EntityPlayerMP player = new EntityPlayerMP(ExampleHost.Game.server, ExampleHost.Game.world, new GameProfile(UUID.randomUUID(), (String) other[0]));
			// A server player needs a net handler before it joins the world.
			player.field_71135_a = new NetHandlerPlayServer(ExampleHost.Game.server, null, player);
			// East is +x.
			player.func_70107_b(own.field_70165_t + (Double) other[1], own.field_70163_u, own.field_70161_v);
			ExampleHost.Game.world.func_72838_d(player);
			// It is also added to the server's player list, not only the world's entities.
			ExampleHost.Game.server.func_184103_al().func_181057_v().add(player);
		}
		ExampleHost.Game.command("/refill Player energy");
		// The energy ends at 37 by the same fill-then-add pattern.
		ExampleHost.Game.command("/refill Player energy " + (37 - (int) server().getMaxEnergyLevel()));
		clientTick();
		List<String> values = new ArrayList<>();
		// The last expression names nobody. String.valueOf below also turns a null result into
		// text.
		for (String xml : new String[] {
				"<mc4:energy_level/>",
				"<player priority='nearest'><name_notequal><string>Player</string></name_notequal></player>",
				"<player priority='furthest'/>",
				"<entity><name_equal><string>Far</string></name_equal></entity>",
				"<entity priority='nearest'><name_equal><string>Nobody</string></name_equal></entity>"})
		{
			TypedSupplier supplier = HUDSuppliers.getFunction(FileUtil.readStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
			// An entity-typed supplier is read as an object and shown by its name; any other is
			// read as a string.
			Object value = supplier.isClass(Entity.class) ? supplier.asSupplier().get() : supplier.asStringSupplier().get();
			values.add(value instanceof Entity ? ((Entity) value).func_70005_c_() : String.valueOf(value));
		}
		return values;
	}

	/**
	 * The player gets a suit and the thermal and x-ray visors, and picks the first visor: the visors the
	 * menu offered and the server's visor after.
	 */
	public static List<String> pickVisor()
	{
		giveUpgrades("mc4:suits/power_suit", "mc4:visors/thermal_visor", "mc4:visors/x_ray_visor");
		List<String> result = new ArrayList<>();
		// The menu's items without the default one, in menu order. Index 0 is the first sector,
		// straight up.
		List<? extends VisorType> visors = RadialMenuVisor.INSTANCE.getNonDefaultItems(null, client());
		for (VisorType visor : visors) result.add(visor.getID().toString());
		pick(Keybinds.visor, RadialMenuVisor.INSTANCE, visors.get(0));
		result.add(server().getVisorType().getID().toString());
		return result;
	}

	/**
	 * The key of the radial menu is held (the menu opens), the mouse moves its cursor onto the
	 * item's sector (the first straight up, the others clockwise; for the default item it stays in
	 * the middle) in a frame of the client's loop and the key is let go; the server's tick follows.
	 */
	public static <T extends IRadialItem> void pick(KeyBinding key, IRadialMenu<T> menu, T item)
	{
		List<? extends T> items = menu.getNonDefaultItems(Minecraft.func_71410_x().field_71439_g, client());
		// Sector i of n lies at angle 2πi/n clockwise from straight up. With 4 items, item 1 is
		// 120 pixels right. An item not in the list (the default) gets reach 0 and stays in the
		// middle.
		double angle = 2 * Math.PI * items.indexOf(item) / items.size(), reach = items.contains(item) ? 120 : 0;
		key(key, true);
		// LWJGL's y grows upward, so a positive cos moves the cursor up.
		Mouse.setEvent(Mouse.getEventX() + (int) Math.round(reach * Math.sin(angle)), Mouse.getEventY() + (int) Math.round(reach * Math.cos(angle)), 0);
		// One frame of the client's loop runs with the key still down, and the open menu reads the
		// cursor in it.
		Minecraft.func_71410_x().func_71411_J();
		key(key, false);
		// The client tick reads the release and sends the pick. The server's tick applies it.
		clientTick();
		ExampleHost.Game.tick();
	}

	/** Client ticks, each followed by the server's. */
	public static void ticks(int n)
	{
		for (int i = 0; i < n; i++)
		{
			clientTick();
			ExampleHost.Game.tick();
		}
	}

	/**
	 * A suited player holds the lock-on key at two chickens ahead with the combat visor (the far
	 * one is nearer the aim) and lets go; asks for the scan visor without its upgrade, then picks
	 * it with it and holds the key at the near chicken, which is killed half-way, then at the one
	 * behind it for its scan time: {the server's lock, saved and read back, is the far chicken's,
	 * the visor given without the upgrade, after the pick, the chickens' entry once the lost one's
	 * scan time has passed, on the server after the scan, on the client, the scan screen open, the
	 * far chicken's scan time then, the saved lock read back once it is gone}; the upgrade is taken
	 * back after.
	 */
	public static List<Object> scan()
	{
		String entry = "research.creatures.overworld.passive.chicken";
		giveUpgrades("mc4:suits/power_suit");
		EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		EntityChicken[] chickens = new EntityChicken[2];
		for (int i = 0; i < 2; i++)
		{
			chickens[i] = new EntityChicken(ExampleHost.Game.world);
			// The chickens sit at eye height less 0.35, 3 and 5 blocks along +z from the player.
			chickens[i].func_70107_b(player.field_70165_t, player.field_70163_u + player.func_70047_e() - 0.35D, player.field_70161_v + 3 + 2 * i);
			ExampleHost.Game.world.func_72838_d(chickens[i]);
		}
		List<Object> result = new ArrayList<>();
		key(Keybinds.lockon, true);
		// The key goes up and the lock comes back down within these two rounds.
		ticks(2);
		NBTTagCompound saved = new NBTTagCompound();
		LockOn.writeToNBT(server().getLockon(), saved);
		// The saved lock is read back from NBT and compared with a new lock on the far chicken,
		// index 1.
		result.add(new LockOn((byte) 0, chickens[1].getCapability(Capabilities.mc4Lockon, null)).equals(LockOn.readFromNBT(saved, ExampleHost.Game.world)));
		key(Keybinds.lockon, false);
		ticks(1);
		// The scan visor is asked for by packet while its upgrade is missing, bypassing the menu.
		Main.network().sendToServer(new VisorTypePacket("mc4:visors/scan"));
		ExampleHost.Game.tick();
		result.add(server().getVisorType().getID().toString().equals("mc4:visors/scan"));
		giveUpgrades("mc4:visors/scan_visor");
		pick(Keybinds.visor, RadialMenuVisor.INSTANCE, VisorType.getType(new ResourceLocation("mc4:visors/scan")));
		result.add(server().getVisorType().getID().toString());
		key(Keybinds.lockon, true);
		ticks(10);
		// The near chicken is removed 10 ticks into the hold.
		ExampleHost.Game.world.func_72900_e(chickens[0]);
		// At 25 ticks in all, the removed chicken's scan time has passed.
		ticks(15);
		result.add(server().getLogBookState(entry));
		// Seven more ticks make 32 in all. The extra client tick takes in the server's result.
		ticks(7);
		clientTick();
		result.add(server().getLogBookState(entry));
		result.add(client().getLogBookState(entry));
		result.add(Minecraft.func_71410_x().field_71462_r instanceof GuiScan);
		result.add(((IMC4Scanable) chickens[1].getCapability(Capabilities.mc4Lockon, null)).getScanPoint(ExampleHost.Game.player, null, (byte) 0).getScanTime());
		ExampleHost.Game.world.func_72900_e(chickens[1]);
		// Once the chicken has left the world, reading the saved lock finds no entity.
		result.add(LockOn.readFromNBT(saved, ExampleHost.Game.world) == null);
		key(Keybinds.lockon, false);
		Minecraft.func_71410_x().func_147108_a(null);
		// The upgrade is taken back so later jobs start without the scan visor.
		ExampleHost.Game.command("/upgrade mc4:visors/scan_visor Player remove");
		return result;
	}

	/**
	 * The own player sprints 80 client ticks without, then with the speed booster, then crouches
	 * and jumps: the charge after each run, whether a crouch then holds it stored, whether the
	 * jump started a shinespark on the client and then on the server, and once it ran out, whether
	 * the server player is where the client's went (over 9 blocks along its look) and a chicken on
	 * the server 9 blocks along that look is dead.
	 */
	public static Object[] speedBooster()
	{
		Object[] result = new Object[7];
		for (int i = 0; i < 2; i++)
		{
			if (i == 1) giveUpgrades(Upgrades.speedBooster.getID().toString());
			// The sprint key is held for 80 client ticks. The charge is read on the client, so no
			// server tick runs here.
			key(Minecraft.func_71410_x().field_71474_y.field_151444_V, true);
			for (int t = 0; t < 80; t++) clientTick();
			result[i] = client().boostTime().get();
		}
		key(Minecraft.func_71410_x().field_71474_y.field_151444_V, false);
		// Sprint is let go and the sneak key is held for one tick to store the charge.
		key(Minecraft.func_71410_x().field_71474_y.field_74311_E, true);
		clientTick();
		key(Minecraft.func_71410_x().field_71474_y.field_74311_E, false);
		result[2] = client().isBoostStored();
		// The jump key is held for one client tick to start the shinespark.
		key(Minecraft.func_71410_x().field_71474_y.field_74314_A, true);
		clientTick();
		key(Minecraft.func_71410_x().field_71474_y.field_74314_A, false);
		result[3] = client().shinesparking().get() > 0;
		ExampleHost.Game.tick();
		result[4] = server().shinesparking().get() > 0;
		EntityPlayerSP own = Minecraft.func_71410_x().field_71439_g;
		Vec3d start = own.func_174791_d(), look = own.func_70040_Z();
		EntityChicken chicken = new EntityChicken(ExampleHost.Game.world);
		// The chicken stands 9 blocks along the client's look from the start.
		chicken.func_70107_b(start.field_72450_a + look.field_72450_a * 9, start.field_72448_b + look.field_72448_b * 9, start.field_72449_c + look.field_72449_c * 9);
		ExampleHost.Game.world.func_72838_d(chicken);
		// The shinespark gets 140 rounds to run out.
		ticks(140);
		// The server's player must be within 1E-6 of where the client's ended up.
		result[5] = own.func_174791_d().func_72438_d(start) > 9 && ExampleHost.Game.player.func_174791_d().func_72438_d(own.func_174791_d()) < 1E-6;
		result[6] = !chicken.func_70089_S();
		return result;
	}

	/**
	 * A second player, put in the power suit and morphed 500 blocks away (beyond where its
	 * changes are sent), joins the server's world there (and so the client's, which sees it
	 * come): its suit and morph on the client after the client's and the server's next ticks (it
	 * leaves after).
	 */
	public static Object[] otherPlayer()
	{
		EntityPlayerMP other = new EntityPlayerMP(ExampleHost.Game.server, ExampleHost.Game.world, new GameProfile(UUID.randomUUID(), "Other"));
		other.field_71135_a = new NetHandlerPlayServer(ExampleHost.Game.server, null, other);
		other.func_70107_b(ExampleHost.Game.player.field_70165_t + 500, ExampleHost.Game.player.field_70163_u, ExampleHost.Game.player.field_70161_v);
		IMC4Player caps = other.getCapability(Capabilities.mc4Player, null);
		// Suit and morph are set before the join, so the client can learn them only from the join
		// itself.
		Upgrades.powerSuit.tryAdd(caps);
		Upgrades.morphBall.tryAdd(caps);
		caps.setMorphed(true);
		ExampleHost.Game.world.func_72838_d(other);
		ticks(2);
		// Looked up by entity id in the client's world.
		IMC4Player seen = Minecraft.func_71410_x().field_71441_e.func_73045_a(other.func_145782_y()).getCapability(Capabilities.mc4Player, null);
		Object[] result = {seen.getSuit() == null ? null : seen.getSuit().getID().toString(), seen.isMorphed()};
		ExampleHost.Game.world.func_72900_e(other);
		return result;
	}

	/**
	 * The suited player, in the combat visor, holds the lock-on key at a chicken 6 blocks ahead on
	 * the server, which then moves 1 east and 2 south there: {how far the client's chicken is from
	 * the server's after the server's next tick, how far east and south the client's lock point
	 * moved by the client's tick after}.
	 */
	public static double[] trackedChicken()
	{
		giveUpgrades("mc4:suits/power_suit");
		Main.network().sendToServer(new VisorTypePacket("mc4:visors/combat"));
		EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		EntityChicken chicken = new EntityChicken(ExampleHost.Game.world);
		// The chicken stands 6 blocks along +z at eye height less 0.35.
		chicken.func_70107_b(player.field_70165_t, player.field_70163_u + player.func_70047_e() - 0.35D, player.field_70161_v + 6);
		ExampleHost.Game.world.func_72838_d(chicken);
		key(Keybinds.lockon, true);
		ticks(2);
		LockData before = client().getLockon().getLockOnPosition(player.field_70170_p);
		// The chicken moves 1 east (+x) and 2 south (+z) on the server only.
		chicken.func_70107_b(chicken.field_70165_t + 1, chicken.field_70163_u, chicken.field_70161_v + 2);
		ExampleHost.Game.tick();
		// The distance between the client's twin and the server's chicken after the server's tick.
		double apart = player.field_70170_p.func_73045_a(chicken.func_145782_y()).func_174791_d().func_72438_d(chicken.func_174791_d());
		clientTick();
		LockData after = client().getLockon().getLockOnPosition(player.field_70170_p);
		key(Keybinds.lockon, false);
		ExampleHost.Game.world.func_72900_e(chicken);
		ticks(1);
		return new double[] {apart, after.x() - before.x(), after.z() - before.z()};
	}

	/**
	 * The suited player with the imperialist and its universal ammo switches the beam on, picks
	 * the imperialist on the beam menu, turns to yaw 30 and pitch -20 by the mouse and fires: {the
	 * bolt's yaw, pitch and length on the server, then those of its twin on the client}.
	 */
	public static double[] imperialistBolt()
	{
		giveUpgrades("mc4:suits/power_suit", "mc4:beams/power_beam", "mc4:beams/imperialist");
		ExampleHost.Game.command("/refill Player universal_ammo");
		// The switch key toggles the beam, so it is tapped only when the beam is off.
		if (!client().isBeamEnabled()) tap(Keybinds.beamswitch);
		ticks(25);
		pick(Keybinds.beam, RadialMenuBeam.INSTANCE, BeamType.getType(Imperialist.ID));
		StateJobs.look(30, -20);
		ticks(25);
		tap(Keybinds.beamfire);
		EntityImperialistBolt bolt = null;
		// Waits at most 5 rounds for the first bolt on the server.
		for (int i = 0; i < 5 && bolt == null; i++)
		{
			ticks(1);
			bolt = (EntityImperialistBolt) ExampleHost.Game.world.field_72996_f.stream().filter(EntityImperialistBolt.class::isInstance).findFirst().orElse(null);
		}
		// The client's twin shares the server bolt's entity id.
		EntityImperialistBolt twin = (EntityImperialistBolt) Minecraft.func_71410_x().field_71441_e.func_73045_a(bolt.func_145782_y());
		// Looking back at yaw 0, pitch 0 for later jobs.
		StateJobs.look(0, 0);
		return new double[] {bolt.yaw, bolt.pitch, bolt.dis, twin.yaw, twin.pitch, twin.dis};
	}

	/**
	 * The space jump's upgrade item is placed 5 blocks east of the player on the server, and the
	 * server places its player on it (its teleport), which takes the upgrade by touching it: {the client's item's
	 * upgrade, whether it shows empty to the client's player, the same after the touch}.
	 */
	public static List<Object> upgradeItem()
	{
		EntityPlayerMP player = ExampleHost.Game.player;
		EntityUpgradeItem item = new EntityUpgradeItem(ExampleHost.Game.world, player.field_70165_t + 5, player.field_70163_u, player.field_70161_v, Upgrades.spaceJump);
		ExampleHost.Game.world.func_72838_d(item);
		// The tick sends the item to the client.
		ExampleHost.Game.tick();
		EntityUpgradeItem twin = (EntityUpgradeItem) Minecraft.func_71410_x().field_71441_e.func_73045_a(item.func_145782_y());
		// List.of is copied so the value after the touch can be added.
		List<Object> seen = new ArrayList<>(List.of(twin.getUpgradeName(), twin.getItem().func_190926_b()));
		Vec3d at = player.func_174791_d();
		// The player is put on the item, keeping its yaw and pitch.
		player.field_71135_a.func_147364_a(item.field_70165_t, item.field_70163_u, item.field_70161_v, player.field_70177_z, player.field_70125_A);
		ExampleHost.Game.tick();
		seen.add(twin.getItem().func_190926_b());
		ExampleHost.Game.world.func_72900_e(item);
		// The player goes back to where it stood.
		player.field_71135_a.func_147364_a(at.field_72450_a, at.field_72448_b, at.field_72449_c, player.field_70177_z, player.field_70125_A);
		return seen;
	}

	/** /logbook unlocks an entry on the server: the client's state of it before and after its next tick. */
	public static byte[] logbookUnlock()
	{
		String entry = "research.creatures.overworld.passive.rabbit";
		ExampleHost.Game.command("/logbook " + entry + " unlock Player");
		// Read before the client's tick, so it still holds the old state.
		byte before = client().getLogBookState(entry);
		clientTick();
		return new byte[] {before, client().getLogBookState(entry)};
	}

	/**
	 * The player has the wave beam, missiles and a missile expansion; U opens the upgrades screen
	 * and the wave beam's disable button is clicked: the screen's rows (a text, then its buttons in
	 * brackets), then the server's wave beam enabled before and after its tick.
	 */
	public static List<String> upgradesScreen() throws Exception
	{
		giveUpgrades("mc4:beams/wave_beam", "mc4:missiles/missiles", "mc4:missiles/missile_expansion");
		tap(Keybinds.upgrades);
		clientTick();
		GuiUpgrades screen = (GuiUpgrades) Minecraft.func_71410_x().field_71462_r;
		List<String> rows = new ArrayList<>();
		Button disable = null;
		for (IGuiElement element : screen.pane.elements)
		{
			// A text starts a row; each button that follows joins the last row. The first element
			// must be a text, or rows has no last row.
			if (element instanceof FloatingText) rows.add(((FloatingText) element).text);
			else rows.set(rows.size() - 1, rows.get(rows.size() - 1) + " [" + ((Button) element).displayString + "]");
			// Checked after appending, so element is that row's disable button.
			if (rows.get(rows.size() - 1).equals("upgrades.mc4.beams.wave_beam [gui.mc4.upgrades.disable]")) disable = (Button) element;
		}
		boolean before = Upgrades.waveBeam.isEnabled(server());
		// Pane origin plus the button's offset, one pixel inside it, less the scroll.
		click(screen.pane.x1 + disable.x + 1, screen.pane.y1 + disable.y + 1 - screen.pane.scroll);
		clientTick();
		ExampleHost.Game.tick();
		rows.add(before + " " + Upgrades.waveBeam.isEnabled(server()));
		Minecraft.func_71410_x().func_147108_a(null);
		return rows;
	}

	/**
	 * The unmorphed player gets a crumbling block imitating a dark portal in its off hand on the
	 * server (the server's tick sends it to the client) and uses it: the property rows of the
	 * screen that opens.
	 */
	public static List<String> imitationRows()
	{
		Main.network().sendToServer(new MorphPacket(false)); // the hand is shown unmorphed
		// The server applies the unmorph and the client takes it in.
		ExampleHost.Game.tick();
		clientTick();
		ItemStack stack = new ItemStack(MC4Items.CRUMBLING_BLOCK);
		BlockImitation.setImitationBlockstate(stack, MC4Blocks.DARK_PORTAL);
		ExampleHost.Game.player.func_184611_a(EnumHand.OFF_HAND, stack);
		ExampleHost.Game.tick();
		// The item's use is called directly on the server, as a right click with the off hand
		// would be.
		MC4Items.CRUMBLING_BLOCK.func_77659_a(ExampleHost.Game.world, ExampleHost.Game.player, EnumHand.OFF_HAND);
		return imitationScreenRows();
	}

	/**
	 * The player places a crumbling block imitating a dark portal (the server's tick sends it to
	 * the client with its tile) and uses it: the property rows of the screen that opens.
	 */
	public static List<String> placedImitationRows()
	{
		ItemStack stack = new ItemStack(MC4Items.CRUMBLING_BLOCK);
		BlockImitation.setImitationBlockstate(stack, MC4Blocks.DARK_PORTAL);
		BlockPos pos = place(stack, new BlockPos(-300, 100, 300));
		IBlockState state = ExampleHost.Game.world.func_180495_p(pos);
		state.func_177230_c().func_180639_a(ExampleHost.Game.world, pos, state, ExampleHost.Game.player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		return imitationScreenRows();
	}

	/** The property rows of the open imitation screen, which is then closed. */
	private static List<String> imitationScreenRows()
	{
		Minecraft mc = Minecraft.func_71410_x();
		List<String> rows = new ArrayList<>();
		for (IGuiElement element : ((GuiImitation) mc.field_71462_r).propsPane.elements) if (element instanceof FloatingText) rows.add(((FloatingText) element).text);
		mc.func_147108_a(null);
		return rows;
	}

	/** The stack's block placed at pos on the server as the game places it, then the server's tick. */
	private static BlockPos place(ItemStack stack, BlockPos pos)
	{
		ItemBlock item = (ItemBlock) stack.func_77973_b();
		// Places the item's block in its default state. The tick after sends the block and its
		// tile.
		item.placeBlockAt(stack, ExampleHost.Game.player, ExampleHost.Game.world, pos, EnumFacing.UP, 0.5F, 1F, 0.5F, item.func_179223_d().func_176223_P());
		ExampleHost.Game.tick();
		return pos;
	}

	/**
	 * A music block placed with its music beside the player, then powered by a redstone block, then
	 * given another music on its screen (opened by the creative player's use; a 2 typed at the end of
	 * the music, Done clicked): the music of the client's tile after each, and the loops playing
	 * after the power reached the client's tile and its next tick.
	 */
	public static List<String> musicBlock() throws Exception
	{
		ItemStack stack = new ItemStack(MC4Items.BGM);
		NBTTagCompound root = new NBTTagCompound(), tag = new NBTTagCompound();
		// BlockEntityTag is written into the placed tile, so the tile starts with music
		// mc4:placed.
		tag.func_74778_a("music", "mc4:placed");
		root.func_74782_a("BlockEntityTag", tag);
		stack.func_77982_d(root);
		BlockPos pos = place(stack, ExampleHost.Game.player.func_180425_c().func_177982_a(2, 0, 0));
		Minecraft mc = Minecraft.func_71410_x();
		List<String> seen = new ArrayList<>();
		seen.add(String.valueOf(((TileEntityBGM) mc.field_71441_e.func_175625_s(pos)).music));
		// A redstone block goes directly above the music block to power it.
		ExampleHost.Game.world.func_175656_a(pos.func_177984_a(), Blocks.field_150451_bX.func_176223_P());
		ExampleHost.Game.tick();
		clientTick();
		seen.add("loops " + LoopingSounds.PLAYING.size());
		// Creative mode lets the use open the screen. It is switched off after.
		ExampleHost.Game.player.field_71075_bZ.field_75098_d = true;
		MC4Blocks.BGM.func_180639_a(ExampleHost.Game.world, pos, MC4Blocks.BGM.func_176223_P(), ExampleHost.Game.player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		GuiBGM screen = (GuiBGM) mc.field_71462_r;
		// This click focuses the music text field.
		click(screen.musicTxt.x1 + 1, screen.musicTxt.y1 + 1);
		clientTick();
		// Key code 3 is the 2 key.
		type(3, '2');
		clientTick();
		click(screen.okay.x + 1, screen.okay.y + 1);
		clientTick();
		ExampleHost.Game.tick();
		ExampleHost.Game.player.field_71075_bZ.field_75098_d = false;
		seen.add(String.valueOf(((TileEntityBGM) mc.field_71441_e.func_175625_s(pos)).music));
		return seen;
	}

	/**
	 * The options point the music-pack index at a file in the folder, whose one pack is a resource
	 * pack zip in the folder, listed with its md5 or a wrong one; the download screen, opened over
	 * the options screen as its download button does, runs until it hands back: its state then and
	 * the resource packs enabled ("the pack" where one holds the pack's bytes). The user's documents
	 * folder (the download cache) is the folder.
	 */
	public static String packDownload(File dir, boolean rightMd5) throws Exception
	{
		dir.mkdirs();
		File index = new File(dir, "packs.xml"), pack = new File(dir, "pack.zip");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack)))
		{
			zip.putNextEntry(new ZipEntry("pack.mcmeta"));
			// A zip with only pack.mcmeta, pack_format 3, is enough to list as a resource pack.
			zip.write("{\"pack\": {\"pack_format\": 3, \"description\": \"loops\"}}".getBytes(StandardCharsets.UTF_8));
		}
		// BigInteger(1, ...) keeps the digest positive. %032x puts back leading zeros, so a digest
		// starting 0x0f still gives 32 digits.
		String md5 = rightMd5 ? String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(pack.toPath())))) : "0123456789abcdef0123456789abcdef";
		Files.write(index.toPath(), ("<packs><pack version='1.0' url='" + pack.toURI() + "' md5='" + md5 + "'/></packs>").getBytes(StandardCharsets.UTF_8));
		// Both values are global to the process, so they are saved here and set back after the
		// screen hands back.
		String home = System.getProperty("user.home");
		URL url = ConfigClientOptions.INSTANCE.bgmPacksUrl.val;
		// user.home points at dir, so the download cache lands in it.
		System.setProperty("user.home", dir.getPath());
		ConfigClientOptions.INSTANCE.bgmPacksUrl.val = index.toURI().toURL();
		Minecraft mc = Minecraft.func_71410_x();
		GuiPackDownload screen = new GuiPackDownload(new GuiModOptions(mc, null));
		mc.func_147108_a(screen);
		// Ticks until the screen hands back, at most 10 seconds, sleeping 1 ms between checks.
		for (long end = System.currentTimeMillis() + 10000; mc.field_71462_r == screen && System.currentTimeMillis() < end; Thread.sleep(1)) clientTick();
		System.setProperty("user.home", home);
		ConfigClientOptions.INSTANCE.bgmPacksUrl.val = url;
		mc.func_147108_a(null);
		List<String> enabled = new ArrayList<>();
		for (ResourcePackRepository.Entry entry : mc.func_110438_M().func_110613_c())
		{
			// Each entry's file is compared by bytes with the pack, so the pack is recognised
			// whatever name it was stored under.
			boolean same = Arrays.equals(Files.readAllBytes(new File(mc.func_110438_M().func_110612_e(), entry.func_110515_d()).toPath()), Files.readAllBytes(pack.toPath()));
			enabled.add(same ? "the pack" : entry.func_110515_d());
		}
		return screen.state.name() + " " + enabled;
	}
}
