/*
 * Holds fixed texture locations in the mc4 namespace, each built by the static texture helper. The
 * fields are implicitly public, static and final, so they are all created together, in declaration
 * order, when the interface is first initialized. Any class implementing MCMSTexture can use them
 * unqualified. Creating a ResourceLocation only names a file; nothing here reads or checks the
 * image. Many names and paths mirror MCMSSkeleton, with .png in place of .skel, but no code links
 * the two.
 */
package velranor.mc4.mcms;

import net.minecraft.util.ResourceLocation;

public interface MCMSTexture
{
	/**
	 * Prefixes the name with mcms/, so texture("press/pirate/texture.png") gives
	 * mc4:mcms/press/pirate/texture.png. The argument is appended unchanged, and a null name
	 * yields the path mcms/null rather than an exception.
	 */
	static ResourceLocation texture(String name)
	{
		return new ResourceLocation("mc4", "mcms/" + name);
	}

	/**
	 * The matching MCMSSkeleton.PRESS_PIRATE path is mc4:press/pirate/skeleton.skel, without
	 * mcms/, so skeleton and texture files sit under different roots.
	 */
	ResourceLocation PRESS_PIRATE = texture("press/pirate/texture.png");

	/**
	 * MCMSSkeleton has one GUNSHIP skeleton, but there are six textures here. Their file names
	 * don't follow the texture.png pattern used by the beam and charge folders.
	 */
	ResourceLocation GUNSHIP_MAIN = texture("gunship/gunship_main.png");
	ResourceLocation GUNSHIP_ENGINE_BASE = texture("gunship/gunship_engine_base.png");
	ResourceLocation GUNSHIP_ENGINE_FUEL_GEL = texture("gunship/gunship_engine_fuel_gel.png");
	ResourceLocation GUNSHIP_ENGINE_PHAZON = texture("gunship/gunship_engine_phazon.png");
	ResourceLocation GUNSHIP_MISSILE_VENTRAL = texture("gunship/ventral_missile.png");
	ResourceLocation GUNSHIP_MISSILE_DORSAL = texture("gunship/dorsal_missile.png");

	/**
	 * Each beam has its own texture folder, while MCMSSkeleton has a single ARM_CANNON skeleton
	 * rather than one per beam.
	 */
	ResourceLocation BEAM_POWER = texture("arm_cannon/power/texture.png");
	ResourceLocation BEAM_WAVE = texture("arm_cannon/wave/texture.png");
	ResourceLocation BEAM_ICE = texture("arm_cannon/ice/texture.png");
	ResourceLocation BEAM_PLASMA = texture("arm_cannon/plasma/texture.png");
	ResourceLocation BEAM_DARK = texture("arm_cannon/dark/texture.png");
	ResourceLocation BEAM_LIGHT = texture("arm_cannon/light/texture.png");
	ResourceLocation BEAM_ANNIHILATOR = texture("arm_cannon/annihilator/texture.png");
	ResourceLocation BEAM_PLASMA_MP3 = texture("arm_cannon/plasma_mp3/texture.png");
	ResourceLocation BEAM_NOVA = texture("arm_cannon/nova/texture.png");
	ResourceLocation BEAM_PHAZON = texture("arm_cannon/phazon/texture.png");
	ResourceLocation BEAM_HYPER = texture("arm_cannon/hyper/texture.png");
	ResourceLocation BEAM_VOLT_DRIVER = texture("arm_cannon/volt_driver/texture.png");
	ResourceLocation BEAM_BATTLEHAMMER = texture("arm_cannon/battlehammer/texture.png");
	ResourceLocation BEAM_IMPERIALIST = texture("arm_cannon/imperialist/texture.png");
	ResourceLocation BEAM_JUDICATOR = texture("arm_cannon/judicator/texture.png");
	ResourceLocation BEAM_MAGMAUL = texture("arm_cannon/magmaul/texture.png");
	ResourceLocation BEAM_SHOCK_COIL = texture("arm_cannon/shock_coil/texture.png");

