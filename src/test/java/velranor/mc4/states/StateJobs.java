package velranor.mc4.states;

import static velranor.mc4.client.ClientJobs.ticks;

import host.ExampleHost.Game;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import velranor.custombgm.client.audio.LoopingSounds;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.EnumAeionRefillType;
import velranor.mc4.api.enums.HypermodeType;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.blocks.BlockBreakableBase;
import velranor.mc4.client.ClientJobs;
import velranor.mc4.client.Keybinds;
import velranor.mc4.client.radial.RadialMenuBeam;
import velranor.mc4.api.type.BeamType;
import velranor.mc4.types.beam.IceBeam;
import velranor.mc4.types.beam.PlasmaBeam;
import velranor.mc4.types.beam.ShockCoil;
import velranor.mc4.types.beam.WaveBeam;
import velranor.mc4.client.util.ClientUtil;
import velranor.mc4.config.ConfigClientOptions;
import velranor.mc4.entity.item.EntityUpgradeItem;
import velranor.mc4.entity.projectile.bomb.EntityMorphBallBomb;
import velranor.mc4.entity.projectile.missile.EntityMissile;
import velranor.mc4.entity.projectile.missile.EntitySeekerMissile;
import velranor.mc4.entity.projectile.phazon.EntityHyperBolt;
import velranor.mc4.entity.projectile.power.EntityPowerBolt;
import velranor.mc4.entity.projectile.plasma.EntityFlameThrower;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.networking.server.AeionEmptyPacket;
import velranor.mc4.networking.server.BeamStatePacket;
import velranor.mc4.networking.server.LockPacket;
import velranor.mc4.entity.projectile.ice.EntityIceSpreader;
import velranor.mc4.states.missile.SeekerMissileState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import org.joml.Vector3d;
import org.lwjgl.input.Mouse;

/**
 * Runs inside the client-side host (ClientJobs.boot): the client's keys and beam states drive
 * the server's player as in single player; returns plain values.
 */
public class StateJobs
{
	/**
	 * The server player's capability; client() is the client player's own copy, which can lag a
	 * tick behind.
	 */
	private static IMC4Player server()
	{
		return Game.player.getCapability(Capabilities.mc4Player, null);
	}

	private static IMC4Player client()
	{
		return Minecraft.func_71410_x().field_71439_g.getCapability(Capabilities.mc4Player, null);
	}

	/** The key goes down (which counts as a press too) or up on its device. */
	private static void hold(KeyBinding key, boolean down)
	{
		ClientJobs.key(key, down);
	}

	private static void press(KeyBinding key)
	{
		ClientJobs.tap(key);
	}

	private static long count(Class<?> type)
	{
		// Counts what is in the server world's entity list at this moment.
		return Game.world.field_72996_f.stream().filter(type::isInstance).count();
	}

	/** The mouse turns the client's player to the yaw and pitch in a frame of the client's loop (0.15 degrees a step); the server's tick follows. */
	public static void look(double yaw, double pitch)
	{
		EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		// 0.15 degrees per mouse step, so turning from yaw 0 to 90 moves x by 600 steps; pitch
		// runs against mouse y.
		Mouse.setEvent(Mouse.getEventX() + (int) Math.round((yaw - player.field_70177_z) / 0.15), Mouse.getEventY() - (int) Math.round((pitch - player.field_70125_A) / 0.15), 0);
		// A single frame of the client loop applies the move before the server ticks.
		Minecraft.func_71410_x().func_71411_J();
		Game.tick();
	}

	/**
	 * The client's player turned to the yaw (level), aiming parallel to its look (the beam ray
	 * trace option's 0; the job sets its 64 back): a chicken of the health given in the server's
	 * world, its middle the distance along that look from the server player's beam device.
	 */
	private static EntityChicken chickenAhead(double yaw, double distance, float health)
	{
		// Aim follows the look only at 0; every job that calls this sets it back to 64.
		ConfigClientOptions.INSTANCE.beamRaytraceDistance.val = 0F;
		look(yaw, 0);
		ticks(20); // the body turns after the look
		EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		Vector3d device = ClientUtil.getBeamDeviceRootRelative(new ClientUtil.PlayerStateInfo(player, 1F));
		Vec3d look = player.func_70040_Z();
		EntityChicken chicken = new EntityChicken(Game.world);
		chicken.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111121_a(new AttributeModifier(UUID.randomUUID(), "Health", health - 20D, 0));
		chicken.func_70606_j(health);
		// Only the look's x and z are scaled, since the look is level.
		chicken.func_70107_b(Game.player.field_70165_t + device.x + look.field_72450_a * distance, Game.player.field_70163_u + device.y - 0.35D, Game.player.field_70161_v + device.z + look.field_72449_c * distance);
		Game.world.func_72838_d(chicken);
		return chicken;
	}

