package velranor.mc4.capabilities;

import static velranor.mc4.client.ClientJobs.ticks;

import host.ExampleHost.Game;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import velranor.mc4.Main;
import velranor.mc4.aeion.AeionAbilityPhantomCloak;
import velranor.mc4.api.aeion.AeionAbility;
import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.damage.MetroidDamageSource;
import velranor.mc4.api.enums.EnumAeionRefillType;
import velranor.mc4.api.enums.HypermodeType;
import velranor.mc4.api.event.SwitchEvent;
import velranor.mc4.api.logbook.LogBook;
import velranor.mc4.api.type.BeamType;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.client.ClientJobs;
import velranor.mc4.client.Keybinds;
import velranor.mc4.client.radial.RadialMenuAeion;
import velranor.mc4.client.radial.RadialMenuBeam;
import velranor.mc4.client.radial.RadialMenuVisor;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.config.element.suit.ConfigValueSuitAttributeFloat;
import velranor.mc4.entity.projectile.dark.EntityDarkBolt;
import velranor.mc4.init.MC4Items;
import velranor.mc4.networking.server.AeionAbilityActivatePacket;
import velranor.mc4.networking.server.AeionAbilitySelectPacket;
import velranor.mc4.networking.server.AeionEmptyPacket;
import velranor.mc4.networking.server.MorphPacket;
import velranor.mc4.networking.server.UpgradeDisablePacket;
import velranor.mc4.networking.server.UpgradeEnablePacket;
import velranor.mc4.networking.server.VisorTypePacket;
import velranor.mc4.types.beam.DarkBeam;
import velranor.mc4.types.visor.XRayVisor;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Runs inside the launch class loader of a host booted with its client (ClientJobs.boot); each job
 * joins a new player to the host's world (the mod attaches its capability, the world ticks it), or
 * drives the client's own player through its keys and packets, and returns plain values.
 */
public class PlayerJobs
{
	private static int joined;

	private static EntityPlayerMP join()
	{
		EntityPlayerMP player = new EntityPlayerMP(Game.server, Game.world, new GameProfile(UUID.randomUUID(), "Tester" + ++joined));
		player.field_71135_a = new NetHandlerPlayServer(Game.server, null, player);
		Game.world.func_72838_d(player);
		Game.server.func_184103_al().func_181057_v().add(player);
		Game.tick();
		return player;
	}

	private static IMC4Player caps(EntityPlayer player)
	{
		return player.getCapability(Capabilities.mc4Player, null);
	}

	/** Right-clicks the upgrade's item in the main hand as the game does; returns how many are left. */
	private static int use(EntityPlayer player, IUpgrade upgrade)
	{
		ItemStack stack = upgrade.getRepresentativeItem().func_77946_l();
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		ItemStack held = player.func_184586_b(EnumHand.MAIN_HAND);
		if (!held.func_190926_b()) held.func_77973_b().func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
		return stack.func_190916_E();
	}

	/**
	 * An energy tank item without a suit, then the power suit item, then the tank item; then the
	 * tank taken out: {items left (tank, no suit), (suit), (tank), suit worn, max energy, energy,
	 * max and energy after removal}.
	 */
	public static float[] installEnergyTank()
	{
		EntityPlayerMP player = join();
		IMC4Player mc4Player = caps(player);
		float tankNoSuit = use(player, Upgrades.energy_tank);
		float suit = use(player, Upgrades.powerSuit);
		float tank = use(player, Upgrades.energy_tank);
		float max = mc4Player.getMaxEnergyLevel(), energy = mc4Player.energyLevel().get();
		Upgrades.energy_tank.tryRemove(mc4Player);
		return new float[] {tankNoSuit, suit, tank, mc4Player.getSuit() == Upgrades.powerSuit ? 1 : 0, max, energy, mc4Player.getMaxEnergyLevel(), mc4Player.energyLevel().get()};
	}

