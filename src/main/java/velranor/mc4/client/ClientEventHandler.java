package velranor.mc4.client;

import gallador.api.PostProcessorRegistry;
import gallador.api.ShaderEvent;

import velranor.mc4.Main;
import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.radial.IRadialItem;
import velranor.mc4.api.client.radial.IRadialMenu;
import velranor.mc4.api.client.renderer.IBlurGUI;
import velranor.mc4.api.client.renderer.hud.HUDRenderInfo;
import velranor.mc4.api.client.renderer.hud.IHUD;
import velranor.mc4.api.enums.EnumChargeType;
import velranor.mc4.api.enums.HypermodeType;
import velranor.mc4.api.lockon.LockData;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.lockon.type.ILockGrappleLasso;
import velranor.mc4.api.logbook.LogBook;
import velranor.mc4.api.logbook.LogBookPageState;
import velranor.mc4.api.scan.ScanLockOn;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.api.type.BeamType;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.api.util.HitData;
import velranor.mc4.client.audio.MovingSoundHypermodeRequest;
import velranor.mc4.client.gui.GuiLogBook;
import velranor.mc4.client.gui.GuiModOptions;
import velranor.mc4.client.gui.GuiUpgrades;
import velranor.mc4.client.gui.teleport.GuiTeleport;
import velranor.mc4.client.radial.RadialMenuAeion;
import velranor.mc4.client.radial.RadialMenuBeam;
import velranor.mc4.client.radial.RadialMenuSuit;
import velranor.mc4.client.radial.RadialMenuVisor;
import velranor.mc4.client.util.ClientUtil;
import velranor.mc4.config.ConfigClientOptions;
import velranor.mc4.entity.item.EntityMetroidShip;
import velranor.mc4.networking.server.BeamEnabledPacket;
import velranor.mc4.networking.server.ClientPlayerDataSyncPacket;
import velranor.mc4.networking.server.GrappledPacket;
import velranor.mc4.networking.server.GunshipControlsPacket;
import velranor.mc4.networking.server.HypermodePacket;
import velranor.mc4.networking.server.LockPacket;
import velranor.mc4.networking.server.MeleePacket;
import velranor.mc4.networking.server.MorphPacket;
import velranor.mc4.networking.server.ResyncRequestPacket;
import velranor.mc4.networking.server.ScanLockPacket;
import velranor.mc4.states.bomb.BombState;
import velranor.mc4.states.bomb.PowerbombState;
import velranor.mc4.states.hypermode.HyperBeamState;
import velranor.mc4.states.hypermode.PhazonBeamState;
import velranor.mc4.states.missile.MissileState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderBlockOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The client's per-tick and per-frame work: runs the queued packet actions, reads the mod's keys,
 * keeps the sounds, blur and alarms current, and draws the visor's HUD (renderHUD is called once
 * a frame from EntityRenderer through TransformEntityRenderer).
 */
@SideOnly(Side.CLIENT)
public class ClientEventHandler
{
	public static final ResourceLocation VISOR_BASE = new ResourceLocation("mc4", "textures/gui/visors/base.png");
	public static final ResourceLocation BEAM_BASE = new ResourceLocation("mc4", "textures/gui/beams/base.png");
	/** Blocks the HUD radar reaches; a blip at this distance sits on the radar's edge. */
	public static final double RADAR_RANGE = 32;
	/** Ticks the hypermode key is held before hypermode is asked for. */
	public static final int HYPER_HOLD_TICKS = 12;
	/** Ticks a charge key is held before the charge starts, and the ticks from empty to full. */
	public static final int PRE_CHARGE_TICKS = 4, CHARGE_TICKS = 20;
	/** Below this much energy (tanks included) the low health alarm sounds. */
	public static final float LOW_ENERGY = 30;

	/** The open radial menu, or null; while open, the mouse moves its cursor (ClientUtil.radialX/Y). */
	public static IRadialMenu<?> radialMenu = null;
	/** The key that opened radialMenu: letting go of it picks the item under the cursor. */
	public static KeyBinding radialKey = null;
	/** The teleport screen while a dimension change is under way, or null. */
	public static GuiTeleport teleportingGui = null;
	/** Sounds started lately, kept while they play (the echo visor shows them). */
	public static final Collection<ISound> SOUNDS = new ConcurrentLinkedQueue<>();