	/** Runs n ticks: how many entities of the type were seen (here a shot may live a tick). */
	private static int spawned(Class<?> type, int n)
	{
		// A set, so a shot seen over several ticks counts once; reading after every tick still
		// catches a shot that lives for only one.
		Set<Entity> seen = new HashSet<>();
		for (int i = 0; i < n; i++)
		{
			ticks(1);
			Game.world.field_72996_f.stream().filter(type::isInstance).forEach(seen::add);
		}
		return seen.size();
	}

	/**
	 * The flamethrower (the plasma beam's charge combo) held for 30 ticks with the missiles a new
	 * launcher and five expansions bring (the client must see them to start), then let go for 40:
	 * {missiles the server took, flames spawned, state left on the client}.
	 */
	public static int[] flameThrower()
	{
		IMC4Player server = arm(0, Upgrades.chargeBeam, Upgrades.plasmaBeam, Upgrades.flameThrower);
		while (Upgrades.missileExpansion.tryRemove(server) != null);
		Upgrades.missiles.tryRemove(server);
		// This tick lets the client see the launcher gone before it comes back new.
		ticks(1);
		Upgrades.missiles.tryAdd(server);
		for (int i = 0; i < 5; i++) Upgrades.missileExpansion.tryAdd(server); // each arrives full
		// The client must see the missiles before the combo will start.
		ticks(1);
		// Taken before the combo; the difference is what the flamethrower used.
		int missiles = server.missileCount().get();
		combo(PlasmaBeam.ID);
		int flames = spawned(EntityFlameThrower.class, 30);
		hold(Keybinds.beamfire, false);
		// Fire is already released, so the count covers only the held span.
		int[] result = {missiles - server.missileCount().get(), flames, 0};
		ticks(40);
		// A null beam state means the flamethrower ended.
		result[2] = client().getBeamState() == null ? 0 : 1;
		return result;
	}

	/**
	 * The fire key pressed in the morph ball with bombs: {morphed, bombs after the press, bombs 20
	 * ticks later}.
	 */
	public static int[] morphBallBomb()
	{
		IMC4Player server = server();
		Upgrades.morphBall.tryAdd(server);
		Upgrades.morphBallBombs.tryAdd(server);
		ticks(1);
		press(Keybinds.morphball);
		ticks(2);
		// A baseline, so bombs already in the world are not counted.
		long bombs = count(EntityMorphBallBomb.class);
		press(Keybinds.beamfire);
		ticks(1);
		int[] result = {server.isMorphed() ? 1 : 0, (int) (count(EntityMorphBallBomb.class) - bombs), 0};
		ticks(20);
		// After 20 ticks the bomb is expected to have gone off, leaving 0.
		result[2] = (int) (count(EntityMorphBallBomb.class) - bombs);
		// Unmorphs, so later jobs start standing.
		press(Keybinds.morphball);
		ticks(2);
		return result;
	}

	/**
	 * The hypermode key held with the PED suit and 199 energy, a shot, then a fresh press: {energy
	 * and PED on after the hold, phazon after the shot (x100), hyper bolts, energy and PED on
	 * after the press}.
	 */
	public static int[] hypermode()
	{
		IMC4Player server = server();
		Upgrades.powerSuit.tryAdd(server);
		Upgrades.variaSuit.tryAdd(server);
		Upgrades.pedSuit.tryAdd(server);
		Upgrades.powerBeam.tryAdd(server);
		Upgrades.energy_tank.tryAdd(server);
		Game.command("/refill Player energy");
		if (!client().isBeamEnabled()) press(Keybinds.beamswitch); // the beam stays off until switched on
		ticks(1);
		int[] result = new int[6];
		// Hypermode held for 13 ticks, then 21 more ticks for the switch.
		hold(Keybinds.hypermode, true);
		ticks(13);
		hold(Keybinds.hypermode, false);
		ticks(21); // the switch to the hyper beam
		result[0] = Math.round(server.energyLevel().get());
		result[1] = server.hypermodeType().get() == HypermodeType.PED ? 1 : 0;
		press(Keybinds.beamfire);
		// Filled before index 2: phazon is read only after these five ticks.
		result[3] = spawned(EntityHyperBolt.class, 5);
		// Scaled by 100, so 0.96 phazon reads as 96.
		result[2] = Math.round(server.phazonLevel().get() * 100);
		hold(Keybinds.hypermode, true);
		ticks(1);
		hold(Keybinds.hypermode, false);
		ticks(1);
		// Expected 99 + 96 = 195, with the refund on leaving.
		result[4] = Math.round(server.energyLevel().get());
		result[5] = server.hypermodeType().get() == HypermodeType.PED ? 1 : 0;
		return result;
	}