	/**
	 * Health and suit energy lost to 10 damage through the PED suit: {acid outside the atmosphere,
	 * atmospheric acid, atmospheric light, atmospheric red phazon, atmospheric phazon, atmospheric
	 * acid with the suit emptied by a hit of 10000 (taken in creative mode, which the empty suit
	 * doesn't kill)}.
	 */
	public static float[] damageThroughSuit()
	{
		EntityPlayerMP player = join();
		IMC4Player mc4Player = caps(player);
		Upgrades.powerSuit.tryAdd(mc4Player);
		Upgrades.variaSuit.tryAdd(mc4Player);
		Upgrades.pedSuit.tryAdd(mc4Player);
		float[] lost = new float[6];
		lost[0] = hurt(player, new MetroidDamageSource("acid").setAttributeChain(DamageAttributes.ACID, true));
		MetroidDamageSource atmosphericAcid = new MetroidDamageSource("acid").setAttributeChain(DamageAttributes.ACID, true).setAttributeChain(DamageAttributes.ATMOSPHERIC, true);
		lost[1] = hurt(player, atmosphericAcid);
		lost[2] = hurt(player, new MetroidDamageSource("light").setAttributeChain(DamageAttributes.LIGHT, true).setAttributeChain(DamageAttributes.ATMOSPHERIC, true));
		lost[3] = hurt(player, new MetroidDamageSource("phazon").setAttributeChain(DamageAttributes.PHAZON, true).setAttributeChain(DamageAttributes.RED_PHAZON, true).setAttributeChain(DamageAttributes.ATMOSPHERIC, true));
		lost[4] = hurt(player, new MetroidDamageSource("phazon").setAttributeChain(DamageAttributes.PHAZON, true).setAttributeChain(DamageAttributes.ATMOSPHERIC, true));
		player.field_71075_bZ.field_75098_d = true; // so that the emptied suit doesn't kill
		hurt(player, new MetroidDamageSource("mob"), 10000F);
		player.field_71075_bZ.field_75098_d = false;
		lost[5] = hurt(player, atmosphericAcid);
		return lost;
	}

	private static float hurt(EntityPlayer player, MetroidDamageSource source)
	{
		return hurt(player, source, 10F);
	}

	private static float hurt(EntityPlayer player, MetroidDamageSource source, float amount)
	{
		float energy = caps(player).energyLevel().get();
		player.func_70606_j(20F);
		APIUtils.attackIgnoreInvulnerableTimeAdjust(player, source, amount);
		return 20F - player.func_110143_aJ() + energy - caps(player).energyLevel().get();
	}

	/**
	 * The same hit of 9 on a player in the power suit and one in the varia suit: the energy each
	 * lost; then the client's own player falls 10 blocks onto stone (a shinespark straight down),
	 * without a suit, then in the power suit: {health lost, health lost in the suit, energy lost}.
	 */
	public static float[] suitEnergyTakesDamage()
	{
		float[] result = new float[5];
		for (int i = 0; i < 2; i++)
		{
			EntityPlayerMP player = join();
			IMC4Player mc4Player = caps(player);
			Upgrades.powerSuit.tryAdd(mc4Player);
			if (i == 1) Upgrades.variaSuit.tryAdd(mc4Player);
			float energy = mc4Player.energyLevel().get();
			player.func_70097_a(new DamageSource("mob"), 9F);
			result[i] = energy - mc4Player.energyLevel().get();
		}
		EntityPlayerMP own = Game.player;
		BlockPos stone = own.func_180425_c().func_177977_b();
		Game.world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
		for (int i = 0; i < 2; i++)
		{
			if (i == 1) Game.command("/upgrade mc4:suits/power_suit");
			float health = own.func_110143_aJ(), energy = caps(own).energyLevel().get();
			own.field_71135_a.func_147364_a(own.field_70165_t, own.field_70163_u + 10, own.field_70161_v, own.field_70177_z, own.field_70125_A);
			Game.command("/shinespark 0 -1 0");
			ticks(20);
			result[2 + i] = health - own.func_110143_aJ();
			result[4] = energy - caps(own).energyLevel().get();
		}
		Game.command("/upgrade mc4:suits/power_suit Player remove");
		own.func_70606_j(20F);
		Game.world.func_175698_g(stone);
		return result;
	}

	/**
	 * With the varia suit's speed multiplier set to 1.2, a joined player in the power suit takes
	 * the varia suit, which is then taken out (the tick falls back to the power suit): {movement
	 * speed over the walking one in the varia suit, after}.
	 */
	public static float[] suitSpeed()
	{
		ConfigValueSuitAttributeFloat multiplier = ConfigProperties.INSTANCE.variaSuitProperties.speedMul;
		multiplier.setConfig(1.2F);
		multiplier.loadConfig();
		EntityPlayerMP player = join();
		IMC4Player mc4Player = caps(player);
		IAttributeInstance speed = player.func_110148_a(SharedMonsterAttributes.field_111263_d);
		double walk = speed.func_111126_e();
		Upgrades.powerSuit.tryAdd(mc4Player);
		Upgrades.variaSuit.tryAdd(mc4Player);
		float[] result = {(float) (speed.func_111126_e() / walk), 0};
		Upgrades.variaSuit.tryRemove(mc4Player);
		Game.tick();
		result[1] = (float) (speed.func_111126_e() / walk);
		multiplier.setConfig(1F);
		multiplier.loadConfig();
		return result;
	}

