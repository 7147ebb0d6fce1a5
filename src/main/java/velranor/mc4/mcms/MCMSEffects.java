/*
 * Lists the effects files the mod uses, one constant per file, each given as a path inside the mc4
 * resource domain. All constants are built once, when the enum class is first initialized. Each
 * constant stores its ResourceLocation and, only on the client side, also asks Loader for the
 * effects data at that location and keeps the returned reference. On a server only the location is
 * set, so effects should be read only on the client.
 */
package velranor.mc4.mcms;

import velranor.api.mcms.model.effects.EffectsData;
import velranor.api.mcms.util.Loader;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public enum MCMSEffects
{
	/**
	 * A constant's argument becomes the path of effectsLoc in the mc4 domain; for example,
	 * ARM_CANNON gives mc4:arm_cannon/effects.bfx.
	 */
	PRESS_PIRATE("press/pirate/effects.bfx"),
	ARM_CANNON("arm_cannon/effects.bfx"),
	CHARGE_EFFECT_POWER("charge_effect/power/effects.bfx"),
	CHARGE_EFFECT_WAVE("charge_effect/wave/effects.bfx"),
	CHARGE_EFFECT_ICE("charge_effect/ice/effects.bfx"),
	CHARGE_EFFECT_PLASMA("charge_effect/plasma/effects.bfx"),
	CHARGE_EFFECT_DARK("charge_effect/dark/effects.bfx"),
	CHARGE_EFFECT_LIGHT("charge_effect/light/effects.bfx"),
	CHARGE_EFFECT_ANNIHILATOR("charge_effect/annihilator/effects.bfx"),
	CHARGE_EFFECT_PLASMA_MP3("charge_effect/plasma_mp3/effects.bfx"),
	CHARGE_EFFECT_NOVA("charge_effect/nova/effects.bfx"),
	CHARGE_EFFECT_HYPER("charge_effect/hyper/effects.bfx"),
	/**
	 * These three live in the same hyper folder as CHARGE_EFFECT_HYPER but point at their own
	 * files rather than effects.bfx.
	 */
	CHARGE_EFFECT_VOLT_DRIVER("charge_effect/hyper/volt_driver.bfx"),
	CHARGE_EFFECT_JUDICATOR("charge_effect/hyper/judicator.bfx"),
	CHARGE_EFFECT_MAGMAUL("charge_effect/hyper/magmaul.bfx"),
	/**
	 * Each of the three door styles has five files under door/<style>/: frame, door, shield, lock
	 * and hatch.
	 */
	DOOR_TALLON_IV_FRAME("door/tallon_iv/frame.bfx"),
	DOOR_TALLON_IV_DOOR("door/tallon_iv/door.bfx"),
	DOOR_TALLON_IV_SHIELD("door/tallon_iv/shield.bfx"),
	DOOR_TALLON_IV_LOCK("door/tallon_iv/lock.bfx"),
	DOOR_TALLON_IV_HATCH("door/tallon_iv/hatch.bfx"),
	DOOR_AETHER_FRAME("door/aether/frame.bfx"),
	DOOR_AETHER_DOOR("door/aether/door.bfx"),
	DOOR_AETHER_SHIELD("door/aether/shield.bfx"),
	DOOR_AETHER_LOCK("door/aether/lock.bfx"),
	DOOR_AETHER_HATCH("door/aether/hatch.bfx"),
	DOOR_ELYSIA_FRAME("door/elysia/frame.bfx"),
	DOOR_ELYSIA_DOOR("door/elysia/door.bfx"),
	DOOR_ELYSIA_SHIELD("door/elysia/shield.bfx"),
	DOOR_ELYSIA_LOCK("door/elysia/lock.bfx"),
	DOOR_ELYSIA_HATCH("door/elysia/hatch.bfx"),
	/**
	 * Each gunship part is a separate file under gunship/, with one constant per file.
	 */
	GUNSHIP_MAIN("gunship/gunship_main.bfx"),
	GUNSHIP_ENGINE("gunship/gunship_engine.bfx"),
	GUNSHIP_MISSILE_BAYS("gunship/gunship_missile_bays.bfx"),
	GUNSHIP_GRAPPLE("gunship/gunship_grapple.bfx"),
	GUNSHIP_PHYSICS("gunship/gunship_physics.bfx"),
	/**
	 * Every suit has three files: the base one plus a _morphball and a _spiderball variant.
	 */
	POWERSUIT("suits/powersuit.bfx"),
	POWERSUIT_MORPHBALL("suits/powersuit_morphball.bfx"),
	POWERSUIT_SPIDERBALL("suits/powersuit_spiderball.bfx"),
	VARIASUIT("suits/variasuit.bfx"),
	VARIASUIT_MORPHBALL("suits/variasuit_morphball.bfx"),
	VARIASUIT_SPIDERBALL("suits/variasuit_spiderball.bfx"),
	GRAVITYSUIT("suits/gravitysuit.bfx"),
	GRAVITYSUIT_MORPHBALL("suits/gravitysuit_morphball.bfx"),
	GRAVITYSUIT_SPIDERBALL("suits/gravitysuit_spiderball.bfx"),
	PHAZONSUIT("suits/phazonsuit.bfx"),
	PHAZONSUIT_MORPHBALL("suits/phazonsuit_morphball.bfx"),
	PHAZONSUIT_SPIDERBALL("suits/phazonsuit_spiderball.bfx"),
	DARKSUIT("suits/darksuit.bfx"),
	DARKSUIT_MORPHBALL("suits/darksuit_morphball.bfx"),
	DARKSUIT_SPIDERBALL("suits/darksuit_spiderball.bfx"),
	LIGHTSUIT("suits/lightsuit.bfx"),
	LIGHTSUIT_MORPHBALL("suits/lightsuit_morphball.bfx"),
	LIGHTSUIT_SPIDERBALL("suits/lightsuit_spiderball.bfx"),
	PEDSUIT("suits/pedsuit.bfx"),
	PEDSUIT_MORPHBALL("suits/pedsuit_morphball.bfx"),
	PEDSUIT_SPIDERBALL("suits/pedsuit_spiderball.bfx"),
	HAZARDSUIT("suits/hazardsuit.bfx"),
	HAZARDSUIT_MORPHBALL("suits/hazardsuit_morphball.bfx"),
	HAZARDSUIT_SPIDERBALL("suits/hazardsuit_spiderball.bfx"),
	/**
	 * Each pickup name joins the folder kind with the file name; for example, ENERGY_10_MP1 maps
	 * to pickups/energy/10_mp1.bfx.
	 */
	ENERGY_10_MP1("pickups/energy/10_mp1.bfx"),
	ENERGY_20_MP1("pickups/energy/20_mp1.bfx"),
	ENERGY_100_MP1("pickups/energy/100_mp1.bfx"),
	ENERGY_10_MP2("pickups/energy/10_mp2.bfx"),
	ENERGY_30_MP2("pickups/energy/30_mp2.bfx"),
	ENERGY_50_MP2("pickups/energy/50_mp2.bfx"),
	ENERGY_100_MP2("pickups/energy/100_mp2.bfx"),
	ENERGY_10_MP3("pickups/energy/10_mp3.bfx"),
	ENERGY_25_MP3("pickups/energy/25_mp3.bfx"),
	ENERGY_50_MP3("pickups/energy/50_mp3.bfx"),
	ENERGY_100_MP3("pickups/energy/100_mp3.bfx"),
	MISSILE_3_MP1("pickups/missile/3_mp1.bfx"),
	MISSILE_5_MP1("pickups/missile/5_mp1.bfx"),
	MISSILE_10_MP1("pickups/missile/10_mp1.bfx"),
	MISSILE_5_MP2("pickups/missile/5_mp2.bfx"),
	MISSILE_10_MP2("pickups/missile/10_mp2.bfx"),
	MISSILE_5_MP3("pickups/missile/5_mp3.bfx"),
	MISSILE_10_MP3("pickups/missile/10_mp3.bfx"),
	MISSILE_25_MP3("pickups/missile/25_mp3.bfx"),
	POWERBOMB_1_MP1("pickups/powerbomb/1_mp1.bfx"),
	POWERBOMB_1_MP2("pickups/powerbomb/1_mp2.bfx"),
	DARK_AMMO_5_MP2("pickups/dark_ammo/5_mp2.bfx"),
	DARK_AMMO_10_MP2("pickups/dark_ammo/10_mp2.bfx"),
	DARK_AMMO_30_MP2("pickups/dark_ammo/30_mp2.bfx"),
	LIGHT_AMMO_5_MP2("pickups/light_ammo/5_mp2.bfx"),
	LIGHT_AMMO_10_MP2("pickups/light_ammo/10_mp2.bfx"),
	LIGHT_AMMO_30_MP2("pickups/light_ammo/30_mp2.bfx"),
	UNIVERSAL_AMMO_10_MPH("pickups/universal_ammo/10_mph.bfx"),
	UNIVERSAL_AMMO_25_MPH("pickups/universal_ammo/25_mph.bfx");

	/**
	 * Set for every constant on both sides. On the client it is also the key passed to Loader.
	 */
	public final ResourceLocation effectsLoc;
	/**
	 * Marked client-only and assigned only when the constructor runs on the client, so it keeps
	 * its default of null elsewhere.
	 */
	@SideOnly(Side.CLIENT)
	public Loader.Reference<EffectsData> effects;

	private MCMSEffects(String effects)
	{
		this.effectsLoc = new ResourceLocation("mc4", effects);
		// Checks the running side so the Loader call is skipped off the client. Because
		// constructors run during enum initialization, the first use of any constant triggers the
		// lookups for all of them.
		if (FMLCommonHandler.instance().getSide().isClient())
		{
			// Stores the reference Loader returns for this location; the enum itself never reads
			// or releases it.
			this.effects = Loader.INSTANCE.getEffectsData(this.effectsLoc);
		}
	}
}
