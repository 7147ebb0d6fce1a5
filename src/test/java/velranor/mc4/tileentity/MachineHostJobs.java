package velranor.mc4.tileentity;

import host.ExampleHost;
import mc4.tileentity.utility.TileEntityBossSpawner;
import velranor.api.betterscreens.components.Button;
import velranor.api.betterscreens.components.text.TextField;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Lockable;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.api.universe.MetroidUniverse;
import velranor.mc4.api.universe.ShipGuiPlanet;
import velranor.mc4.client.ClientJobs;
import velranor.mc4.common.CommonState;
import velranor.mc4.common.JoinJobs;
import velranor.mc4.client.gui.GuiZone;
import velranor.mc4.config.ConfigWorld;
import velranor.mc4.entity.item.EntityMetroidShip;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Items;
import velranor.mc4.networking.server.GunshipControlsPacket;
import velranor.mc4.networking.server.LockPacket;
import velranor.mc4.networking.server.PlanetTravelPacket;
import velranor.mc4.types.visor.CommandVisor;
import velranor.mechanimation.tileentity.machine.press.TileEntityPressBase;
import velranor.mechanimation.tileentity.multiblock.TileEntityMultiblockFluxReceiver;


import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import codechicken.multipart.TMultiPart;
import codechicken.multipart.TileMultipart;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

/** Jobs of the mod's machines and pads run inside the example host (loaded through its class loader); the tests call it by reflection. */
public class MachineHostJobs
{
	static World world()
	{
		return ExampleHost.Game.world;
	}

	static EntityPlayerMP player()
	{
		return ExampleHost.Game.player;
	}

	static void ticks(int n)
	{
		for (int i = 0; i < n; i++) ExampleHost.Game.tick();
	}

	static void place(World world, BlockPos pos, IBlockState state)
	{
		((ItemBlock) net.minecraft.item.Item.func_150898_a(state.func_177230_c())).placeBlockAt(ItemStack.field_190927_a, player(), world, pos, EnumFacing.UP, 0.5F, 1F, 0.5F, state);
	}

	static String ships()
	{
		StringBuilder out = new StringBuilder();
		for (Object entity : world().field_72996_f) if (entity instanceof EntityMetroidShip) out.append(((EntityMetroidShip) entity).getPersistentID().equals(CommonState.getShipId(player().func_146103_bH().getId())) ? "S" : "s");
		return out.toString();
	}

	/**
	 * A landing pad is placed where a block stands in its area: whether it was; then where the
	 * area is free: the children around it; whether the command and combat visors find its lock
	 * point; the player locks on to it through the client's packet and holds the lock 20 ticks,
	 * then one more, then lets go and holds a new lock 21 ticks: the ships in the world after each
	 * (S the one CommonState links to the player); the pad is broken: the children left; then the
	 * server stops (saving its world): the ship linked to the player. (Whether a blocked pad hides
	 * its point is not asked: the ship's collision comes from its model, which this checkout lacks.)
	 */
	public static List<String> landingPad() throws Exception
	{
		BlockPos pos = new BlockPos(400, 100, 400);
		List<String> seen = new ArrayList<>();
		world().func_175656_a(pos.func_177982_a(5, 0, -5), MC4Blocks.DARK_STONE);
		place(world(), pos, MC4Blocks.LANDING_PAD.func_176223_P());
		seen.add("blocked " + (world().func_180495_p(pos).func_177230_c() == MC4Blocks.LANDING_PAD));
		world().func_175698_g(pos.func_177982_a(5, 0, -5));
		place(world(), pos, MC4Blocks.LANDING_PAD.func_176223_P());
		seen.add("children " + children(pos));
		IMC4Lockable lockable = world().func_175625_s(pos).getCapability(Capabilities.mc4Lockon, null);
		VisorType command = VisorType.getType(CommandVisor.ID);
		seen.add("point " + (lockable.getLockonPoint(player(), command, false, pos, world().func_180495_p(pos), (byte) 0) != null) + " combat " + (lockable.getLockonPoint(player(), VisorType.combat, false, pos, world().func_180495_p(pos), (byte) 0) != null));
		lock(new LockOn((byte) 0, lockable));
		ticks(19);
		seen.add(ships());
		ticks(1);
		seen.add(ships());
		lock(null);
		lock(new LockOn((byte) 0, lockable));
		ticks(20);
		seen.add(ships());
		lock(null);
		world().func_175698_g(pos);
		seen.add("children " + children(pos));
		for (Object entity : world().field_72996_f) if (entity instanceof EntityMetroidShip) ((EntityMetroidShip) entity).func_70106_y();
		ticks(1);
		ExampleHost.Game.stop();
		seen.add(shipId());
		return seen;
	}