	/**
	 * These use the beam folder names under charge_effect/. Phazon has no charge texture.
	 * Battlehammer, imperialist and shock_coil have charge textures but no CHARGE_EFFECT constant
	 * in MCMSSkeleton.
	 */
	ResourceLocation CHARGE_EFFECT_POWER = texture("charge_effect/power/texture.png");
	ResourceLocation CHARGE_EFFECT_WAVE = texture("charge_effect/wave/texture.png");
	ResourceLocation CHARGE_EFFECT_ICE = texture("charge_effect/ice/texture.png");
	ResourceLocation CHARGE_EFFECT_PLASMA = texture("charge_effect/plasma/texture.png");
	ResourceLocation CHARGE_EFFECT_DARK = texture("charge_effect/dark/texture.png");
	ResourceLocation CHARGE_EFFECT_LIGHT = texture("charge_effect/light/texture.png");
	ResourceLocation CHARGE_EFFECT_ANNIHILATOR = texture("charge_effect/annihilator/texture.png");
	ResourceLocation CHARGE_EFFECT_PLASMA_MP3 = texture("charge_effect/plasma_mp3/texture.png");
	ResourceLocation CHARGE_EFFECT_NOVA = texture("charge_effect/nova/texture.png");
	ResourceLocation CHARGE_EFFECT_HYPER = texture("charge_effect/hyper/texture.png");
	ResourceLocation CHARGE_EFFECT_VOLT_DRIVER = texture("charge_effect/volt_driver/texture.png");
	ResourceLocation CHARGE_EFFECT_BATTLEHAMMER = texture("charge_effect/battlehammer/texture.png");
	ResourceLocation CHARGE_EFFECT_IMPERIALIST = texture("charge_effect/imperialist/texture.png");
	ResourceLocation CHARGE_EFFECT_JUDICATOR = texture("charge_effect/judicator/texture.png");
	ResourceLocation CHARGE_EFFECT_MAGMAUL = texture("charge_effect/magmaul/texture.png");
	ResourceLocation CHARGE_EFFECT_SHOCK_COIL = texture("charge_effect/shock_coil/texture.png");