	/**
	 * A hit of 900 (the power suit takes a ninth of it from its 99 energy) runs the suit out of
	 * energy: on the own player in creative mode, with the x-ray visor picked on its menu: {x-ray
	 * before, combat after, health after}; on a joined player in survival: its health after. The own
	 * player is refilled after.
	 */
	public static float[] suitFailure()
	{
		EntityPlayerMP own = Game.player;
		VisorType xray = VisorType.getType(XRayVisor.ID);
		for (String upgrade : new String[] {"suits/power_suit", "visors/x_ray_visor"}) Game.command("/upgrade mc4:" + upgrade);
		Game.command("/refill Player energy");
		ticks(1);
		ClientJobs.pick(Keybinds.visor, RadialMenuVisor.INSTANCE, xray);
		float[] result = {caps(own).getVisorType() == xray ? 1 : 0, 0, 0, 0};
		own.field_71075_bZ.field_75098_d = true;
		own.func_70097_a(new DamageSource("mob"), 900F);
		own.field_71075_bZ.field_75098_d = false;
		result[1] = caps(own).getVisorType() == VisorType.combat ? 1 : 0;
		result[2] = own.func_110143_aJ();
		Game.command("/refill Player energy");
		EntityPlayerMP player = join();
		Upgrades.powerSuit.tryAdd(caps(player));
		player.func_70097_a(new DamageSource("mob"), 900F);
		result[3] = player.func_110143_aJ();
		return result;
	}

	/**
	 * Phazon in PED hypermode: {health at phazon 1, health at 1.3, PED still on then, PED on
	 * after phazon 0}.
	 */
	public static float[] phazonOverload()
	{
		EntityPlayerMP player = join();
		IMC4Player mc4Player = caps(player);
		mc4Player.hypermodeType().set(HypermodeType.PED);
		float[] result = new float[4];
		mc4Player.phazonLevel().set(1F);
		result[0] = player.func_110143_aJ();
		mc4Player.phazonLevel().set(1.3F);
		result[1] = player.func_110143_aJ();
		result[2] = mc4Player.hypermodeType().get() == HypermodeType.PED ? 1 : 0;
		mc4Player.phazonLevel().set(0F);
		result[3] = mc4Player.hypermodeType().get() == HypermodeType.PED ? 1 : 0;
		return result;
	}

	/**
	 * Upgrade states of the charge beam: {has, enabled} after add, second add, disable, enable,
	 * remove; then whether the energy tank can be disabled and is still enabled after trying.
	 */
	public static boolean[] upgradeStates()
	{
		IMC4Player mc4Player = caps(join());
		IUpgrade charge = Upgrades.chargeBeam;
		List<Boolean> states = new ArrayList<>();
		states.add(charge.tryAdd(mc4Player));
		states.add(charge.tryAdd(mc4Player));
		states.add(charge.hasUpgrade(mc4Player));
		states.add(charge.isEnabled(mc4Player));
		charge.setEnabled(mc4Player, false);
		states.add(charge.hasUpgrade(mc4Player));
		states.add(charge.isEnabled(mc4Player));
		charge.setEnabled(mc4Player, true);
		states.add(charge.isEnabled(mc4Player));
		states.add(charge.tryRemove(mc4Player) != null);
		states.add(charge.hasUpgrade(mc4Player));
		states.add(charge.tryRemove(mc4Player) != null);
		Upgrades.powerSuit.tryAdd(mc4Player);
		Upgrades.energy_tank.tryAdd(mc4Player);
		Upgrades.energy_tank.setEnabled(mc4Player, false);
		states.add(Upgrades.energy_tank.canBeDisabled());
		states.add(Upgrades.energy_tank.isEnabled(mc4Player));
		boolean[] result = new boolean[states.size()];
		for (int i = 0; i < result.length; i++) result[i] = states.get(i);
		return result;
	}

