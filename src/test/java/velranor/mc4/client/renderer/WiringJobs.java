package velranor.mc4.client.renderer;

import host.ExampleHost;
import velranor.mc4.Main;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.XMLHud;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;
import velranor.mc4.api.client.renderer.hud.components.text.HudComponentEnergyText;
import velranor.mc4.api.logbook.LogBook;
import velranor.mc4.api.logbook.LogBookEntry;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.client.ClientEventHandler;
import velranor.mc4.client.ClientJobs;
import velranor.mc4.client.ClientState;
import velranor.mc4.client.Keybinds;
import velranor.mc4.entity.projectile.power.EntityPowerBolt;
import velranor.mc4.init.MC4Items;
import velranor.mc4.logbook.LogBookEntries;
import velranor.mc4.networking.server.VisorTypePacket;
import velranor.mc4.networking.server.MorphPacket;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import org.lwjgl.input.Mouse;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;
import net.minecraftforge.fml.relauncher.Side;


/** The client proxy's wiring, in a host booted as a game client: runs inside the launch class loader, called by reflection. */
public class WiringJobs
{
	/**
	 * Only a field declared on exactly this class is found, not an inherited one; pass a null
	 * owner for a static field. A wrong T fails only where the result is used.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T field(Object owner, Class<?> type, String name) throws Exception
	{
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	/**
	 * The registered mod entities the game's render manager has no renderer for (by class or a
	 * superclass), the registered tile entities with a special renderer, and the renderer a
	 * power bolt in the client world is drawn with through the render manager.
	 */
	public static Object[] renderers() throws Exception
	{
		RenderManager manager = Minecraft.func_71410_x().func_175598_ae();
		List<String> noRender = new ArrayList<>();
		// Read reflectively; every registered mod entity is checked, in the map's order, which the
		// sort below removes.
		Map<Class<? extends Entity>, EntityRegistry.EntityRegistration> entities = field(EntityRegistry.instance(), EntityRegistry.class, "byClass");
		for (EntityRegistry.EntityRegistration entity : entities.values())
		{
			Class<?> type = entity.entityClass;
			while (type != Entity.class && !manager.field_78729_o.containsKey(type)) type = type.getSuperclass();
			if (type == Entity.class) noRender.add(entity.registryName.toString());
		}
		Map<ResourceLocation, Class<? extends TileEntity>> tiles = field(null, GameRegistry.class, "TILE_ENTITIES");
		// Sorted and without duplicates: a tile whose class and superclass both have renderers is
		// listed once.
		TreeSet<String> tesr = new TreeSet<>();
		for (Map.Entry<ResourceLocation, Class<? extends TileEntity>> tile : tiles.entrySet())
		{
			// Stops before TileEntity, so a renderer kept for the base class alone does not count.
			for (Class<?> type = tile.getValue(); type != TileEntity.class; type = type.getSuperclass())
			{
				if (TileEntityRendererDispatcher.field_147556_a.field_147559_m.containsKey(type)) tesr.add(tile.getKey().toString());
			}
		}
		// Natural order, so the result does not hang on the registry's map order.
		noRender.sort(null);
		Minecraft mc = Minecraft.func_71410_x();
		EntityPowerBolt bolt = new EntityPowerBolt(mc.field_71441_e);
		bolt.func_70107_b(1D, 2D, 3D);
		// Spawned into the client world so the render manager draws it as one of the world's
		// entities.
		mc.field_71441_e.func_72838_d(bolt);
		Render<Entity> render = manager.func_78713_a(bolt);
		// Drawing once makes a renderer that throws fail the job, not just one of the wrong class.
		manager.func_188388_a(bolt, 0.5F, false);
		return new Object[] {noRender, new ArrayList<>(tesr), render.getClass().getSimpleName()};
	}

