package velranor.mc4.tileentity;

import host.ExampleHost;
import velranor.custombgm.networking.server.TileGUIClosedPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Lockable;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.common.CommonState;
import velranor.mc4.entity.item.EntityMetroidShip;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.networking.server.GunshipControlsPacket;
import velranor.mc4.types.visor.CommandVisor;
import velranor.mechanimation.tileentity.machine.press.TileEntityPressBase;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.network.ByteBufUtils;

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
	 * area is free: the children around it; whether the command and combat visors
	 * find its lock point; the lock reaches tick 20 twice: the ships in the world after each (S
	 * the one CommonState links to the player); after the world is saved and loaded; the pad is
	 * broken: the children left. (Whether a blocked pad hides its point is not asked: the ship's
	 * collision comes from its model, which this checkout lacks.)
	 */
	public static List<String> landingPad()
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
		for (int i = 0; i < 2; i++)
		{
			lockable.tickLockon(player(), player().getCapability(Capabilities.mc4Player, null), pos, world().func_180495_p(pos), (byte) 0, 20);
			ticks(1);
			seen.add(ships());
		}
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world()));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world()));
		seen.add(ships());
		world().func_175698_g(pos);
		seen.add("children " + children(pos));
		for (Object entity : world().field_72996_f) if (entity instanceof EntityMetroidShip) ((EntityMetroidShip) entity).func_70106_y();
		ticks(1);
		return seen;
	}

	static int children(BlockPos pos)
	{
		int n = 0;
		for (int x = -6; x <= 6; x++) for (int z = -6; z <= 6; z++) if (world().func_180495_p(pos.func_177982_a(x, 0, z)).func_177230_c() == MC4Blocks.LANDING_PAD_MULTIBLOCK) n++;
		return n;
	}

	/**
	 * The player mounts a ship, then a second player: whether the first pilots it; the second
	 * sends controls (full reverse, no brake) through the packet: the ship's controls after a
	 * tick; the pilot sends full thrust, no brake: the controls and how far the ship moved along
	 * +z in 3 ticks; then the pilot gets off: the controls.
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
		seen.add("riding " + (player().func_184187_bx() == ship && passenger.func_184187_bx() == ship) + " pilot " + (ship.func_184179_bs() == player()));
		send(passenger, -1F);
		ticks(1);
		seen.add(ship.getControls().toString());
		send(player(), 1F);
		double z = ship.field_70161_v;
		ticks(3);
		seen.add(ship.getControls() + String.format(" moved %.1f", ship.field_70161_v - z));
		player().func_184210_p();
		seen.add((player().func_184187_bx() == null) + " " + ship.getControls());
		passenger.func_184210_p();
		ship.func_70106_y();
		world().func_72900_e(passenger);
		ticks(1);
		player().func_70107_b(0.5D, 101D, 0.5D);
		return seen;
	}

	/** The player's client sends its ship controls: the thrust given, no brake. */
	static void send(EntityPlayerMP player, float thrust)
	{
		EntityMetroidShip.Controls controls = new EntityMetroidShip.Controls();
		controls.thrust = thrust;
		controls.brake = false;
		ByteBuf buf = Unpooled.buffer();
		new GunshipControlsPacket(controls).toBytes(buf);
		GunshipControlsPacket packet = new GunshipControlsPacket();
		packet.fromBytes(buf);
		packet.handleServerSide(player);
	}

	/**
	 * A zone builder in a world that powers it (the stand-in world models no redstone): the
	 * player (creative) sets it to alignment -2.5, priority 3, radius 4 through the GUI's packet;
	 * a chicken 3 blocks away and one 6 blocks away: their alignment/temperature and the
	 * comparator signal after a tick; the same after a survival player's packet asking for temperature.
	 */
	public static List<String> zoneBuilder(String dir)
	{
		BlockPos pos = new BlockPos(20, 100, 20);
		WorldServer world = new WorldServer(ExampleHost.Game.server, () -> new File(dir), new WorldInfo(0L, "", true), 0, new WorldProvider() {})
		{
			@Override
			public int func_175687_A(BlockPos at)
			{
				return at.equals(pos) ? 15 : 0;
			}
		};
		place(world, pos, MC4Blocks.ZONE_BUILDER.func_176223_P());
		EntityChicken near = new EntityChicken(world), far = new EntityChicken(world);
		near.func_70107_b(23.5D, 100D, 20.5D);
		far.func_70107_b(26.5D, 100D, 20.5D);
		world.func_72838_d(near);
		world.func_72838_d(far);
		List<String> seen = new ArrayList<>();
		World home = player().field_70170_p;
		player().field_70170_p = world;
		boolean creative = player().field_71075_bZ.field_75098_d;
		for (boolean asCreative : new boolean[] {true, false})
		{
			player().field_71075_bZ.field_75098_d = asCreative;
			guiClosed(pos, asCreative ? "ALIGNMENT" : "TEMPERATURE");
			world.func_72835_b();
			seen.add(alignment(near) + " " + alignment(far) + " signal " + MC4Blocks.ZONE_BUILDER.func_180641_l(world.func_180495_p(pos), world, pos));
		}
		player().field_71075_bZ.field_75098_d = creative;
		player().field_70170_p = home;
		return seen;
	}

	/** The bytes the zone screen sends on Done (GuiTileEntityOperator's then GuiZone's fields). */
	static void guiClosed(BlockPos pos, String type)
	{
		ByteBuf data = Unpooled.buffer();
		data.writeDouble(4D);
		ByteBufUtils.writeUTF8String(data, "");
		ByteBufUtils.writeTag(data, new NBTTagCompound());
		ByteBufUtils.writeUTF8String(data, "@");
		ByteBufUtils.writeUTF8String(data, type);
		data.writeFloat(-2.5F);
		data.writeInt(3);
		ByteBuf buf = Unpooled.buffer();
		buf.writeInt(pos.func_177958_n());
		buf.writeInt(pos.func_177956_o());
		buf.writeInt(pos.func_177952_p());
		buf.writeInt(data.readableBytes());
		buf.writeBytes(data);
		TileGUIClosedPacket packet = new TileGUIClosedPacket();
		packet.fromBytes(buf);
		packet.handleServerSide(player());
	}

	static String alignment(EntityChicken chicken)
	{
		return chicken.getCapability(Capabilities.mc4Entity, null).atmosphericAlignment().get() + "/" + chicken.getCapability(Capabilities.mc4Entity, null).atmosphericTemperature().get();
	}

	/**
	 * A pirate press is started with no energy: its state and pressings after 5 ticks; then fed
	 * 400 energy a tick from below: state and pressings after 99 and 100 more ticks; the last
	 * state after one more tick.
	 */
	public static List<String> press()
	{
		BlockPos pos = new BlockPos(540, 100, 400);
		place(world(), pos, MC4Blocks.PRESS.func_176223_P());
		TileEntityPressBase<?> press = (TileEntityPressBase<?>) world().func_175625_s(pos);
		IEnergyStorage energy = press.getCapability(CapabilityEnergy.ENERGY, EnumFacing.DOWN);
		List<String> seen = new ArrayList<>();
		press.start();
		ticks(5);
		seen.add(press.getState() + " " + press.pressings);
		for (int i = 1; i <= 100; i++)
		{
			for (int j = 0; j < 4; j++) energy.receiveEnergy(100, false);
			ticks(1);
			if (i >= 99) seen.add(press.getState() + " " + press.pressings);
		}
		ticks(1);
		seen.add(press.getState() + " " + press.pressings);
		return seen;
	}
}