	/**
	 * Eight suits with three textures each. Each path equals the MCMSSkeleton path with .png for
	 * .skel: suits/variasuit_morphball.png here matches suits/variasuit_morphball.skel there.
	 */
	ResourceLocation POWERSUIT = texture("suits/powersuit.png");
	ResourceLocation POWERSUIT_MORPHBALL = texture("suits/powersuit_morphball.png");
	ResourceLocation POWERSUIT_SPIDERBALL = texture("suits/powersuit_spiderball.png");
	ResourceLocation VARIASUIT = texture("suits/variasuit.png");
	ResourceLocation VARIASUIT_MORPHBALL = texture("suits/variasuit_morphball.png");
	ResourceLocation VARIASUIT_SPIDERBALL = texture("suits/variasuit_spiderball.png");
	ResourceLocation GRAVITYSUIT = texture("suits/gravitysuit.png");
	ResourceLocation GRAVITYSUIT_MORPHBALL = texture("suits/gravitysuit_morphball.png");
	ResourceLocation GRAVITYSUIT_SPIDERBALL = texture("suits/gravitysuit_spiderball.png");
	ResourceLocation PHAZONSUIT = texture("suits/phazonsuit.png");
	ResourceLocation PHAZONSUIT_MORPHBALL = texture("suits/phazonsuit_morphball.png");
	ResourceLocation PHAZONSUIT_SPIDERBALL = texture("suits/phazonsuit_spiderball.png");
	ResourceLocation DARKSUIT = texture("suits/darksuit.png");
	ResourceLocation DARKSUIT_MORPHBALL = texture("suits/darksuit_morphball.png");
	ResourceLocation DARKSUIT_SPIDERBALL = texture("suits/darksuit_spiderball.png");
	ResourceLocation LIGHTSUIT = texture("suits/lightsuit.png");
	ResourceLocation LIGHTSUIT_MORPHBALL = texture("suits/lightsuit_morphball.png");
	ResourceLocation LIGHTSUIT_SPIDERBALL = texture("suits/lightsuit_spiderball.png");
	ResourceLocation PEDSUIT = texture("suits/pedsuit.png");
	ResourceLocation PEDSUIT_MORPHBALL = texture("suits/pedsuit_morphball.png");
	ResourceLocation PEDSUIT_SPIDERBALL = texture("suits/pedsuit_spiderball.png");
	ResourceLocation HAZARDSUIT = texture("suits/hazardsuit.png");
	ResourceLocation HAZARDSUIT_MORPHBALL = texture("suits/hazardsuit_morphball.png");
	ResourceLocation HAZARDSUIT_SPIDERBALL = texture("suits/hazardsuit_spiderball.png");
	/**
	 * Every pickup texture has an MCMSSkeleton constant of the same name. The file name is the
	 * lower-cased tail of the constant name, so ENERGY_25_MP3 maps to pickups/energy/25_mp3.png.
	 */
	ResourceLocation ENERGY_10_MP1 = texture("pickups/energy/10_mp1.png");
	ResourceLocation ENERGY_20_MP1 = texture("pickups/energy/20_mp1.png");
	ResourceLocation ENERGY_100_MP1 = texture("pickups/energy/100_mp1.png");
	ResourceLocation ENERGY_10_MP2 = texture("pickups/energy/10_mp2.png");
	ResourceLocation ENERGY_30_MP2 = texture("pickups/energy/30_mp2.png");
	ResourceLocation ENERGY_50_MP2 = texture("pickups/energy/50_mp2.png");
	ResourceLocation ENERGY_100_MP2 = texture("pickups/energy/100_mp2.png");
	ResourceLocation ENERGY_10_MP3 = texture("pickups/energy/10_mp3.png");
	ResourceLocation ENERGY_25_MP3 = texture("pickups/energy/25_mp3.png");
	ResourceLocation ENERGY_50_MP3 = texture("pickups/energy/50_mp3.png");
	ResourceLocation ENERGY_100_MP3 = texture("pickups/energy/100_mp3.png");
	ResourceLocation MISSILE_3_MP1 = texture("pickups/missile/3_mp1.png");
	ResourceLocation MISSILE_5_MP1 = texture("pickups/missile/5_mp1.png");
	ResourceLocation MISSILE_10_MP1 = texture("pickups/missile/10_mp1.png");
	ResourceLocation MISSILE_5_MP2 = texture("pickups/missile/5_mp2.png");
	ResourceLocation MISSILE_10_MP2 = texture("pickups/missile/10_mp2.png");
	ResourceLocation MISSILE_5_MP3 = texture("pickups/missile/5_mp3.png");
	ResourceLocation MISSILE_10_MP3 = texture("pickups/missile/10_mp3.png");
	ResourceLocation MISSILE_25_MP3 = texture("pickups/missile/25_mp3.png");
	ResourceLocation POWERBOMB_1_MP1 = texture("pickups/powerbomb/1_mp1.png");
	ResourceLocation POWERBOMB_1_MP2 = texture("pickups/powerbomb/1_mp2.png");
	ResourceLocation DARK_AMMO_5_MP2 = texture("pickups/dark_ammo/5_mp2.png");
	ResourceLocation DARK_AMMO_10_MP2 = texture("pickups/dark_ammo/10_mp2.png");
	ResourceLocation DARK_AMMO_30_MP2 = texture("pickups/dark_ammo/30_mp2.png");
	ResourceLocation LIGHT_AMMO_5_MP2 = texture("pickups/light_ammo/5_mp2.png");
	ResourceLocation LIGHT_AMMO_10_MP2 = texture("pickups/light_ammo/10_mp2.png");
	ResourceLocation LIGHT_AMMO_30_MP2 = texture("pickups/light_ammo/30_mp2.png");
	ResourceLocation UNIVERSAL_AMMO_10_MPH = texture("pickups/universal_ammo/10_mph.png");
	ResourceLocation UNIVERSAL_AMMO_25_MPH = texture("pickups/universal_ammo/25_mph.png");
}