	/**
	 * Locks on a lasso block, holds the lasso key, lets go: {attached on the server while held,
	 * block broken after the pull}.
	 */
	public static boolean[] lasso()
	{
		Upgrades.grappleLasso.tryAdd(server());
		ticks(1);
		BlockPos pos = new BlockPos(3, 64, 0);
		((ItemBlock) ItemBlock.func_150898_a(MC4Blocks.LASSO_BREAKABLE_BLOCK)).placeBlockAt(ItemStack.field_190927_a, Game.player, Game.world, pos, EnumFacing.UP, 0.5F, 1F, 0.5F, MC4Blocks.LASSO_BREAKABLE_BLOCK.func_176223_P());
		// The lock is sent straight to the server, with no targeting by the client.
		Main.network().sendToServer(new LockPacket(client(), new LockOn(pos, (byte) 0, MC4Blocks.LASSO_BREAKABLE_BLOCK)));
		hold(Keybinds.lockon, true);
		hold(Keybinds.lasso, true);
		ticks(2);
		// Both are read while lock and lasso are still held.
		boolean attached = server().isGrappleAttached(), intact = !BlockBreakableBase.isBroken(Game.world, pos);
		hold(Keybinds.lasso, false);
		ticks(1);
		hold(Keybinds.lockon, false);
		ticks(1);
		return new boolean[] {attached, intact, BlockBreakableBase.isBroken(Game.world, pos)};
	}