	/** The id of the ship linked to the player. */
	public static String shipId()
	{
		return String.valueOf(CommonState.getShipId(player().func_146103_bH().getId()));
	}

	/** The lock the player's client sends, run in the server's next tick. */
	static void lock(LockOn lock)
	{
		Main.network().sendToServer(new LockPacket(Minecraft.func_71410_x().field_71439_g.getCapability(Capabilities.mc4Player, null), lock));
		ticks(1);
	}

	static int children(BlockPos pos)
	{
		int n = 0;
		for (int x = -6; x <= 6; x++) for (int z = -6; z <= 6; z++) if (world().func_180495_p(pos.func_177982_a(x, 0, z)).func_177230_c() == MC4Blocks.LANDING_PAD_MULTIBLOCK) n++;
		return n;
	}

	/**
	 * The player mounts a ship, then a second player: whether the first pilots it after a tick;
	 * the player's client sends full thrust, no brake: the controls and how far the ship and the
	 * second rider moved along +z in 3 ticks; the pilot gets off: the controls; the second player
	 * gets off and on again (it pilots now) and the player gets on, its client sends full reverse,
	 * no brake: the controls after a tick; both get off, and a ship brought for the second player
	 * by planet travel, which he leaves at once: what the client's own player rides after the
	 * client's tick.
	 */
	public static List<String> shipControls()
	{
		EntityMetroidShip ship = new EntityMetroidShip(world());
		ship.func_70107_b(450.5D, 110D, 400.5D);
		world().func_72838_d(ship);
		EntityPlayerMP passenger = new EntityPlayerMP(ExampleHost.Game.server, ExampleHost.Game.world, new GameProfile(UUID.randomUUID(), "Passenger"));
		world().func_72838_d(passenger);
		List<String> seen = new ArrayList<>();
		ship.func_184230_a(player(), EnumHand.MAIN_HAND);
		ship.func_184230_a(passenger, EnumHand.MAIN_HAND);
		ticks(1);
		seen.add("riding " + (player().func_184187_bx() == ship && passenger.func_184187_bx() == ship) + " pilot " + (ship.func_184179_bs() == player()));
		send(1F);
		double z = ship.field_70161_v, riderZ = passenger.field_70161_v;
		ticks(3);
		seen.add(ship.getControls() + String.format(" moved %.1f rider %.1f", ship.field_70161_v - z, passenger.field_70161_v - riderZ));
		player().func_184210_p();
		seen.add((player().func_184187_bx() == null) + " " + ship.getControls());
		passenger.func_184210_p();
		ship.func_184230_a(passenger, EnumHand.MAIN_HAND);
		ship.func_184230_a(player(), EnumHand.MAIN_HAND);
		send(-1F);
		ticks(1);
		seen.add(ship.getControls().toString());
		player().func_184210_p();
		passenger.func_184210_p();
		ship.func_70106_y();
		new PlanetTravelPacket().putPlayerInShip(passenger);
		Entity brought = passenger.func_184187_bx();
		ticks(1);
		passenger.func_184210_p();
		ticks(1);
		ClientJobs.clientTick();
		Entity riding = Minecraft.func_71410_x().field_71439_g.func_184187_bx();
		seen.add("client rides " + (riding == null ? null : riding.getClass().getSimpleName()));
		brought.func_70106_y();
		world().func_72900_e(passenger);
		ticks(1);
		player().field_71135_a.func_147364_a(0.5D, 101D, 0.5D, 0F, 0F);
		return seen;
	}