	/**
	 * The player object seen last tick; a different object means a resync is needed.
	 */
	protected static EntityPlayerSP lastPlayer = null;
	/**
	 * Whether blurPost is registered, so that it is added once and removed once.
	 */
	protected static boolean blurActive = false;

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		Minecraft mc = Minecraft.func_71410_x();
		if (event.phase == TickEvent.Phase.START)
		{
			EntityPlayerSP player = mc.field_71439_g;
			// This is null when there is no player or it lacks the capability. Everything below
			// then skips the mod's player.
			ClientState.clientPlayer = player == null ? null : player.getCapability(Capabilities.mc4Player, null);
			// the server's values are marked before its packets change them, so the HUD moves from last tick's
			if (ClientState.clientPlayer != null) ClientState.clientPlayer.preUpdate();
			// packet actions run once clientPlayer is current, so those for the own player find it
			Runnable action;
			while ((action = ClientState.QUEUED_ACTIONS.poll()) != null) action.run();
			// a new player object (joining a world, respawning, changing dimension) asks the server
			// for all of its data
			if (player != null && player != lastPlayer) Main.network().sendToServer(new ResyncRequestPacket());
			lastPlayer = player;
			// This runs after the queued actions, so it sees the state they applied.
			if (ClientState.clientPlayer != null) ClientState.clientPlayer.preUpdate2(true);
			return;
		}
		// clientTicks counts every tick. unPausedTicks skips ticks while a screen that pauses the
		// game is open.
		++ClientState.clientTicks;
		if (mc.field_71462_r == null || !mc.field_71462_r.func_73868_f()) ++ClientState.unPausedTicks;
		// Sounds that have stopped playing are dropped.
		SOUNDS.removeIf(sound -> !mc.func_147118_V().func_147692_c(sound));
		EntityPlayerSP player = mc.field_71439_g;
		IMC4Player mc4Player = ClientState.clientPlayer;
		if (player == null || mc4Player == null)
		{
			// With no player, the radial menu closes, the hypermode hold count restarts and the
			// alarm stops.
			radialMenu = null;
			ClientState.hyperHeld = 0;
			ClientState.updateLowHealthAlarm(0);
			return;
		}
		ClientState.setAmbientTemperature(mc4Player.atmosphericTemperature().get());
		ClientState.prevHazard = ClientState.hazard;
		// While riding the gunship its controls replace the mod's keys. Clearing prevControls at
		// other times makes the first tick after boarding always send them.
		if (player.func_184187_bx() instanceof EntityMetroidShip) updateGunshipControls();
		else
		{
			ClientState.prevControls = null;
			updateKeys(mc, player, mc4Player);
			updateBeamState(player, mc4Player);
			// running with the speed booster charges it; crouching stores a full charge
			if (player.func_70051_ag() && Upgrades.speedBooster.isActive(mc4Player)) mc4Player.incrementBoostTime();
			else
			{
				if (player.func_70093_af()) mc4Player.storeBoost();
				mc4Player.tickBoostInactive();
			}
			// a jump with a stored boost starts the shinespark
			if (mc4Player.isBoostStored() && mc.field_71474_y.field_74314_A.func_151470_d()) mc4Player.startShinesparking();
		}
		int alarm = 0;
		// Cloaking (alarm 2) outranks low energy (alarm 1). The low energy alarm needs a suit and
		// is silent in creative.
		if (mc4Player.cloaked().get()) alarm = 2;
		else if (mc4Player.getSuit() != null && !player.field_71075_bZ.field_75098_d && mc4Player.energyLevel().get() < LOW_ENERGY) alarm = 1;
		ClientState.updateLowHealthAlarm(alarm);
		// the beam device's place and aim follow the own player's look; the sync takes them to the server
		ClientUtil.PlayerStateInfo state = new ClientUtil.PlayerStateInfo(player, 1F);
		mc4Player.beamRoot().set(ClientUtil.getBeamDeviceRootRelative(state));
		mc4Player.beamDirection().set(ClientUtil.getTargetBeamRotationQuaternion(mc4Player, state, mc4Player.beamRoot().get()));
		// The order is fixed: postUpdate2 settles the values, the packet sends them, and
		// postSynced2 marks them as sent.
		mc4Player.postUpdate2(true);
		Main.network().sendToServer(new ClientPlayerDataSyncPacket(mc4Player));
		mc4Player.postSynced2(true);
	}

	/**
	 * A key press counted by Keybinds.onTick, used up here (the game's isPressed).
	 */
	protected static boolean consumePress(KeyBinding key)
	{
		// The press is used up even while a screen is open, but it then does nothing. Presses made
		// in a screen are dropped, not acted on after the screen closes.
		if (key.field_151474_i <= 0) return false;
		--key.field_151474_i;
		return Minecraft.func_71410_x().field_71462_r == null;
	}

	protected static void updateKeys(Minecraft mc, EntityPlayerSP player, IMC4Player mc4Player)
	{
		if (radialMenu != null)
		{
			// While a menu is open, the other radial keys are not read.
			if (!Keybinds.isKeyDown(radialKey))
			{
				IRadialMenu<?> menu = radialMenu;
				// The selection is read while radialMenu is still set, since getRadialSelection
				// reads it. The menu is cleared before onSelected, so a menu that onSelected opens
				// stays open.
				Object selected = getRadialSelection(player, mc4Player);
				radialMenu = null;
				menu.onSelected(selected, player, mc4Player);
			}
		}
		else if (consumePress(Keybinds.visor)) openRadial(RadialMenuVisor.INSTANCE, Keybinds.visor);
		else if (consumePress(Keybinds.beam)) openRadial(RadialMenuBeam.INSTANCE, Keybinds.beam);
		else if (consumePress(Keybinds.suit)) openRadial(RadialMenuSuit.INSTANCE, Keybinds.suit);
		else if (consumePress(Keybinds.aeion) && Upgrades.aeion.isActive(mc4Player)) openRadial(RadialMenuAeion.INSTANCE, Keybinds.aeion);
		if (consumePress(Keybinds.modOptions)) mc.func_147108_a(new GuiModOptions(mc, null));
		if (consumePress(Keybinds.upgrades)) mc.func_147108_a(new GuiUpgrades());
		if (consumePress(Keybinds.logbook))
		{
			// creative players browse the whole logbook, as LogbookOpenPacket does
			LogBookPageState page = player.field_71075_bZ.field_75098_d ? new LogBookPageState(null, LogBook.LOGBOOK.root) : mc4Player.getLogbookState();
			if (page != null) mc.func_147108_a(new GuiLogBook(page));
		}
		// Leaving morph ball is always allowed; entering it needs the upgrade.
		if (consumePress(Keybinds.morphball) && (mc4Player.isMorphed() || Upgrades.morphBall.isActive(mc4Player))) Main.network().sendToServer(new MorphPacket(!mc4Player.isMorphed()));
		if (consumePress(Keybinds.beamswitch) && !mc4Player.isMorphed()) Main.network().sendToServer(new BeamEnabledPacket(!mc4Player.isBeamEnabled()));
		if (consumePress(Keybinds.meleeCounter) && mc4Player.isBeamEnabled() && !mc4Player.isMorphed()) Main.network().sendToServer(new MeleePacket(player, mc4Player));
		updateHypermode(mc, mc4Player);
		// lock on while the key is held, where the visor allows it
		LockOn lock = mc4Player.getLockon();
		if (Keybinds.isKeyDown(Keybinds.lockon) && mc4Player.getVisorType().getAttribute(VisorAttributes.ALLOW_LOCKON))
		{
			if (lock == null)
			{
				// The lock reaches 15 blocks. A packet is sent only when something is found.
				lock = ClientUtil.getLock(player, mc4Player, 15F, false);
				if (lock != null) Main.network().sendToServer(new LockPacket(mc4Player, lock));
			}
		}
		else if (lock != null) Main.network().sendToServer(new LockPacket(mc4Player, null));
		// the same key scans what is aimed at, as far as a lock reaches, where the visor scans; the
		// client counts the scan's ticks for its meter, the server's count finishes it
		ScanLockOn scan = mc4Player.getScanLockon();
		if (Keybinds.isKeyDown(Keybinds.lockon) && mc4Player.getVisorType().getAttribute(VisorAttributes.SCAN))
		{
			if (scan != null) ++scan.tick;
			else
			{
				HitData aimed = ClientUtil.getScanAimedAt(30F);
				if (aimed != null && aimed.scan != null) Main.network().sendToServer(new ScanLockPacket(mc4Player, aimed.scan));
			}
		}
		else if (scan != null) Main.network().sendToServer(new ScanLockPacket(mc4Player, null));
		// the grapple lasso holds on to its locked target while its key is held (a grapple swing point's hold is the server's)
		LockData point = lock == null ? null : lock.getLockOnPosition(player.field_70170_p);
		boolean lasso = Keybinds.isKeyDown(Keybinds.lasso) && mc4Player.grappleControlsEnabled() && Upgrades.grappleLasso.isActive(mc4Player);
		// Only a change of the lasso hold is sent.
		if (point != null && point.type instanceof ILockGrappleLasso && lasso != mc4Player.isGrappleAttached())
		{
			mc4Player.setGrappleAttached(lasso);
			Main.network().sendToServer(new GrappledPacket(lasso));
		}
	}

	protected static void updateHypermode(Minecraft mc, IMC4Player mc4Player)
	{
		if (!Keybinds.isKeyDown(Keybinds.hypermode) || !Upgrades.ped.isActive(mc4Player))
		{
			ClientState.hyperHeld = 0;
			return;
		}
		// hyperHeld counts the ticks held: 1 is a fresh press. At 12 ticks (0.6 s at 20 ticks a
		// second) hypermode is asked for once. Letting go earlier sends nothing.
		++ClientState.hyperHeld;
		if (mc4Player.hypermodeType().get() == HypermodeType.PED)
		{
			// a fresh press leaves hypermode at once
			if (ClientState.hyperHeld == 1) Main.network().sendToServer(new HypermodePacket(false));
		}
		else if (mc4Player.hypermodeType().get() == HypermodeType.NONE)
		{
			if (ClientState.hyperHeld == 1) mc.func_147118_V().func_147682_a(new MovingSoundHypermodeRequest());
			else if (ClientState.hyperHeld == HYPER_HOLD_TICKS) Main.network().sendToServer(new HypermodePacket(true));
		}
	}

	/**
	 * Runs the current beam state with the fire and missile keys, or starts a new one: bombs while
	 * morphed, otherwise the hypermode beam, the beam's own shot (or its charge), a missile, the
	 * charge combo or the diffusion missile's charge; then the charge goes on (updateCharge).
	 */
	protected static void updateBeamState(EntityPlayer player, IMC4Player mc4Player)
	{
		boolean fire = Keybinds.isKeyDown(Keybinds.beamfire), missile = Keybinds.isKeyDown(Keybinds.missile);
		IBeamState state = mc4Player.getBeamState();
		if (state != null)
		{
			// A running state gets both keys each tick and ends when process returns true.
			if (state.process(fire, missile)) mc4Player.setBeamState(null);
			else state.processClient();
		}
		else if (radialMenu != null) return;
		else if (mc4Player.isMorphed())
		{
			if (consumePress(Keybinds.beamfire) && Upgrades.morphBallBombs.isActive(mc4Player)) mc4Player.setBeamState(new BombState(player, mc4Player));
			else if (consumePress(Keybinds.missile) && Upgrades.powerBombs.isActive(mc4Player) && mc4Player.powerBombCount().get() > 0) mc4Player.setBeamState(new PowerbombState(player, mc4Player));
		}
		else if (mc4Player.beamControlsEnabled())
		{
			HypermodeType hyper = mc4Player.hypermodeType().get();
			// Creative players count as having missiles.
			boolean hasMissiles = mc4Player.missileCount().get() > 0 || player.field_71075_bZ.field_75098_d;
			IBeamState combo;
			if (consumePress(Keybinds.beamfire))
			{
				if (hyper == HypermodeType.PHAZON) mc4Player.setBeamState(new PhazonBeamState(player, mc4Player));
				else if (hyper != HypermodeType.NONE) mc4Player.setBeamState(new HyperBeamState(player, mc4Player));
				// a beam that can charge fires as fire is let go (updateCharge)
				else if (fire && canChargeBeam(player, mc4Player)) mc4Player.setChargeType(EnumChargeType.BEAM, true);
				else mc4Player.setBeamState(mc4Player.getBeamType().fireState(player, mc4Player));
			}
			else if (consumePress(Keybinds.missile) && hasMissiles)
			{
				// the missile key during a full charge fires the beam's charge combo, where it has one
				if (mc4Player.chargeType().get() == EnumChargeType.BEAM && (combo = mc4Player.getBeamType().comboState(player, mc4Player)) != null) mc4Player.setBeamState(combo);
				else mc4Player.setBeamState(new MissileState(player, mc4Player));
			}
			else if (consumePress(Keybinds.diffusionMissileCharge) && hasMissiles && Upgrades.diffusionMissiles.isActive(mc4Player)) mc4Player.setChargeType(EnumChargeType.DIFFUSION, true);
		}
		updateCharge(player, mc4Player, fire);
		mc4Player.updateSounds();
	}

	protected static boolean canChargeBeam(EntityPlayer player, IMC4Player mc4Player)
	{
		return mc4Player.beamControlsEnabled() && !mc4Player.isMorphed() && mc4Player.hypermodeType().get() == HypermodeType.NONE && Upgrades.chargeBeam.isActive(mc4Player) && mc4Player.getBeamType().canChargeBeam(player, mc4Player);
	}

	/**
	 * While the state allows it, a held charge key charges: PRE_CHARGE_TICKS first (a quick press
	 * stays uncharged), then up to full in CHARGE_TICKS, its sound loop starting with it. Letting
	 * go fires: the beam's shot for its charge, or the diffusion missile once fully charged.
	 */
	protected static void updateCharge(EntityPlayer player, IMC4Player mc4Player, boolean fire)
	{
		EnumChargeType type = mc4Player.chargeType().get();
		IBeamState state = mc4Player.getBeamState();
		// Only BEAM and DIFFUSION charge. A running state may hold the charge where it is.
		if (type != EnumChargeType.BEAM && type != EnumChargeType.DIFFUSION || state != null && !state.allowBeamCharge()) return;
		float charge = mc4Player.chargeAmount().get();
		// A beam that can no longer charge loses its charge without firing.
		if (type == EnumChargeType.BEAM && !canChargeBeam(player, mc4Player)) mc4Player.setChargeType(EnumChargeType.NONE, true);
		else if (!(type == EnumChargeType.BEAM ? fire : Keybinds.isKeyDown(Keybinds.diffusionMissileCharge)))
		{
			// after a charge combo (which spent the charge) letting go fires nothing
			IBeamState shot = type == EnumChargeType.DIFFUSION ? (charge >= 1 ? new MissileState(player, mc4Player) : null)
					: charge > 0 || mc4Player.getPreChargeTime() > 0 ? mc4Player.getBeamType().fireState(player, mc4Player) : null;
			if (shot != null) mc4Player.setBeamState(shot);
			mc4Player.setChargeType(EnumChargeType.NONE, true);
		}
		else if (charge <= 0 && mc4Player.getPreChargeTime() < PRE_CHARGE_TICKS) mc4Player.setPreChargeTime(mc4Player.getPreChargeTime() + 1);
		else if (charge < 1)
		{
			if (charge <= 0)
			{
				// The charge sound starts on the first tick that adds charge.
				if (type == EnumChargeType.BEAM) mc4Player.startBeamChargeSound();
				else mc4Player.startDiffusionChargeSound();
			}
			// Each tick adds 1/20, so the charge is full 20 ticks after the pre-charge. Math.min
			// keeps float rounding from passing 1.
			mc4Player.chargeAmount().set(Math.min(1F, charge + 1F / CHARGE_TICKS));
		}
		else mc4Player.incrementChargedTicks();
	}

	/**
	 * Each axis is one key against the other, -1, 0 or 1; only a change is sent.
	 */
	protected static void updateGunshipControls()
	{
		EntityMetroidShip.Controls controls = new EntityMetroidShip.Controls();
		controls.pitch = axis(Keybinds.gunshipPitchUp, Keybinds.gunshipPitchDown);
		controls.roll = axis(Keybinds.gunshipRollRight, Keybinds.gunshipRollLeft);
		controls.yaw = axis(Keybinds.gunshipYawRight, Keybinds.gunshipYawLeft);
		controls.thrust = axis(Keybinds.gunshipThrustIncrease, Keybinds.gunshipThrustDecrease);
		controls.brake = Keybinds.isKeyDown(Keybinds.gunshipBrake);
		if (!controls.equals(ClientState.prevControls)) Main.network().sendToServer(new GunshipControlsPacket(controls));
		ClientState.prevControls = controls;
	}

	protected static float axis(KeyBinding plus, KeyBinding minus)
	{
		// Holding both keys, or neither, gives 0.
		return (Keybinds.isKeyDown(plus) ? 1 : 0) - (Keybinds.isKeyDown(minus) ? 1 : 0);
	}

	public static void openRadial(IRadialMenu<?> menu, KeyBinding key)
	{
		// The cursor starts in the middle, so the default item is picked until the mouse moves.
		ClientUtil.radialX = ClientUtil.radialY = 0;
		radialKey = key;
		radialMenu = menu;
	}

	/**
	 * The default item while the cursor is near the middle (or nothing else is offered), else the
	 * item whose sector the cursor is in: item 0 straight up, the others clockwise.
	 */
	public static Object getRadialSelection(EntityPlayer player, IMC4Player mc4Player)
	{
		List<? extends IRadialItem> items = radialMenu.getNonDefaultItems(player, mc4Player);
		float x = ClientUtil.radialX, y = ClientUtil.radialY;
		// 0.25 is 0.5 squared, so within half a unit of the middle the default item is picked.
		if (items.isEmpty() || x * x + y * y < 0.25F) return radialMenu.getDefaultItem(player, mc4Player);
		// Screen y grows downwards, so atan2(x, -y) is 0 straight up and grows clockwise.
		double angle = Math.atan2(x, -y);
		if (angle < 0) angle += Math.PI * 2;
		// Rounding centres each sector on its item, and the modulo folds the top back to item 0.
		// For example, with 4 items, 80° gives 0.89, which rounds to item 1 (right), and 350°
		// gives 3.89, which rounds to 4, that is item 0.
		return items.get((int) Math.round(angle * items.size() / (Math.PI * 2)) % items.size());
	}

	/**
	 * Once a frame, before the HUD: the partial tick, the VR HUD buffer and the blur behind screens
	 * that ask for it (for as long as they are open).
	 */
	protected static void onFrame(Minecraft mc, float partial)
	{
		ClientState.partialTick = partial;
		ClientState.updateHUDFB(mc.field_71443_c, mc.field_71440_d);
		GuiScreen screen = mc.field_71462_r;
		if (screen instanceof IBlurGUI)
		{
			// The offset is set every frame, while the processor is added only once.
			ClientProxy.blurPost.setOffset(((IBlurGUI) screen).getBlur(partial));
			if (!blurActive) PostProcessorRegistry.addPostProcessor(ClientProxy.blurPost);
			blurActive = true;
		}
		else if (blurActive)
		{
			PostProcessorRegistry.removePostProcessor(ClientProxy.blurPost);
			blurActive = false;
		}
	}

	/** An entity coming into the client's world asks the server for its state (the own player asks in the tick). */
	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event)
	{
		// Only the client's world sends this. The own player is left out, since the tick asks for
		// it.
		if (event.getWorld().field_72995_K && event.getEntity() != Minecraft.func_71410_x().field_71439_g) Main.network().sendToServer(new ResyncRequestPacket(event.getEntity().func_145782_y()));
	}

	@SubscribeEvent
	public void onGuiOpen(GuiOpenEvent event)
	{
		Minecraft mc = Minecraft.func_71410_x();
		// the teleport screen stays up over the game's own screens until the player arrives
		if (teleportingGui != null && mc.field_71462_r == teleportingGui && event.getGui() != null && event.getGui() != teleportingGui)
		{
			event.setCanceled(true);
			return;
		}
		ClientState.updateSoundVolumes(event.getGui());
	}

	@SubscribeEvent
	public void onPlaySound(PlaySoundEvent event)
	{
		// The result can be null when another handler silenced the sound.
		if (event.getResultSound() != null) SOUNDS.add(event.getResultSound());
	}

	@SubscribeEvent
	public void onRenderWorldLast(RenderWorldLastEvent event)
	{
		EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		if (player != null && ClientState.clientPlayer != null) ClientState.clientPlayer.getVisorType().onRenderWorld(event, player, ClientState.clientPlayer);
	}

	@SubscribeEvent
	public void onRenderBlockOverlay(RenderBlockOverlayEvent event)
	{
		EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		if (player != null && ClientState.clientPlayer != null) ClientState.clientPlayer.getVisorType().onRenderBlockOverlay(event, player, ClientState.clientPlayer);
	}

	@SubscribeEvent
	public void onFogColors(EntityViewRenderEvent.FogColors event)
	{
		if (ClientState.clientPlayer != null) ClientState.clientPlayer.getVisorType().onFogColors(event);
	}

	@SubscribeEvent
	public void onRenderSky(ShaderEvent.RenderSky event)
	{
		if (ClientState.clientPlayer != null) ClientState.clientPlayer.getVisorType().onRenderSky(event);
	}

	/**
	 * Draws the current visor's HUD over the world each frame, in first person while a suit is
	 * worn, and the radial menu when one is open. The HUD fills the screen when stretchHUD is set,
	 * else the largest 16:9 area in its middle (as DarkVisor's mask assumes).
	 */
	public static void renderHUD(float partial)
	{
		Minecraft mc = Minecraft.func_71410_x();
		onFrame(mc, partial);
		EntityPlayerSP player = mc.field_71439_g;
		IMC4Player mc4Player = ClientState.clientPlayer;
		// Nothing is drawn while the game's GUI is hidden.
		if (player == null || mc4Player == null || mc.field_71474_y.field_74319_N) return;
		// The thirdPersonView value 0 is first person.
		boolean showHUD = mc.field_71474_y.field_74320_O == 0 && mc4Player.getSuit() != null;
		if (!showHUD && radialMenu == null) return;
		ScaledResolution scale = new ScaledResolution(mc);
		float width = scale.func_78326_a(), height = scale.func_78328_b();
		float w = width, h = height, offX = 0, offY = 0;
		if (!ConfigClientOptions.INSTANCE.stretchHUD.val)
		{
			// For example, a 640×270 screen gives w 480 and offX 80. A 320×270 screen is too
			// narrow, so w is 320, h is 180 and offY is 45.
			w = height * 16f / 9f;
			if (w <= width) offX = (width - w) / 2;
			else
			{
				w = width;
				h = width * 9f / 16f;
				offY = (height - h) / 2;
			}
		}
		VisorType visor = mc4Player.getVisorType();
		BeamType beam = mc4Player.getBeamType();
		IHUD hud = showHUD ? visor.getHUD() : null;
		mc.field_71460_t.func_78478_c();
		// Every change after this is undone at the end: the matrix pop pairs with this push, and
		// depth and colour are restored.
		GlStateManager.func_179094_E();
		GlStateManager.func_179147_l();
		// 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, the usual alpha blending.
		GlStateManager.func_179112_b(770, 771);
		GlStateManager.func_179097_i();
		GlStateManager.func_179109_b(offX, offY, 0);
		if (hud != null)
		{
			// The hazard is blended between last tick and this tick by the partial tick.
			float hazard = ClientState.prevHazard + (ClientState.hazard - ClientState.prevHazard) * partial;
			boolean radar = visor.getAttribute(VisorAttributes.RADAR);
			if (radar) fillRadarBlips(player);
			// the crosshair follows free aim, which ClientUtil keeps as a fraction of the screen from
			// its middle
			float crossX = width * (ClientUtil.freeLookX + 0.5f) - offX, crossY = height * (ClientUtil.freeLookY + 0.5f) - offY;
			hud.renderHUD(w, h, offX, offY, partial, player, mc4Player, VISOR_BASE, visor.getIcon(player, mc4Player), BEAM_BASE, mc4Player.isBeamEnabled() ? beam.getIcon(player, mc4Player) : null, hazard, radar, HUDRenderInfo.RADAR_BLIPS, !mc4Player.isMorphed(), crossX, crossY, 1f, 1f, 1f, 1f);
		}
		if (radialMenu != null) renderRadialMenu(player, mc4Player, w, h);
		GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
		GlStateManager.func_179126_j();
		GlStateManager.func_179121_F();
	}

	/**
	 * Living things within RADAR_RANGE as blips (x, y, r, g, b, a): ahead is up, players blue,
	 * the rest orange, fading out towards the edge.
	 */
	protected static void fillRadarBlips(EntityPlayer player)
	{
		List<float[]> blips = HUDRenderInfo.RADAR_BLIPS;
		// The list is cleared each frame, so it holds only this frame's blips.
		blips.clear();
		double yaw = Math.toRadians(player.field_70177_z), cos = Math.cos(yaw), sin = Math.sin(yaw);
		List<Entity> entities;
		// The entity list is copied under its lock, so the loop runs over a list that cannot
		// change.
		synchronized (player.field_70170_p.field_72996_f)
		{
			entities = new ArrayList<>(player.field_70170_p.field_72996_f);
		}
		for (Entity entity : entities)
		{
			if (entity == player || !(entity instanceof EntityLivingBase) || !entity.func_70089_S()) continue;
			double dx = entity.field_70165_t - player.field_70165_t, dz = entity.field_70161_v - player.field_70161_v;
			double dist = Math.sqrt(dx * dx + dz * dz);
			// Range is checked apart horizontally and vertically, a column rather than a sphere.
			if (dist > RADAR_RANGE || Math.abs(entity.field_70163_u - player.field_70163_u) > RADAR_RANGE) continue;
			// turned into the player's frame: looking along +z at yaw 0, right of that is -x
			float right = (float) ((-dx * cos - dz * sin) / RADAR_RANGE), ahead = (float) ((dz * cos - dx * sin) / RADAR_RANGE);
			boolean isPlayer = entity instanceof EntityPlayer;
			// y is -ahead because screen y grows downwards. Alpha runs from 1 at the player to 0.5
			// at the radar's edge.
			blips.add(new float[] {right, -ahead, isPlayer ? 0.5f : 1f, isPlayer ? 0.75f : 0.25f, isPlayer ? 1f : 0f, 1f - (float) (dist / RADAR_RANGE) * 0.5f});
		}
	}

	protected static void renderRadialMenu(EntityPlayer player, IMC4Player mc4Player, float w, float h)
	{
		// The items ring at 30% of the shorter side, with items 12% of it wide. The selected item
		// is drawn 1.25 times larger.
		double cx = w / 2, cy = h / 2, radius = Math.min(w, h) * 0.3, size = Math.min(w, h) * 0.12;
		Object selected = getRadialSelection(player, mc4Player);
		GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
		IRadialItem def = radialMenu.getDefaultItem(player, mc4Player);
		if (def != null) def.render(player, mc4Player, cx, cy, def == selected ? size * 1.25 : size);
		List<? extends IRadialItem> items = radialMenu.getNonDefaultItems(player, mc4Player);
		for (int i = 0; i < items.size(); ++i)
		{
			// Item i sits at angle 2πi/n, with sin for x and -cos for y. Item 0 is straight up,
			// matching the sectors getRadialSelection picks.
			double angle = Math.PI * 2 * i / items.size();
			IRadialItem item = items.get(i);
			// IRadialItem's implementations all take the centre first, then the size
			item.render(player, mc4Player, cx + Math.sin(angle) * radius, cy - Math.cos(angle) * radius, item == selected ? size * 1.25 : size);
		}
	}
}