	/**
	 * With the grapple swing, the client's player looks at a grapple hook 10 above and 3 ahead and
	 * holds the lock key for 5 ticks (the lock on the hook hooks it): {how far the client's player
	 * moved, how much its distance to the hook changed, the same for the server's player}.
	 */
	public static double[] grappleSwing()
	{
		Upgrades.grappleSwing.tryAdd(server());
		look(180, 0);
		EntityPlayerSP client = Minecraft.func_71410_x().field_71439_g;
		BlockPos pos = new BlockPos(client.field_70165_t, client.field_70163_u + 10, client.field_70161_v - 3);
		Game.world.func_175656_a(pos, MC4Blocks.GRAPPLE_HOOK.func_176223_P());
		// The hook point is the block's centre, 0.3125 above its base; "to" runs from the client's
		// eyes.
		Vec3d hook = new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.3125D, pos.func_177952_p() + 0.5D), to = hook.func_178788_d(client.func_174824_e(1F));
		// Minecraft's yaw is atan2(-x, z), and up is negative pitch; a hook due north, (0, y, -3),
		// gives yaw 180.
		look(Math.toDegrees(Math.atan2(-to.field_72450_a, to.field_72449_c)), -Math.toDegrees(Math.atan2(to.field_72448_b, Math.hypot(to.field_72450_a, to.field_72449_c))));
		Entity[] players = {client, Game.player};
		// Start positions at the feet; eye height is added back below.
		Vec3d[] start = {client.func_174791_d(), Game.player.func_174791_d()};
		hold(Keybinds.lockon, true);
		ticks(5);
		double[] result = new double[4];
		for (int i = 0; i < 2; i++)
		{
			result[2 * i] = players[i].func_174791_d().func_72438_d(start[i]);
			// The change in eye distance to the hook; about 0 means the player moved round the
			// hook at a fixed radius.
			result[2 * i + 1] = hook.func_72438_d(players[i].func_174824_e(1F)) - hook.func_72438_d(start[i].func_72441_c(0, players[i].func_70047_e(), 0));
		}
		hold(Keybinds.lockon, false);
		ticks(1);
		return result;
	}

	/**
	 * The client's seeker burst, sent as its beam state, at seven chickens (as its world has them),
	 * one of which the server has lost by then, with 10 missiles: {seekers spawned, missiles left}.
	 */
	public static int[] seekers()
	{
		IMC4Player server = server();
		Upgrades.powerSuit.tryAdd(server);
		Upgrades.missiles.tryAdd(server);
		Upgrades.missileExpansion.tryAdd(server);
		Upgrades.seekerMissiles.tryAdd(server);
		// The refill is the difference, so the count becomes 10.
		Game.command("/refill Player missiles " + (10 - server.missileCount().get()));
		List<EntityChicken> chickens = new ArrayList<>();
		for (int i = 0; i < 7; i++)
		{
			EntityChicken chicken = new EntityChicken(Game.world);
			chicken.func_70107_b(i * 2 - 6, 64, 10);
			Game.world.func_72838_d(chicken);
			chickens.add(chicken);
		}
		ticks(1);
		List<LockOn> locks = new ArrayList<>();
		// Locks are built from the client world's copies, looked up by entity id.
		for (EntityChicken chicken : chickens) locks.add(new LockOn((byte) 0, Minecraft.func_71410_x().field_71441_e.func_73045_a(chicken.func_145782_y()).getCapability(Capabilities.mc4Lockon, null)));
		// The chicken is removed on the server only after the locks were taken, so the client's
		// state still names it.
		Game.world.func_72900_e(chickens.get(2));
		long seekers = count(EntitySeekerMissile.class);
		Main.network().sendToServer(new BeamStatePacket(new SeekerMissileState(Minecraft.func_71410_x().field_71439_g, client(), locks)));
		// A single server tick handles the packet.
		Game.tick();
		return new int[] {(int) (count(EntitySeekerMissile.class) - seekers), server.missileCount().get()};
	}

	/**
	 * /shinespark 0 0 1 reaches the client, whose state the server takes: {sparking on the
	 * server, share of its health a chicken 3 blocks south (in the path) lost, movement speed over
	 * the walking one, how far south the client's player went in its world's four ticks, whether
	 * the server's player took an upgrade item 5 blocks south (between its steps)}; then
	 * /shinespark 0 0 0 ends it.
	 */
	public static float[] shinespark()
	{
		EntityChicken chicken = new EntityChicken(Game.world);
		chicken.func_70107_b(Game.player.field_70165_t, Game.player.field_70163_u, Game.player.field_70161_v + 3);
		Game.world.func_72838_d(chicken);
		EntityUpgradeItem item = new EntityUpgradeItem(Game.world, Game.player.field_70165_t, Game.player.field_70163_u, Game.player.field_70161_v + 5, Upgrades.spaceJump);
		Game.world.func_72838_d(item);
		float health = chicken.func_110143_aJ();
		IAttributeInstance speed = Game.player.func_110148_a(SharedMonsterAttributes.field_111263_d);
		// Baselines: walking speed and the client player's z before the spark.
		double walk = speed.func_111126_e(), z = Minecraft.func_71410_x().field_71439_g.field_70161_v;
		Game.command("/shinespark 0 0 1");
		ticks(4);
		float[] result = {server().isShinesparking() ? 1 : 0, 1 - chicken.func_110143_aJ() / health, (float) (speed.func_111126_e() / walk), (float) (Minecraft.func_71410_x().field_71439_g.field_70161_v - z), item.getPlayersAcquired().size()};
		Game.command("/shinespark 0 0 0");
		// Takes away the space jump the item gave, so later jobs don't have it.
		Game.command("/upgrade mc4:misc/space_jump Player remove");
		Game.world.func_72900_e(item);
		ticks(1);
		return result;
	}

	/**
	 * The client's aeion-empty packets with a full bar: {max, after a pickup's, after a scan
	 * pulse's, refill type is the scan pulse's}.
	 */
	public static int[] aeionEmpty()
	{
		IMC4Player server = server();
		Upgrades.powerSuit.tryAdd(server);
		Upgrades.scanPulse.tryAdd(server);
		Game.command("/refill Player aeion");
		int[] result = {server.getMaxAeion(), 0, 0, 0};
		Main.network().sendToServer(new AeionEmptyPacket(EnumAeionRefillType.PICKUP));
		// The packet only takes effect on the server tick.
		Game.tick();
		result[1] = server.aeion().get();
		Main.network().sendToServer(new AeionEmptyPacket(EnumAeionRefillType.SCAN_PULSE));
		Game.tick();
		result[2] = server.aeion().get();
		result[3] = server.aeionRefillType().get() == EnumAeionRefillType.SCAN_PULSE ? 1 : 0;
		return result;
	}

	/**
	 * With 25 missiles, the ice spreader (the ice beam's charge combo) charged for 12 ticks, then
	 * the wave buster (the wave beam's) held for 12 ticks looking north beside a chicken 20 degrees
	 * off the aim: {ice spreaders spawned, missiles after, share of the chicken's health lost,
	 * missiles after}.
	 */
	public static float[] comboShots()
	{
		IMC4Player server = arm(0, Upgrades.chargeBeam, Upgrades.iceBeam, Upgrades.iceSpreader, Upgrades.waveBeam, Upgrades.waveBuster);
		for (int i = 0; i < 5; i++) Upgrades.missileExpansion.tryAdd(server);
		// Refills by the difference to 25: ten go to the spreader, leaving 15, then ten to the
		// buster, leaving 5.
		Game.command("/refill Player missiles " + (25 - server.missileCount().get()));
		float[] result = new float[4];
		combo(IceBeam.ID);
		hold(Keybinds.beamfire, false);
		result[0] = spawned(EntityIceSpreader.class, 12);
		result[1] = server.missileCount().get();
		// Lets the spreader finish before the next combo.
		ticks(30);
		look(180, 0);
		EntityChicken chicken = new EntityChicken(Game.world);
		// Two east and 5.5 north of a player facing north: atan(2 / 5.5) is about 20 degrees off
		// the aim.
		chicken.func_70107_b(Game.player.field_70165_t + 2, Game.player.field_70163_u, Game.player.field_70161_v - 5.5);
		Game.world.func_72838_d(chicken);
		float health = chicken.func_110143_aJ();
		combo(WaveBeam.ID);
		ticks(12);
		hold(Keybinds.beamfire, false);
		ticks(31);
		result[2] = 1 - chicken.func_110143_aJ() / health;
		result[3] = server.missileCount().get();
		return result;
	}
	/**
	 * The shock coil (its universal ammo refilled) held for 45 ticks at a chicken 3 blocks ahead,
	 * with another 5 ahead (both of 500 health); the first is taken away: the health the second
	 * loses in the next tick.
	 */
	public static float shockCoilSwitch()
	{
		arm(0, Upgrades.shockCoil);
		ClientJobs.pick(Keybinds.beam, RadialMenuBeam.INSTANCE, BeamType.getType(ShockCoil.ID));
		ticks(25);
		Game.command("/refill Player universal_ammo");
		// Both chickens lie along yaw 0 (south), at 3 and 5 blocks.
		EntityChicken near = chickenAhead(0, 3, 500F), far = chickenAhead(0, 5, 500F);
		hold(Keybinds.beamfire, true);
		ticks(45);
		// The near one goes after 45 ticks; the far one's loss is measured over the next tick
		// only.
		Game.world.func_72900_e(near);
		float health = far.func_110143_aJ();
		ticks(1);
		health -= far.func_110143_aJ();
		hold(Keybinds.beamfire, false);
		ticks(5);
		Game.world.func_72900_e(far);
		// Restores the ray trace distance chickenAhead set to 0.
		ConfigClientOptions.INSTANCE.beamRaytraceDistance.val = 64F;
		return health;
	}

	/** The power suit, beam (switched on and picked on the beam menu) and missiles, with the upgrades and missiles given. */
	private static IMC4Player arm(int missiles, IUpgrade... upgrades)
	{
		IMC4Player server = server();
		// The suit, beam and launcher are always given, whatever was asked.
		for (IUpgrade upgrade : new IUpgrade[] {Upgrades.powerSuit, Upgrades.powerBeam, Upgrades.missiles}) upgrade.tryAdd(server);
		for (IUpgrade upgrade : upgrades) upgrade.tryAdd(server);
		// Refills by the difference, so the count equals the missiles asked for.
		Game.command("/refill Player missiles " + (missiles - server.missileCount().get()));
		ticks(1);
		if (!client().isBeamEnabled()) press(Keybinds.beamswitch);
		ticks(25);
		ClientJobs.pick(Keybinds.beam, RadialMenuBeam.INSTANCE, BeamType.powerBeam);
		ticks(25);
		return server;
	}

	/** The beam picked on the beam menu, fire held until fully charged (4 + 20 ticks), then the missile key pressed (fire still held): its charge combo starts. */
	private static void combo(ResourceLocation beam)
	{
		ClientJobs.pick(Keybinds.beam, RadialMenuBeam.INSTANCE, BeamType.getType(beam));
		ticks(25);
		hold(Keybinds.beamfire, true);
		// 4 + 20 ticks: fully charged.
		ticks(24);
		// Pressed while fire is still held, which starts the beam's combo.
		press(Keybinds.missile);
		ticks(1);
	}

	/**
	 * The client's player turned by the mouse to yaw 0, 90 and 180 (level) taps fire at a chicken
	 * 4 blocks ahead: the share of its health each chicken lost, then how far right of the player
	 * each bolt was on the server a tick after the press.
	 */
	public static float[] aimedShots()
	{
		arm(0);
		float[] result = new float[6];
		for (int i = 0; i < 3; i++)
		{
			// Yaws 0, 90 and 180.
			EntityChicken chicken = chickenAhead(90 * i, 4, 4F);
			ticks(1);
			press(Keybinds.beamfire);
			ticks(1);
			// get() throws if no power bolt exists by now.
			Entity bolt = Game.world.field_72996_f.stream().filter(EntityPowerBolt.class::isInstance).findFirst().get();
			double yaw = Math.toRadians(Game.player.field_70177_z);
			// Distance to the player's right: at yaw 0, facing +Z, right is -X, so a bolt 0.3
			// toward -X gives 0.3.
			result[3 + i] = (float) (-(bolt.field_70165_t - Game.player.field_70165_t) * Math.cos(yaw) - (bolt.field_70161_v - Game.player.field_70161_v) * Math.sin(yaw));
			ticks(4);
			result[i] = 1 - chicken.func_110143_aJ() / 4F;
			Game.world.func_72900_e(chicken);
		}
		ConfigClientOptions.INSTANCE.beamRaytraceDistance.val = 64F;
		return result;
	}

	/**
	 * With the charge beam, super missiles and 10 missiles: fire held 4 + 10 ticks (half the
	 * charge) at a chicken of 500 health 4 blocks ahead and let go, a quick press, then a full
	 * charge and the missile key: {the health the charged bolt's hit took, charge loops playing
	 * while held and after, plain bolts, missiles after}.
	 */
	public static float[] chargeBeam()
	{
		IMC4Player server = arm(10, Upgrades.chargeBeam, Upgrades.missileExpansion, Upgrades.superMissile);
		float[] result = new float[5];
		EntityChicken chicken = chickenAhead(0, 4, 500F);
		hold(Keybinds.beamfire, true);
		// 4 + 10 ticks, half the charge: 10 + 240 x 0.5 = 130 damage.
		ticks(14);
		result[1] = LoopingSounds.PLAYING.size();
		hold(Keybinds.beamfire, false);
		ticks(1);
		result[2] = LoopingSounds.PLAYING.size();
		ticks(10);
		result[0] = 500F - chicken.func_110143_aJ();
		Game.world.func_72900_e(chicken);
		ConfigClientOptions.INSTANCE.beamRaytraceDistance.val = 64F;
		hold(Keybinds.beamfire, true);
		// One tick, a quick press that gives a plain bolt.
		ticks(1);
		hold(Keybinds.beamfire, false);
		result[3] = spawned(EntityPowerBolt.class, 5);
		hold(Keybinds.beamfire, true);
		ticks(25);
		// The missile key at full charge fires the super missile, taking 10 down to 5.
		press(Keybinds.missile);
		ticks(20);
		hold(Keybinds.beamfire, false);
		ticks(20);
		result[4] = server.missileCount().get();
		return result;
	}
	/**
	 * With ice and diffusion missiles, the diffusion charge key (the middle button) held 4 + 20
	 * ticks and let go: {the missile's ice type (2: diffused), missiles after}.
	 */
	public static int[] diffusionMissile()
	{
		IMC4Player server = arm(5, Upgrades.iceMissiles, Upgrades.diffusionMissiles);
		hold(Keybinds.diffusionMissileCharge, true);
		// 4 + 20 ticks, the full charge.
		ticks(24);
		hold(Keybinds.diffusionMissileCharge, false);
		ticks(1);
		// -1 when no missile is in the world.
		int iceType = Game.world.field_72996_f.stream().filter(EntityMissile.class::isInstance).findFirst().map(missile -> (int) ((EntityMissile) missile).getIceType()).orElse(-1);
		return new int[] {iceType, server.missileCount().get()};
	}
}