	/**
	 * Missiles: {max without launcher, max with launcher, count after launcher, max and count
	 * after one expansion, max after the expansion is removed}.
	 */
	public static int[] missileExpansion()
	{
		EntityPlayerMP player = join();
		IMC4Player mc4Player = caps(player);
		int[] result = new int[6];
		result[0] = mc4Player.getMaxMissileCount();
		Upgrades.missiles.tryAdd(mc4Player);
		result[1] = mc4Player.getMaxMissileCount();
		Game.command("/refill " + player.func_70005_c_() + " missiles 1000");
		result[2] = mc4Player.missileCount().get();
		Upgrades.missileExpansion.tryAdd(mc4Player);
		result[3] = mc4Player.getMaxMissileCount();
		result[4] = mc4Player.missileCount().get();
		Upgrades.missileExpansion.tryRemove(mc4Player);
		result[5] = mc4Player.getMaxMissileCount();
		return result;
	}

	/**
	 * A new player with the dark, light and magmaul beams, two beam and two universal ammo
	 * expansions and all ammo full; the upgrade command removes one of each expansion, then the
	 * rest: {dark, light, universal ammo, then their maximums} after each.
	 */
	public static int[] ammoExpansionsRemoved()
	{
		EntityPlayerMP player = join();
		IMC4Player mc4Player = caps(player);
		String name = player.func_70005_c_();
		for (String upgrade : new String[] {"dark_beam", "light_beam", "magmaul", "beam_ammo_expansion", "beam_ammo_expansion", "universal_ammo_expansion", "universal_ammo_expansion"}) Game.command("/upgrade mc4:beams/" + upgrade + " " + name);
		Game.command("/refill " + name + " ammo");
		int[] result = new int[12];
		for (int i = 0; i < 2; i++)
		{
			for (String expansion : new String[] {"beam", "universal"}) Game.command("/upgrade mc4:beams/" + expansion + "_ammo_expansion " + name + (i == 0 ? " remove" : " remove_full"));
			int[] seen = {mc4Player.darkBeamAmmoCount().get(), mc4Player.lightBeamAmmoCount().get(), mc4Player.universalAmmoCount().get(), mc4Player.getMaxDarkBeamAmmoCount(), mc4Player.getMaxLightBeamAmmoCount(), mc4Player.getMaxUniversalAmmoCount()};
			System.arraycopy(seen, 0, result, i * 6, 6);
		}
		return result;
	}

	/**
	 * The own player in the power suit with the power and dark beams (and the upgrades given), its
	 * beam switched on and the dark beam picked on the beam menu.
	 */
	private static IMC4Player armDark(String... upgrades)
	{
		IMC4Player mc4Player = caps(Game.player);
		for (String upgrade : new String[] {"suits/power_suit", "beams/power_beam", "beams/dark_beam"}) Game.command("/upgrade mc4:" + upgrade);
		for (String upgrade : upgrades) Game.command("/upgrade mc4:" + upgrade);
		ticks(1);
		if (!mc4Player.isBeamEnabled()) ClientJobs.tap(Keybinds.beamswitch);
		ticks(25);
		ClientJobs.pick(Keybinds.beam, RadialMenuBeam.INSTANCE, BeamType.getType(DarkBeam.ID));
		ticks(25);
		return mc4Player;
	}

	/**
	 * The armed own player presses fire with full dark ammo, then (after the shot's cooldown) with
	 * none: {dark bolts spawned, dark ammo before, after; bolts, ammo}.
	 */
	public static int[] fireDarkShot()
	{
		IMC4Player mc4Player = armDark();
		Game.command("/refill Player dark_ammo");
		int[] result = new int[5];
		result[1] = mc4Player.darkBeamAmmoCount().get();
		result[0] = shoot();
		result[2] = mc4Player.darkBeamAmmoCount().get();
		Game.command("/refill Player dark_ammo -" + mc4Player.getMaxDarkBeamAmmoCount());
		ticks(25); // the shot's cooldown
		result[3] = shoot();
		result[4] = mc4Player.darkBeamAmmoCount().get();
		return result;
	}

