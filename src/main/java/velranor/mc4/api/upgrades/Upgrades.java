/*
 * Keeps a global registry of upgrades keyed by ID, with suits also indexed in their own map, and
 * exposes static fields for well-known upgrade instances. Upgrade constructors call register
 * themselves, so creating an instance enters it. Lookups return null for unknown IDs, and the
 * collection getters iterate in registration order.
 */
package velranor.mc4.api.upgrades;

import velranor.mc4.api.MC4API;
import velranor.mc4.api.suits.IMCMSSuit;
import velranor.mc4.api.suits.ISuit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class Upgrades
{
	/**
	 * LinkedHashMap preserves insertion order, so getAllUpgrades and getAllSuits list entries in
	 * the order they were registered.
	 */
	private static final Map<ResourceLocation, IUpgrade> UPGRADES = new LinkedHashMap<>();
	private static final Map<ResourceLocation, ISuit> SUITS = new LinkedHashMap<>();

	public static boolean register(IUpgrade upgrade)
	{
		// The first registration of an ID wins; a later one with the same ID is rejected, logged
		// with a stack trace to locate the caller, and reported as false.
		if (UPGRADES.containsKey(upgrade.getID()))
		{
			MC4API.LOGGER.warn("Cannot register upgrade with existing name " + upgrade.getID().toString());
			Thread.currentThread().dumpStack();
			return false;
		}
		UPGRADES.put(upgrade.getID(), upgrade);
		// Suits go into both maps, so every entry in SUITS is also in UPGRADES.
		if (upgrade instanceof ISuit) SUITS.put(upgrade.getID(), (ISuit) upgrade);
		return true;
	}

	public static IUpgrade getUpgrade(ResourceLocation name)
	{
		return UPGRADES.get(name);
	}

	public static ISuit getSuit(ResourceLocation name)
	{
		return SUITS.get(name);
	}

	public static Collection<IUpgrade> getAllUpgrades()
	{
		// Returns the map's live values view rather than a copy, so later registrations appear in
		// it.
		return UPGRADES.values();
	}

	public static Collection<ISuit> getAllSuits()
	{
		return SUITS.values();
	}

	/**
	 * These fields are only declared here and stay null until assigned.
	 */
	public static IMCMSSuit powerSuit, variaSuit, gravitySuit, phazonSuit, darkSuit, lightSuit, pedSuit, hazardShield, metroidSuit;
	public static IUpgrade energy_tank, powerBeam, longBeam, chargeBeam, iceBeam2D, waveBeam2D, plasmaBeam2D, wideBeam, diffusionBeam,
			waveBeam, iceBeam, plasmaBeam, darkBeam, lightBeam, annihilatorBeam, plasmaBeamMP3, novaBeam,   //beams
			voltDriver, battlehammer, imperialist, judicator, magmaul, shockCoil,
			beamAmmoExpansion, universalAmmoExpansion,
			missiles, diffusionMissiles, superMissiles2D, iceMissiles, seekerMissiles, stormMissiles, hyperMissiles, missileExpansion, superMissile,
			waveBuster, iceSpreader, flameThrower, darkBurst, sunBurst, sonicBoom,
			grappleLasso, grappleSwing, grappleVoltage, hyperGrapple,
			morphBall, morphBallBombs, crossBombs, springBall, spiderBall, boostBall, powerBombs, hyperBall, powerBombExpansion,
			scanVisor, nightVisionVisor, thermalVisor, xRayVisor, darkVisor, echoVisor, commandVisor,
			powerGrip, spiderMagnet, speedBooster, highJumpBoots, spinBoost, spaceJump, screwAttack, gravityBoost, scanPulse,   //movement
			lightningArmor, beamBurst,
			phaseDrift, phantomCloak, flashShift, pulseRadar;

	/**
	 * These instances are built during class initialisation and their constructors call register,
	 * which needs UPGRADES and SUITS already set; placing them above the map declarations would
	 * make register run against null maps.
	 */
	public static BuiltInUpgrade anySuit = new AnySuitUpgrade();
	public static BuiltInUpgrade ped = new PedUpgrade();
	public static BuiltInUpgrade darkAmmo = new DarkAmmoUpgrade();
	public static BuiltInUpgrade lightAmmo = new LightAmmoUpgrade();
	public static BuiltInUpgrade universalAmmo = new UniversalAmmoUpgrade();
	public static BuiltInUpgrade aeion = new AeionUpgrade();
}