	/** The player's client sends its ship controls: the thrust given, no brake. */
	static void send(float thrust)
	{
		EntityMetroidShip.Controls controls = new EntityMetroidShip.Controls();
		controls.thrust = thrust;
		controls.brake = false;
		Main.network().sendToServer(new GunshipControlsPacket(controls));
	}

	/**
	 * A zone builder powered by a redstone block beside it (the server's tick sends it to the
	 * client); a chicken 3 blocks away and one 6 blocks away. The creative player uses it and, on
	 * the screen that opens, picks alignment, types -2.5 and priority 3, cycles the radius to 4 and
	 * clicks Done: the chickens' alignment/temperature and the comparator signal after a tick; the
	 * same after the screen opens again and the player, no longer creative, switches it to
	 * temperature and clicks Done.
	 */
	public static List<String> zoneBuilder() throws Exception
	{
		BlockPos pos = new BlockPos(20, 100, 20);
		place(world(), pos, MC4Blocks.ZONE_BUILDER.func_176223_P());
		world().func_175656_a(pos.func_177977_b(), Blocks.field_150451_bX.func_176223_P());
		EntityChicken near = new EntityChicken(world()), far = new EntityChicken(world());
		near.func_70107_b(23.5D, 100D, 20.5D);
		far.func_70107_b(26.5D, 100D, 20.5D);
		world().func_72838_d(near);
		world().func_72838_d(far);
		ticks(1);
		List<String> seen = new ArrayList<>();
		boolean creative = player().field_71075_bZ.field_75098_d;
		player().field_71075_bZ.field_75098_d = true;
		MC4Blocks.ZONE_BUILDER.func_180639_a(world(), pos, world().func_180495_p(pos), player(), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		GuiZone screen = (GuiZone) Minecraft.func_71410_x().field_71462_r;
		click(screen, screen.typeSel);
		type(screen, screen.valueTxt, "-2.5");
		type(screen, screen.priorTxt, "3");
		for (int i = 0; i < 7; i++) click(screen, screen.configureShape); // 8: 16, 32, 64, 128, 1, 2, 4
		for (boolean asCreative : new boolean[] {true, false})
		{
			if (!asCreative)
			{
				MC4Blocks.ZONE_BUILDER.func_180639_a(world(), pos, world().func_180495_p(pos), player(), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
				screen = (GuiZone) Minecraft.func_71410_x().field_71462_r;
				player().field_71075_bZ.field_75098_d = false;
				click(screen, screen.typeSel);
			}
			click(screen, screen.okay);
			ticks(1);
			seen.add(alignment(near) + " " + alignment(far) + " signal " + MC4Blocks.ZONE_BUILDER.func_180641_l(world().func_180495_p(pos), world(), pos));
		}
		player().field_71075_bZ.field_75098_d = creative;
		return seen;
	}

	/** The button clicked on the open screen, in the client's next tick. */
	static void click(GuiScreen screen, Button button) throws Exception
	{
		ClientJobs.click(button.x + 1, button.y + 1);
		ClientJobs.clientTick();
	}

	/** The field clicked, emptied with backspace and typed into, in the client's next tick. */
	static void type(GuiScreen screen, TextField field, String text) throws Exception
	{
		ClientJobs.click(field.x1 + 1, field.y1 + 1);
		for (int i = field.text.length(); i > 0; i--) ClientJobs.type(14, (char) 0);
		for (char c : text.toCharArray()) ClientJobs.type(0, c);
		ClientJobs.clientTick();
	}

	/**
	 * Two boss spawners in Tallon IV (chunks 40 and 41; no player there) placed by their item, each
	 * with a chicken for boss, powered by a redstone block beside it; the second's boss is killed,
	 * two ticks; then the first's, a tick: each time the chunks still forced, whether the server
	 * kept the world or read it back from its save, and each spawner's comparator level.
	 */
	public static List<String> bossSpawners()
	{
		int id = ConfigWorld.INSTANCE.tallonIVID.val;
		World tallon = ExampleHost.Game.server.func_71218_a(id);
		BlockPos fighting = new BlockPos(40 * 16 + 3, 200, 5), idle = new BlockPos(41 * 16 + 3, 200, 5);
		for (BlockPos pos : new BlockPos[] {fighting, idle}) bossSpawner(tallon, pos);
		ticks(1);
		List<String> seen = new ArrayList<>();
		for (boolean second : new boolean[] {true, false})
		{
			tallon.field_72996_f.stream().filter(entity -> entity instanceof EntityChicken && (entity.field_70165_t > idle.func_177958_n()) == second).findFirst().ifPresent(tallon::func_72900_e);
			ticks(second ? 2 : 1);
			World now = ExampleHost.Game.server.func_71218_a(id);
			List<Integer> forced = new ArrayList<>();
			for (ChunkPos chunk : ForgeChunkManager.getPersistentChunksFor(now)) forced.add(chunk.field_77276_a);
			seen.add(forced + (now == tallon ? " kept " : " read back ") + MC4Blocks.BOSS_SPAWNER.func_180641_l(now.func_180495_p(fighting), now, fighting) + " " + MC4Blocks.BOSS_SPAWNER.func_180641_l(now.func_180495_p(idle), now, idle));
		}
		return seen;
	}

	/** A boss spawner placed by its item, a chicken for boss, powered by a redstone block below it. */
	static void bossSpawner(World world, BlockPos pos)
	{
		place(world, pos, MC4Blocks.BOSS_SPAWNER.func_176223_P());
		((TileEntityBossSpawner) world.func_175625_s(pos)).entity.func_74778_a("id", "minecraft:chicken");
		world.func_175656_a(pos.func_177977_b(), Blocks.field_150451_bX.func_176223_P());
	}

	static final BlockPos RESTART_SPAWNER = new BlockPos(42 * 16 + 3, 200, 5), RESTART_DOOR = new BlockPos(8, 100, 8);
	/** Stones with rails: one in the player's chunk, one in a chunk no boot loads. */
	static final BlockPos[] RESTART_STONES = {new BlockPos(2, 100, 2), new BlockPos(50 * 16 + 2, 100, 2)};

	/**
	 * The player, in the power suit with an energy tank, travels to Tallon IV (made a planet here:
	 * the mod's map has only the overworld) by the ship screen's packet and places a boss spawner
	 * (a chicken for boss) on a redstone block there; a tick spawns the boss; the player
	 * travels back to the overworld, places a door there and uses the rail item on the top and
	 * north face of each of two stones; the server stops.
	 */
	public static void bossThenStop() throws Exception
	{
		for (String upgrade : new String[] {"suits/power_suit", "suits/energy_tank"}) ExampleHost.Game.command("/upgrade mc4:" + upgrade);
		JoinJobs.board();
		Main.network().sendToServer(new PlanetTravelPacket(new ShipGuiPlanet(new ResourceLocation("mc4", "tallon_iv"), ConfigWorld.INSTANCE.tallonIVID.val).id));
		ticks(1);
		bossSpawner(player().field_70170_p, RESTART_SPAWNER);
		ticks(1);
		Main.network().sendToServer(new PlanetTravelPacket(MetroidUniverse.overworld.id));
		ticks(1);
		place(world(), RESTART_DOOR, MC4Blocks.DOOR_2X2.func_176223_P());
		player().func_184611_a(EnumHand.MAIN_HAND, new ItemStack(MC4Items.SPIDERBALL_RAIL, 4));
		for (BlockPos stone : RESTART_STONES)
		{
			world().func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
			for (EnumFacing face : new EnumFacing[] {EnumFacing.UP, EnumFacing.NORTH}) MC4Items.SPIDERBALL_RAIL.func_180614_a(player(), world(), stone, EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F);
		}
		ExampleHost.Game.stop();
	}

	/**
	 * After the restart: the player's dimension, suit and most energy, and the overworld's cell
	 * tiles; then Tallon IV's forced chunks, the spawner's ticket data, and after a tick its
	 * comparator level and the chickens there; then each stone with the spaces on its top and north
	 * and their parts: first the one by the player, then, once the player has travelled to Tallon IV
	 * by the packet (the chunks around him there are made and populated), the other.
	 */
	public static List<String> afterRestart()
	{
		World tallon = Arrays.stream(ExampleHost.Game.server.field_71305_c).filter(world -> world.field_73011_w.getDimension() == ConfigWorld.INSTANCE.tallonIVID.val).findFirst().get();
		IMC4Player mc4 = player().getCapability(Capabilities.mc4Player, null);
		List<String> seen = new ArrayList<>();
		seen.add("dimension " + player().field_71093_bK + " " + mc4.getSuit().getID() + " " + mc4.getMaxEnergyLevel() + " cells " + world().field_147482_g.stream().filter(tile -> tile instanceof TileEntityMultiblockFluxReceiver).count());
		List<Integer> forced = new ArrayList<>();
		for (ChunkPos chunk : ForgeChunkManager.getPersistentChunksFor(tallon)) forced.add(chunk.field_77276_a);
		seen.add(forced + " " + ((TileEntityBossSpawner) tallon.func_175625_s(RESTART_SPAWNER)).getTicket().getModData());
		ticks(1);
		seen.add(MC4Blocks.BOSS_SPAWNER.func_180641_l(tallon.func_180495_p(RESTART_SPAWNER), tallon, RESTART_SPAWNER) + " " + tallon.field_72996_f.stream().filter(entity -> entity instanceof EntityChicken).count());
		for (BlockPos stone : RESTART_STONES)
		{
			if (stone != RESTART_STONES[0])
			{
				JoinJobs.board();
				Main.network().sendToServer(new PlanetTravelPacket(new ShipGuiPlanet(new ResourceLocation("mc4", "tallon_iv"), ConfigWorld.INSTANCE.tallonIVID.val).id));
				ticks(1);
			}
			StringBuilder rails = new StringBuilder(world().func_180495_p(stone).func_177230_c().getRegistryName().toString());
			for (BlockPos space : new BlockPos[] {stone.func_177984_a(), stone.func_177972_a(EnumFacing.NORTH)})
			{
				TileEntity tile = world().func_175625_s(space);
				rails.append(' ').append(world().func_180495_p(space).func_177230_c().getRegistryName());
				if (tile instanceof TileMultipart) for (TMultiPart part : ((TileMultipart) tile).parts) rails.append(' ').append(part.getType());
			}
			seen.add(rails.toString());
		}
		return seen;
	}

	static String alignment(EntityChicken chicken)
	{
		return chicken.getCapability(Capabilities.mc4Entity, null).atmosphericAlignment().get() + "/" + chicken.getCapability(Capabilities.mc4Entity, null).atmosphericTemperature().get();
	}

	/**
	 * A pirate press the player uses with no energy: its state after 5 ticks; then fed 400 energy a
	 * tick from below: its state after 99 and 100 more ticks; the last state after one more tick;
	 * then the statistics file the server saves for the player.
	 */
	public static List<String> press() throws Exception
	{
		BlockPos pos = new BlockPos(540, 100, 400);
		place(world(), pos, MC4Blocks.PRESS.func_176223_P());
		TileEntityPressBase<?> press = (TileEntityPressBase<?>) world().func_175625_s(pos);
		IEnergyStorage energy = press.getCapability(CapabilityEnergy.ENERGY, EnumFacing.DOWN);
		List<String> seen = new ArrayList<>();
		MC4Blocks.PRESS.func_180639_a(world(), pos, world().func_180495_p(pos), player(), EnumHand.MAIN_HAND, EnumFacing.NORTH, 0.5F, 0.5F, 0F);
		ticks(5);
		seen.add(String.valueOf(press.getState()));
		for (int i = 1; i <= 100; i++)
		{
			for (int j = 0; j < 4; j++) energy.receiveEnergy(100, false);
			ticks(1);
			if (i >= 99) seen.add(String.valueOf(press.getState()));
		}
		ticks(1);
		seen.add(String.valueOf(press.getState()));
		ExampleHost.Game.stop();
		seen.add(new String(Files.readAllBytes(new File(world().func_72860_G().func_75765_b(), "stats/" + player().func_110124_au() + ".json").toPath()), StandardCharsets.UTF_8));
		return seen;
	}
}