	/**
	 * The armed own player with the charge beam and full missiles: the state the server starts ("-"
	 * for none) as fire is let go after 0 (a quick press), 5, 14 and 24 ticks (charges 0, 0.05, 0.5,
	 * 1) with full dark ammo, then 0, 14 and 24 with 4, then as the missile key is pressed with fire
	 * held 24 ticks, without and with dark burst.
	 */
	public static List<String> darkFireStates()
	{
		IMC4Player mc4Player = armDark("beams/charge_beam", "missiles/missiles");
		List<String> states = new ArrayList<>();
		int full = mc4Player.getMaxDarkBeamAmmoCount();
		for (int held : new int[] {0, 5, 14, 24}) states.add(fire(full, held, false));
		for (int held : new int[] {0, 14, 24}) states.add(fire(4, held, false));
		states.add(fire(full, 24, true));
		Game.command("/upgrade " + Upgrades.darkBurst.getID());
		states.add(fire(full, 24, true));
		return states;
	}

	/** With the dark ammo given and full missiles, fire held for the ticks, then let go or the missile key pressed: the state the server starts. */
	private static String fire(int ammo, int held, boolean missile)
	{
		IMC4Player mc4Player = caps(Game.player);
		Game.command("/refill Player ammo");
		Game.command("/refill Player dark_ammo " + (ammo - mc4Player.getMaxDarkBeamAmmoCount()));
		ticks(40); // the last state's cooldown; the client sees the ammo
		ClientJobs.key(Keybinds.beamfire, true);
		ticks(held);
		if (missile) ClientJobs.tap(Keybinds.missile);
		else ClientJobs.key(Keybinds.beamfire, false);
		ticks(1);
		ClientJobs.key(Keybinds.beamfire, false);
		return name(mc4Player.getBeamState());
	}

	private static String name(Object state)
	{
		return state == null ? "-" : state.getClass().getSimpleName();
	}

	/** Fire pressed: the dark bolts the server spawns. */
	private static int shoot()
	{
		long before = Game.world.field_72996_f.stream().filter(EntityDarkBolt.class::isInstance).count();
		ClientJobs.tap(Keybinds.beamfire);
		ticks(1);
		return (int) (Game.world.field_72996_f.stream().filter(EntityDarkBolt.class::isInstance).count() - before);
	}

	/**
	 * Phantom cloak, picked on the aeion menu, through the activation packet: {cloaked after
	 * activating with half a bar, cloaked with a full bar, aeion then, aeion after 5 more still
	 * ticks, cloaked after a second activation}.
	 */
	public static int[] phantomCloak()
	{
		IMC4Player mc4Player = pickCloak();
		int[] result = new int[5];
		activate();
		result[0] = mc4Player.cloaked().get() ? 1 : 0;
		Game.command("/refill Player aeion");
		activate();
		result[1] = mc4Player.cloaked().get() ? 1 : 0;
		result[2] = mc4Player.aeion().get();
		for (int i = 0; i < 5; i++) Game.tick();
		result[3] = mc4Player.aeion().get();
		activate();
		result[4] = mc4Player.cloaked().get() ? 1 : 0;
		return result;
	}

	/** The own player in the power suit with the phantom cloak and half a bar of aeion picks the cloak on the aeion menu. */
	private static IMC4Player pickCloak()
	{
		IMC4Player mc4Player = caps(Game.player);
		Game.command("/upgrade mc4:suits/power_suit");
		Game.command("/upgrade " + Upgrades.phantomCloak.getID());
		Game.command("/refill Player aeion");
		Game.command("/refill Player aeion " + (mc4Player.getMaxAeion() / 2 - mc4Player.getMaxAeion()));
		ticks(1);
		ClientJobs.pick(Keybinds.aeion, RadialMenuAeion.INSTANCE, AeionAbility.getType(AeionAbilityPhantomCloak.ID));
		return mc4Player;
	}

	/** The cloak picked on the aeion menu, then the empty selection sent: {selected, cleared}. */
	public static boolean[] clearAeionAbility()
	{
		IMC4Player mc4Player = pickCloak();
		boolean selected = mc4Player.getAeionAbility() != null;
		Main.network().sendToServer(new AeionAbilitySelectPacket("", false));
		Game.tick();
		return new boolean[] {selected, mc4Player.getAeionAbility() == null};
	}

	/** The own player asks to morph without the morph ball: {morphed, eye height} after the tick. */
	public static float[] morphRefused()
	{
		Main.network().sendToServer(new MorphPacket(true));
		Game.tick();
		return new float[] {caps(Game.player).isMorphed() ? 1 : 0, Game.player.func_70047_e()};
	}

