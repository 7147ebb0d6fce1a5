/*
 * Maps each skeleton asset to a location in the mc4 namespace and to a Reference that holds the
 * loaded Skeleton or null. Every constant is built during enum class initialization. That means
 * the side check and each Loader.INSTANCE.getSkeleton call run once, in declaration order, when
 * MCMSSkeleton is first used. Callers read the public final fields directly. Where isRenderOnly is
 * true, they must expect a Reference built from null on a non-client side.
 */
package velranor.mc4.mcms;

import velranor.api.mcms.model.Skeleton;
import velranor.api.mcms.util.Loader;
import velranor.api.mcms.util.Loader.Reference;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLCommonHandler;

public enum MCMSSkeleton
{
	/**
	 * Only ARM_CANNON and GUNSHIP pass false. On a non-client side they are the only constants
	 * whose skeletons are requested from the loader.
	 */
	PRESS_PIRATE("press/pirate/skeleton.skel", true), ARM_CANNON("arm_cannon/skeleton.skel", false),
	/**
	 * Charge-effect paths follow charge_effect/<name>/skeleton.skel, so CHARGE_EFFECT_POWER
	 * resolves to mc4:charge_effect/power/skeleton.skel.
	 */
	CHARGE_EFFECT_POWER("charge_effect/power/skeleton.skel", true), CHARGE_EFFECT_WAVE("charge_effect/wave/skeleton.skel", true), CHARGE_EFFECT_ICE("charge_effect/ice/skeleton.skel", true), CHARGE_EFFECT_PLASMA("charge_effect/plasma/skeleton.skel", true), CHARGE_EFFECT_DARK("charge_effect/dark/skeleton.skel", true), CHARGE_EFFECT_LIGHT("charge_effect/light/skeleton.skel", true), CHARGE_EFFECT_ANNIHILATOR("charge_effect/annihilator/skeleton.skel", true), CHARGE_EFFECT_PLASMA_MP3("charge_effect/plasma_mp3/skeleton.skel", true), CHARGE_EFFECT_NOVA("charge_effect/nova/skeleton.skel", true), CHARGE_EFFECT_HYPER("charge_effect/hyper/skeleton.skel", true), CHARGE_EFFECT_VOLT_DRIVER("charge_effect/volt_driver/skeleton.skel", true), CHARGE_EFFECT_JUDICATOR("charge_effect/judicator/skeleton.skel", true), CHARGE_EFFECT_MAGMAUL("charge_effect/magmaul/skeleton.skel", true),
	/**
	 * Each door set uses one folder, with a separate .skel per part named after the part rather
	 * than skeleton.skel.
	 */
	DOOR_TALLON_IV_FRAME("door/tallon_iv/frame.skel", true), DOOR_TALLON_IV_DOOR("door/tallon_iv/door.skel", true), DOOR_TALLON_IV_SHIELD("door/tallon_iv/shield.skel", true), DOOR_TALLON_IV_LOCK("door/tallon_iv/lock.skel", true), DOOR_TALLON_IV_HATCH("door/tallon_iv/hatch.skel", true),
	DOOR_AETHER_FRAME("door/aether/frame.skel", true), DOOR_AETHER_DOOR("door/aether/door.skel", true), DOOR_AETHER_SHIELD("door/aether/shield.skel", true), DOOR_AETHER_LOCK("door/aether/lock.skel", true), DOOR_AETHER_HATCH("door/aether/hatch.skel", true),
	DOOR_ELYSIA_FRAME("door/elysia/frame.skel", true), DOOR_ELYSIA_DOOR("door/elysia/door.skel", true), DOOR_ELYSIA_SHIELD("door/elysia/shield.skel", true), DOOR_ELYSIA_LOCK("door/elysia/lock.skel", true), DOOR_ELYSIA_HATCH("door/elysia/hatch.skel", true),
	GUNSHIP("gunship/skeleton.skel", false),
	/**
	 * Each suit has three constants (plain, morphball and spiderball), and each points to its own
	 * .skel under suits/.
	 */
	POWERSUIT("suits/powersuit.skel", true), POWERSUIT_MORPHBALL("suits/powersuit_morphball.skel", true), POWERSUIT_SPIDERBALL("suits/powersuit_spiderball.skel", true),
	VARIASUIT("suits/variasuit.skel", true), VARIASUIT_MORPHBALL("suits/variasuit_morphball.skel", true), VARIASUIT_SPIDERBALL("suits/variasuit_spiderball.skel", true),
	GRAVITYSUIT("suits/gravitysuit.skel", true), GRAVITYSUIT_MORPHBALL("suits/gravitysuit_morphball.skel", true), GRAVITYSUIT_SPIDERBALL("suits/gravitysuit_spiderball.skel", true),
	PHAZONSUIT("suits/phazonsuit.skel", true), PHAZONSUIT_MORPHBALL("suits/phazonsuit_morphball.skel", true), PHAZONSUIT_SPIDERBALL("suits/phazonsuit_spiderball.skel", true),
	DARKSUIT("suits/darksuit.skel", true), DARKSUIT_MORPHBALL("suits/darksuit_morphball.skel", true), DARKSUIT_SPIDERBALL("suits/darksuit_spiderball.skel", true),
	LIGHTSUIT("suits/lightsuit.skel", true), LIGHTSUIT_MORPHBALL("suits/lightsuit_morphball.skel", true), LIGHTSUIT_SPIDERBALL("suits/lightsuit_spiderball.skel", true),
	PEDSUIT("suits/pedsuit.skel", true), PEDSUIT_MORPHBALL("suits/pedsuit_morphball.skel", true), PEDSUIT_SPIDERBALL("suits/pedsuit_spiderball.skel", true),
	HAZARDSUIT("suits/hazardsuit.skel", true), HAZARDSUIT_MORPHBALL("suits/hazardsuit_morphball.skel", true), HAZARDSUIT_SPIDERBALL("suits/hazardsuit_spiderball.skel", true),
	/**
	 * Pickup file names repeat the lower-cased tail of the constant name, so ENERGY_20_MP1 maps to
	 * pickups/energy/20_mp1.skel.
	 */
	ENERGY_10_MP1("pickups/energy/10_mp1.skel", true), ENERGY_20_MP1("pickups/energy/20_mp1.skel", true), ENERGY_100_MP1("pickups/energy/100_mp1.skel", true),
	ENERGY_10_MP2("pickups/energy/10_mp2.skel", true), ENERGY_30_MP2("pickups/energy/30_mp2.skel", true), ENERGY_50_MP2("pickups/energy/50_mp2.skel", true), ENERGY_100_MP2("pickups/energy/100_mp2.skel", true),
	ENERGY_10_MP3("pickups/energy/10_mp3.skel", true), ENERGY_25_MP3("pickups/energy/25_mp3.skel", true), ENERGY_50_MP3("pickups/energy/50_mp3.skel", true), ENERGY_100_MP3("pickups/energy/100_mp3.skel", true),
	MISSILE_3_MP1("pickups/missile/3_mp1.skel", true), MISSILE_5_MP1("pickups/missile/5_mp1.skel", true), MISSILE_10_MP1("pickups/missile/10_mp1.skel", true),
	MISSILE_5_MP2("pickups/missile/5_mp2.skel", true), MISSILE_10_MP2("pickups/missile/10_mp2.skel", true),
	MISSILE_5_MP3("pickups/missile/5_mp3.skel", true), MISSILE_10_MP3("pickups/missile/10_mp3.skel", true), MISSILE_25_MP3("pickups/missile/25_mp3.skel", true),
	POWERBOMB_1_MP1("pickups/powerbomb/1_mp1.skel", true), POWERBOMB_1_MP2("pickups/powerbomb/1_mp2.skel", true),
	DARK_AMMO_5_MP2("pickups/dark_ammo/5_mp2.skel", true), DARK_AMMO_10_MP2("pickups/dark_ammo/10_mp2.skel", true), DARK_AMMO_30_MP2("pickups/dark_ammo/30_mp2.skel", true),
	LIGHT_AMMO_5_MP2("pickups/light_ammo/5_mp2.skel", true), LIGHT_AMMO_10_MP2("pickups/light_ammo/10_mp2.skel", true), LIGHT_AMMO_30_MP2("pickups/light_ammo/30_mp2.skel", true),
	UNIVERSAL_AMMO_10_MPH("pickups/universal_ammo/10_mph.skel", true), UNIVERSAL_AMMO_25_MPH("pickups/universal_ammo/25_mph.skel", true);
	/**
	 * Uses the path exactly as given, with no folder prefix, so GUNSHIP becomes
	 * mc4:gunship/skeleton.skel.
	 */
	public final ResourceLocation skeletonLoc;
	/**
	 * On a non-client side this is built from null for render-only constants. Otherwise it is
	 * whatever the loader returns for skeletonLoc.
	 */
	public final Reference<Skeleton> skeleton;
	/**
	 * True for every constant except ARM_CANNON and GUNSHIP. It tells whether skeleton may hold
	 * null away from the client.
	 */
	public final boolean isRenderOnly;
	MCMSSkeleton(String skeleton, boolean isRenderOnly)
	{
		this.skeletonLoc = new ResourceLocation("mc4", skeleton);
		// skeletonLoc is assigned before the branch because the loader call below reads it.
		this.isRenderOnly = isRenderOnly;
		// render-only skeletons are not loaded outside the client
		if (isRenderOnly && !FMLCommonHandler.instance().getSide().isClient()) this.skeleton = new Reference<>(null);
		else this.skeleton = Loader.INSTANCE.getSkeleton(this.skeletonLoc);
	}
}