	/** Lets the context class loader find the files under assets/ in the folder, as a resource pack. */
	private static void addAssets(File dir, String... pathsAndTexts) throws Exception
	{
		// Pairs of path and text: an odd count of arguments throws on the missing text.
		for (int i = 0; i < pathsAndTexts.length; i += 2)
		{
			File file = new File(dir, "assets/" + pathsAndTexts[i]);
			// The paths hold folders, which must exist before the write.
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), pathsAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
		}
		// Lookups go to the launch class loader first; only what it lacks comes from the folder.
		Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {dir.toURI().toURL()}, Launch.classLoader));
	}

	/**
	 * The game reloads its resources, with a pack adding a phazon texture list: whether the reload
	 * built the shipped logbook's entries anew, and the phazon texture names.
	 */
	public static Object[] reload(File dir) throws Exception
	{
		// Kept to compare by identity afterwards: only a new entry object counts as built anew.
		LogBookEntry before = LogBook.LOGBOOK.getEntry(LogBookEntries.POWER_SUIT);
		// Worked: "blocks/goo # comment\r\n" gives "mc4test:blocks/goo" and "other:x" stays as it
		// is.
		addAssets(dir, "mc4test/phazon_atlas_textures.txt", "blocks/goo # comment\r\nother:x\n");
		Minecraft.func_71410_x().func_110436_a();
		// Put back, so later jobs in this boot do not see the pack.
		Thread.currentThread().setContextClassLoader(Launch.classLoader);
		LogBookEntry after = LogBook.LOGBOOK.getEntry(LogBookEntries.POWER_SUIT);
		// Both nulls are checked, so a missing entry never passes as rebuilt.
		return new Object[] {before != null && after != null && after != before, new ArrayList<>(ClientState.PHAZON_TEXTURE_NAMES)};
	}

	/**
	 * The player gets a suit and every visor; each visor is picked as the radial menu does and,
	 * after the server's tick, one frame of the client's loop is run in first person: the client's
	 * visor, the number of its HUD's components, whether the frame drawn had the radar on, whether
	 * the rendering failed, and the text of its energy component (the player has 42 energy).
	 */
	public static List<String> renderHUD() throws Exception
	{
		// The suit comes first in the list, ahead of every visor.
		for (String upgrade : new String[] {"suits/power_suit", "visors/scan_visor", "visors/night_vision_visor", "visors/thermal_visor", "visors/x_ray_visor", "visors/dark_visor", "visors/echo_visor", "visors/command_visor"})
		{
			ExampleHost.Game.command("/upgrade mc4:" + upgrade);
		}
		// Without this the client's capability lacks the upgrades just given on the server.
		ClientJobs.resync();
		Minecraft mc = Minecraft.func_71410_x();
		IMC4Player client = mc.field_71439_g.getCapability(Capabilities.mc4Player, null);
		// Static, hence the null owner; it holds what the last drawn frame set.
		SimpleAttributeHolder drawn = field(null, XMLHud.class, "HUD_INFO");
		List<String> seen = new ArrayList<>();
		for (VisorType visor : VisorType.getTypes())
		{
			// The server must handle the packet during its tick before the frame; else the frame
			// draws the previous visor.
			Main.network().sendToServer(new VisorTypePacket(visor.getID().toString()));
			ExampleHost.Game.tick();
			mc.func_71411_J();
			XMLHud hud = (XMLHud) client.getVisorType().getHUD();
			String text = null;
			// The last energy text component wins; with none the text stays null and is shown as
			// "null".
			for (IHudComponent component : hud.components) if (component instanceof HudComponentEnergyText) text = ((HudComponentEnergyText) component).getText(mc.field_71439_g, client, 0.25F, null);
			seen.add(client.getVisorType().getID() + " " + hud.components.size() + " " + drawn.getAttribute(HUDAttributes.RADAR_ENABLED) + " " + field(hud, XMLHud.class, "renderErrorShown") + " " + text);
		}
		return seen;
	}

	/**
	 * The suited player's energy drops from 99 to 49 on the server: the energy text of the shipped
	 * HUD at partial tick 0.5 after the next client tick, and at 0 after the one after.
	 */
	public static List<Integer> hudEnergy()
	{
		// Suit first, so the shipped HUD with its energy text is the one in use.
		ExampleHost.Game.command("/upgrade mc4:suits/power_suit");
		IMC4Player server = ExampleHost.Game.player.getCapability(Capabilities.mc4Player, null);
		ClientJobs.resync();
		for (float energy : new float[] {99F, 49F})
		{
			// Refills by the difference: after 99 the second round refills 49 − 99 = −50. The cast
			// drops any fraction.
			ExampleHost.Game.command("/refill Player energy " + (int) (energy - server.energyLevel().get()));
			// One client tick per change, so each new value arrives in its own tick.
			ClientJobs.clientTick();
		}
		Minecraft mc = Minecraft.func_71410_x();
		IMC4Player client = mc.field_71439_g.getCapability(Capabilities.mc4Player, null);
		HudComponentEnergyText text = null;
		// With no energy text component, text stays null and the next call throws.
		for (IHudComponent component : ((XMLHud) client.getVisorType().getHUD()).components) if (component instanceof HudComponentEnergyText) text = (HudComponentEnergyText) component;
		List<Integer> drawn = new ArrayList<>();
		// 0.5 right after the tick that brought 49: halfway from 99, i.e. 74.
		drawn.add(text.getValue(mc.field_71439_g, client, 0.5F, null));
		ClientJobs.clientTick();
		drawn.add(text.getValue(mc.field_71439_g, client, 0F, null));
		return drawn;
	}

	/**
	 * The client's own player with the power suit is drawn through the game's render manager,
	 * then morphed and drawn again (and unmorphed after), then again with the power suit taken
	 * and the metroid suit given (which it then wears): the suit drawn and whether the player was
	 * morphed, each time.
	 */
	public static List<String> drawSuitedPlayer()
	{
		ExampleHost.Game.command("/upgrade mc4:suits/power_suit");
		ClientJobs.resync();
		Minecraft mc = Minecraft.func_71410_x();
		IMC4Player client = mc.field_71439_g.getCapability(Capabilities.mc4Player, null);
		List<String> drawn = new ArrayList<>();
		// Round 0 suited, round 1 morphed, round 2 unmorphed with the metroid suit.
		for (int i = 0; i < 3; i++)
		{
			if (i == 1) ClientJobs.morph();
			if (i == 2)
			{
				// Unmorphing goes through the server, and the client tick below brings both
				// changes back.
				Main.network().sendToServer(new MorphPacket(false));
				ExampleHost.Game.command("/upgrade mc4:suits/power_suit Player remove");
				ExampleHost.Game.command("/upgrade mc4:suits/metroid_suit");
				ClientJobs.clientTick();
			}
			mc.func_175598_ae().func_188388_a(mc.field_71439_g, 0.5F, false);
			drawn.add(client.getActiveSuit().getID() + " " + client.isMorphed());
		}
		return drawn;
	}

	/**
	 * Frames of the client's loop with the beam switched on by its key (which locks the inventory
	 * keys and breaking by hand), then off: each time, the held stack's count (3, given on the
	 * server) after the drop key is pressed and whether the dirt block looked at stands after 40
	 * frames with the attack key held; then how far the view turns as the mouse moves 40 right, and
	 * again while /freeze holds the player.
	 */
	public static List<String> loop()
	{
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerSP player = mc.field_71439_g;
		IMC4Player client = player.getCapability(Capabilities.mc4Player, null);
		ExampleHost.Game.command("/upgrade mc4:beams/power_beam");
		ExampleHost.Game.player.field_71135_a.func_147364_a(0.5D, 80D, 0.5D, 0F, 0F);
		// Given on the server; the count is read from the client's inventory, so it must be synced
		// there first.
		ExampleHost.Game.player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, new ItemStack(MC4Items.DARK_BEACON, 3));
		// Must stay the block the player looks at from the place set above; dirt is put there
		// again each round.
		BlockPos pos = new BlockPos(0, 81, 2);
		List<String> seen = new ArrayList<>();
		for (boolean beam : new boolean[] {true, false})
		{
			// Tapped only when the state differs, so the rounds work whatever the beam's state
			// beforehand.
			if (client.isBeamEnabled() != beam) ClientJobs.tap(Keybinds.beamswitch);
			ClientJobs.ticks(1);
			ClientJobs.clientTick();
			mc.field_71441_e.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
			ClientJobs.tap(mc.field_71474_y.field_74316_C);
			ClientJobs.key(mc.field_71474_y.field_74312_F, true);
			// 40 frames give the attack key time to break dirt by hand when the beam is off.
			for (int i = 0; i < 40; i++) mc.func_71411_J();
			ClientJobs.key(mc.field_71474_y.field_74312_F, false);
			seen.add(player.field_71071_by.func_70448_g().func_190916_E() + " " + mc.field_71441_e.func_180495_p(pos).func_177230_c().getRegistryName().func_110623_a());
		}
		// 0 first: the second round shows the freeze stopping the turn.
		for (int frozen : new int[] {0, 100})
		{
			ExampleHost.Game.command("/freeze Player " + frozen);
			ClientJobs.clientTick();
			float yaw = player.field_70177_z;
			// Worked: 40 right × 0.15 = a turn of 6.0 when not frozen.
			Mouse.setEvent(Mouse.getEventX() + 40, Mouse.getEventY(), 0);
			mc.func_71411_J();
			seen.add("turned " + (player.field_70177_z - yaw));
		}
		// No time unfreezes, so later jobs in this boot start with a free player.
		ExampleHost.Game.command("/freeze Player");
		ClientJobs.clientTick();
		return seen;
	}
}