	private static void activate()
	{
		Main.network().sendToServer(new AeionAbilityActivatePacket());
		Game.tick();
	}

	/**
	 * The own player's visor requests, its suit and x-ray visor taken first: {x-ray without the upgrade, with the
	 * upgrade but no suit, with both, back to combat while a handler cancels the switch} as 1 when
	 * x-ray is on.
	 */
	public static int[] switchVisor()
	{
		for (String upgrade : new String[] {"suits/power_suit", "visors/x_ray_visor"}) Game.command("/upgrade mc4:" + upgrade + " Player remove");
		IMC4Player mc4Player = caps(Game.player);
		VisorType xray = VisorType.getType(XRayVisor.ID);
		int[] result = new int[4];
		result[0] = requestVisor(XRayVisor.ID.toString()) == xray ? 1 : 0;
		Upgrades.xRayVisor.tryAdd(mc4Player);
		result[1] = requestVisor(XRayVisor.ID.toString()) == xray ? 1 : 0;
		Upgrades.powerSuit.tryAdd(mc4Player);
		result[2] = requestVisor(XRayVisor.ID.toString()) == xray ? 1 : 0;
		MinecraftForge.EVENT_BUS.register(new Object()
		{
			boolean armed = true; // cancels the next switch only

			@SubscribeEvent
			public void cancel(SwitchEvent.Visor event)
			{
				if (armed) event.setCanceled(true);
				armed = false;
			}
		});
		result[3] = requestVisor(VisorType.combat.getID().toString()) == xray ? 1 : 0;
		return result;
	}

	private static VisorType requestVisor(String visor)
	{
		Main.network().sendToServer(new VisorTypePacket(visor));
		Game.tick();
		return caps(Game.player).getVisorType();
	}

	/**
	 * The own player in the varia suit picks the dark beam and the x-ray visor on their menus; its
	 * client disables the dark beam (as the upgrades screen's button does), and the x-ray visor and
	 * varia suit are taken: {beam, visor, suit} ids before, and after the server's tick (the dark
	 * beam is enabled again after).
	 */
	public static List<String> tickDropsWhatIsGone()
	{
		IMC4Player mc4Player = caps(Game.player);
		for (String upgrade : new String[] {"suits/power_suit", "suits/varia_suit", "beams/dark_beam", "visors/x_ray_visor"}) Game.command("/upgrade mc4:" + upgrade);
		ticks(1);
		ClientJobs.pick(Keybinds.beam, RadialMenuBeam.INSTANCE, BeamType.getType(DarkBeam.ID));
		ClientJobs.pick(Keybinds.visor, RadialMenuVisor.INSTANCE, VisorType.getType(XRayVisor.ID));
		List<String> result = new ArrayList<>();
		result.add(mc4Player.getBeamType().getID() + " " + mc4Player.getVisorType().getID() + " " + mc4Player.getSuit().getID());
		Main.network().sendToServer(new UpgradeDisablePacket(Upgrades.darkBeam.getID().toString()));
		Upgrades.xRayVisor.tryRemove(mc4Player);
		Upgrades.variaSuit.tryRemove(mc4Player);
		Game.tick();
		result.add(mc4Player.getBeamType().getID() + " " + mc4Player.getVisorType().getID() + " " + mc4Player.getSuit().getID());
		Main.network().sendToServer(new UpgradeEnablePacket(Upgrades.darkBeam.getID().toString()));
		Game.tick();
		return result;
	}

	/**
	 * The own player's client empties the bar for a scan pulse: {max aeion, aeion after 180 ticks,
	 * after 181, after 220, refill type is back to pickup}.
	 */
	public static int[] aeionRefill()
	{
		IMC4Player mc4Player = caps(Game.player);
		Game.command("/upgrade mc4:suits/power_suit");
		Game.command("/upgrade " + Upgrades.scanPulse.getID());
		Main.network().sendToServer(new AeionEmptyPacket(EnumAeionRefillType.SCAN_PULSE)); // the first tick runs it
		int[] result = new int[5];
		result[0] = mc4Player.getMaxAeion();
		for (int i = 0; i < 180; i++) Game.tick();
		result[1] = mc4Player.aeion().get();
		Game.tick();
		result[2] = mc4Player.aeion().get();
		for (int i = 0; i < 39; i++) Game.tick();
		result[3] = mc4Player.aeion().get();
		result[4] = mc4Player.aeionRefillType().get() == EnumAeionRefillType.PICKUP ? 1 : 0;
		return result;
	}

	/**
	 * The omni upgrade item, then the upgrade remover in the other hand: {upgrades held, of all
	 * that can be added, max energy; upgrades held after the remover, energy, items given back
	 * (at least)}.
	 */
	public static int[] omniUpgradeAndRemover()
	{
		EntityPlayerMP player = join();
		IMC4Player mc4Player = caps(player);
		int[] result = new int[6];
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(MC4Items.OMNI_UPGRADE));
		player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b().func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
		for (IUpgrade upgrade : Upgrades.getAllUpgrades()) if (!upgrade.isBuiltIn())
		{
			result[1]++;
			if (upgrade.hasUpgrade(mc4Player)) result[0]++;
		}
		result[2] = (int) mc4Player.getMaxEnergyLevel();
		player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(MC4Items.UPGRADE_REMOVER));
		long dropped = Game.world.field_72996_f.stream().filter(EntityItem.class::isInstance).count();
		player.func_184586_b(EnumHand.OFF_HAND).func_77973_b().func_77659_a(player.field_70170_p, player, EnumHand.OFF_HAND);
		for (IUpgrade upgrade : Upgrades.getAllUpgrades()) if (upgrade.hasUpgrade(mc4Player)) result[3]++;
		result[4] = (int) mc4Player.energyLevel().get();
		for (ItemStack stack : player.field_71071_by.field_70462_a) result[5] += stack.func_190916_E();
		result[5] += Game.world.field_72996_f.stream().filter(EntityItem.class::isInstance).count() - dropped; // at least one each
		return result;
	}

	/**
	 * Saves a player with a suit, tank, missiles and a disabled beam as the game does and loads
	 * the save into a new player: {suit, tanks, energy, missiles, charge beam has/enabled, logbook}
	 * as text.
	 */
	public static List<String> saveAndLoad()
	{
		EntityPlayerMP player = join();
		IMC4Player mc4Player = caps(player);
		Upgrades.powerSuit.tryAdd(mc4Player);
		Upgrades.energy_tank.tryAdd(mc4Player);
		Upgrades.missiles.tryAdd(mc4Player);
		Upgrades.chargeBeam.tryAdd(mc4Player);
		Upgrades.chargeBeam.setEnabled(mc4Player, false);
		Game.command("/refill " + player.func_70005_c_());
		Game.command("/refill " + player.func_70005_c_() + " energy " + (150 - (int) mc4Player.getMaxEnergyLevel()));
		Game.command("/refill " + player.func_70005_c_() + " missiles " + (3 - mc4Player.getMaxMissileCount()));
		NBTTagCompound save = player.func_189511_e(new NBTTagCompound());
		EntityPlayerMP loaded = new EntityPlayerMP(Game.server, Game.world, player.func_146103_bH());
		loaded.func_70020_e(save);
		List<String> result = new ArrayList<>();
		for (IMC4Player caps : new IMC4Player[] {mc4Player, caps(loaded)})
		{
			result.add(caps.getSuit() + " " + Upgrades.energy_tank.getAcquired(caps) + " " + caps.energyLevel().get() + " " + caps.missileCount().get()
					+ " " + Upgrades.chargeBeam.hasUpgrade(caps) + " " + Upgrades.chargeBeam.isEnabled(caps));
		}
		return result;
	}

	/**
	 * Unlocks the energy tank's entry twice: {number of entries, first unlock, second unlock, state,
	 * messages, unknown entry unlock}.
	 */
	public static List<String> unlockEnergyTankEntry()
	{
		EntityPlayerMP player = join();
		IMC4Player mc4Player = caps(player);
		List<String> result = new ArrayList<>();
		result.add(String.valueOf(LogBook.LOGBOOK.getAllEntries().length));
		result.add(mc4Player.unlockLogBookEntry("inventory.suits.energy_tank") + " " + mc4Player.unlockLogBookEntry("inventory.suits.energy_tank")
				+ " " + mc4Player.getLogBookState("inventory.suits.energy_tank"));
		List<String> messages = new ArrayList<>();
		for (ITextComponent message : player.receivedMessages) messages.add(message.func_150260_c());
		result.add(String.join(",", messages));
		result.add(String.valueOf(mc4Player.unlockLogBookEntry("inventory.suits.no_such_entry")));
		return result;
	}
}
