/*
 * Maps each named animation to a file path under the mc4 resource domain and, when the enum class
 * first initializes, obtains a Loader.Reference for it, so callers read a ready reference from the
 * constant instead of resolving paths themselves. The single private constructor builds every
 * constant in declaration order: it forms the ResourceLocation, records the render-only flag, then
 * either asks Loader.INSTANCE for the animation or, on a non-client physical side, stores a
 * reference wrapping null. This runs inside static initialization, so Loader.INSTANCE must be
 * usable before any code first touches this enum.
 */
package velranor.mc4.mcms;

import velranor.api.mcms.animation.IAnimation;
import velranor.api.mcms.util.Loader;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * The constants are grouped by folder under the mc4 domain: arm cannon poses per weapon, charge
 * effects, doors, gunship parts and pickups. Java constructs them in the order written, so
 * inserting or moving one changes the ordinal() and values() position of every constant after it.
 */
public enum MCMSAnimation
{
	/**
	 * Marked render-only, so a dedicated server stores a null-wrapping reference here rather than
	 * loading the file; it resolves to mc4:press/pirate/running.anim.
	 */
	PRESS_PIRATE_RUNNING				("press/pirate/running.anim", true),

	/**
	 * Each arm cannon weapon folder normally supplies nine files in the same order: into,
	 * base_position, out_of, shoot, chargeup and the four missile stages open, base_position,
	 * shoot and away. The constant name swaps some file names for other words, so IDLE maps to
	 * base_position.anim and MISSILE_FIRE to missile_shoot.anim. None of these are render-only, so
	 * the loader is asked for them on both physical sides.
	 */
	ARM_CANNON_INTO_POWER							("arm_cannon/power/into.anim", false),
	ARM_CANNON_IDLE_POWER							("arm_cannon/power/base_position.anim", false),
	ARM_CANNON_OUT_OF_POWER							("arm_cannon/power/out_of.anim", false),
	ARM_CANNON_SHOOT_POWER							("arm_cannon/power/shoot.anim", false),
	ARM_CANNON_CHARGE_POWER							("arm_cannon/power/chargeup.anim", false),
	ARM_CANNON_MISSILE_OPEN_POWER					("arm_cannon/power/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_POWER					("arm_cannon/power/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_POWER					("arm_cannon/power/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_POWER					("arm_cannon/power/missile_away.anim", false),
	/**
	 * Wave repeats the power layout exactly; only the folder segment of the path differs, so
	 * ARM_CANNON_SHOOT_WAVE becomes mc4:arm_cannon/wave/shoot.anim.
	 */
	ARM_CANNON_INTO_WAVE							("arm_cannon/wave/into.anim", false),
	ARM_CANNON_IDLE_WAVE							("arm_cannon/wave/base_position.anim", false),
	ARM_CANNON_OUT_OF_WAVE							("arm_cannon/wave/out_of.anim", false),
	ARM_CANNON_SHOOT_WAVE							("arm_cannon/wave/shoot.anim", false),
	ARM_CANNON_CHARGE_WAVE							("arm_cannon/wave/chargeup.anim", false),
	ARM_CANNON_MISSILE_OPEN_WAVE					("arm_cannon/wave/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_WAVE					("arm_cannon/wave/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_WAVE					("arm_cannon/wave/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_WAVE					("arm_cannon/wave/missile_away.anim", false),
	ARM_CANNON_INTO_ICE								("arm_cannon/ice/into.anim", false),
	ARM_CANNON_IDLE_ICE								("arm_cannon/ice/base_position.anim", false),
	ARM_CANNON_OUT_OF_ICE							("arm_cannon/ice/out_of.anim", false),
	ARM_CANNON_SHOOT_ICE							("arm_cannon/ice/shoot.anim", false),
	ARM_CANNON_CHARGE_ICE							("arm_cannon/ice/chargeup.anim", false),
	ARM_CANNON_MISSILE_OPEN_ICE						("arm_cannon/ice/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_ICE						("arm_cannon/ice/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_ICE						("arm_cannon/ice/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_ICE						("arm_cannon/ice/missile_away.anim", false),
	ARM_CANNON_INTO_PLASMA							("arm_cannon/plasma/into.anim", false),
	ARM_CANNON_IDLE_PLASMA							("arm_cannon/plasma/base_position.anim", false),
	ARM_CANNON_OUT_OF_PLASMA						("arm_cannon/plasma/out_of.anim", false),
	ARM_CANNON_SHOOT_PLASMA							("arm_cannon/plasma/shoot.anim", false),
	ARM_CANNON_CHARGE_PLASMA						("arm_cannon/plasma/chargeup.anim", false),
	ARM_CANNON_MISSILE_OPEN_PLASMA					("arm_cannon/plasma/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_PLASMA					("arm_cannon/plasma/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_PLASMA					("arm_cannon/plasma/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_PLASMA					("arm_cannon/plasma/missile_away.anim", false),
	/**
	 * Each weapon suffix in a constant name is its folder name upper-cased with underscores kept,
	 * as with DARK and dark here or VOLT_DRIVER and volt_driver further down, so a new weapon's
	 * constants and folder should follow the same pairing.
	 */
	ARM_CANNON_INTO_DARK							("arm_cannon/dark/into.anim", false),
	ARM_CANNON_IDLE_DARK							("arm_cannon/dark/base_position.anim", false),
	ARM_CANNON_OUT_OF_DARK							("arm_cannon/dark/out_of.anim", false),
	ARM_CANNON_SHOOT_DARK							("arm_cannon/dark/shoot.anim", false),
	ARM_CANNON_CHARGE_DARK							("arm_cannon/dark/chargeup.anim", false),
	ARM_CANNON_MISSILE_OPEN_DARK					("arm_cannon/dark/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_DARK					("arm_cannon/dark/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_DARK					("arm_cannon/dark/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_DARK					("arm_cannon/dark/missile_away.anim", false),
	ARM_CANNON_INTO_LIGHT							("arm_cannon/light/into.anim", false),
	ARM_CANNON_IDLE_LIGHT							("arm_cannon/light/base_position.anim", false),
	ARM_CANNON_OUT_OF_LIGHT							("arm_cannon/light/out_of.anim", false),
	ARM_CANNON_SHOOT_LIGHT							("arm_cannon/light/shoot.anim", false),
	ARM_CANNON_CHARGE_LIGHT							("arm_cannon/light/chargeup.anim", false),
	ARM_CANNON_MISSILE_OPEN_LIGHT					("arm_cannon/light/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_LIGHT					("arm_cannon/light/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_LIGHT					("arm_cannon/light/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_LIGHT					("arm_cannon/light/missile_away.anim", false),
	ARM_CANNON_INTO_ANNIHILATOR						("arm_cannon/annihilator/into.anim", false),
	ARM_CANNON_IDLE_ANNIHILATOR						("arm_cannon/annihilator/base_position.anim", false),
	ARM_CANNON_OUT_OF_ANNIHILATOR					("arm_cannon/annihilator/out_of.anim", false),
	ARM_CANNON_SHOOT_ANNIHILATOR					("arm_cannon/annihilator/shoot.anim", false),
	ARM_CANNON_CHARGE_ANNIHILATOR					("arm_cannon/annihilator/chargeup.anim", false),
	ARM_CANNON_MISSILE_OPEN_ANNIHILATOR				("arm_cannon/annihilator/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_ANNIHILATOR				("arm_cannon/annihilator/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_ANNIHILATOR				("arm_cannon/annihilator/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_ANNIHILATOR				("arm_cannon/annihilator/missile_away.anim", false),
	/**
	 * The folder here is plasma_mp3, separate from the plasma folder above, so the two plasma sets
	 * point at different files even though both share the nine-entry layout.
	 */
	ARM_CANNON_INTO_PLASMA_MP3						("arm_cannon/plasma_mp3/into.anim", false),
	ARM_CANNON_IDLE_PLASMA_MP3						("arm_cannon/plasma_mp3/base_position.anim", false),
	ARM_CANNON_OUT_OF_PLASMA_MP3					("arm_cannon/plasma_mp3/out_of.anim", false),
	ARM_CANNON_SHOOT_PLASMA_MP3						("arm_cannon/plasma_mp3/shoot.anim", false),
	ARM_CANNON_CHARGE_PLASMA_MP3					("arm_cannon/plasma_mp3/chargeup.anim", false),
	ARM_CANNON_MISSILE_OPEN_PLASMA_MP3				("arm_cannon/plasma_mp3/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_PLASMA_MP3				("arm_cannon/plasma_mp3/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_PLASMA_MP3				("arm_cannon/plasma_mp3/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_PLASMA_MP3				("arm_cannon/plasma_mp3/missile_away.anim", false),
	ARM_CANNON_INTO_NOVA							("arm_cannon/nova/into.anim", false),
	ARM_CANNON_IDLE_NOVA							("arm_cannon/nova/base_position.anim", false),
	ARM_CANNON_OUT_OF_NOVA							("arm_cannon/nova/out_of.anim", false),
	ARM_CANNON_SHOOT_NOVA							("arm_cannon/nova/shoot.anim", false),
	ARM_CANNON_CHARGE_NOVA							("arm_cannon/nova/chargeup.anim", false),
	ARM_CANNON_MISSILE_OPEN_NOVA					("arm_cannon/nova/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_NOVA					("arm_cannon/nova/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_NOVA					("arm_cannon/nova/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_NOVA					("arm_cannon/nova/missile_away.anim", false),
	/**
	 * Phazon defines only four entries, into, base_position, out_of and shoot, with no chargeup or
	 * missile files, so valueOf on a name such as ARM_CANNON_CHARGE_PHAZON throws
	 * IllegalArgumentException.
	 */
	ARM_CANNON_INTO_PHAZON							("arm_cannon/phazon/into.anim", false),
	ARM_CANNON_IDLE_PHAZON							("arm_cannon/phazon/base_position.anim", false),
	ARM_CANNON_OUT_OF_PHAZON						("arm_cannon/phazon/out_of.anim", false),
	ARM_CANNON_SHOOT_PHAZON							("arm_cannon/phazon/shoot.anim", false),
	/**
	 * Hyper holds ten entries, one more than the usual nine, because of the extra charge-shoot
	 * animation below.
	 */
	ARM_CANNON_INTO_HYPER							("arm_cannon/hyper/into.anim", false),
	ARM_CANNON_IDLE_HYPER							("arm_cannon/hyper/base_position.anim", false),
	ARM_CANNON_OUT_OF_HYPER							("arm_cannon/hyper/out_of.anim", false),
	ARM_CANNON_SHOOT_HYPER							("arm_cannon/hyper/shoot.anim", false),
	ARM_CANNON_CHARGE_HYPER							("arm_cannon/hyper/chargeup.anim", false),
	/**
	 * The extra hyper entry, charge_shoot.anim, sits between chargeup and the missile stages; it
	 * is the only charge_shoot file in the whole arm cannon list.
	 */
	ARM_CANNON_CHARGE_SHOOT_HYPER					("arm_cannon/hyper/charge_shoot.anim", false),
	ARM_CANNON_MISSILE_OPEN_HYPER					("arm_cannon/hyper/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_HYPER					("arm_cannon/hyper/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_HYPER					("arm_cannon/hyper/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_HYPER					("arm_cannon/hyper/missile_away.anim", false),
	ARM_CANNON_INTO_VOLT_DRIVER						("arm_cannon/volt_driver/into.anim", false),
	ARM_CANNON_IDLE_VOLT_DRIVER						("arm_cannon/volt_driver/base_position.anim", false),
	ARM_CANNON_OUT_OF_VOLT_DRIVER					("arm_cannon/volt_driver/out_of.anim", false),
	ARM_CANNON_SHOOT_VOLT_DRIVER					("arm_cannon/volt_driver/shoot.anim", false),
	ARM_CANNON_CHARGE_VOLT_DRIVER					("arm_cannon/volt_driver/chargeup.anim", false),
	ARM_CANNON_MISSILE_OPEN_VOLT_DRIVER				("arm_cannon/volt_driver/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_VOLT_DRIVER				("arm_cannon/volt_driver/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_VOLT_DRIVER				("arm_cannon/volt_driver/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_VOLT_DRIVER				("arm_cannon/volt_driver/missile_away.anim", false),
	ARM_CANNON_INTO_BATTLEHAMMER					("arm_cannon/battlehammer/into.anim", false),
	ARM_CANNON_IDLE_BATTLEHAMMER					("arm_cannon/battlehammer/base_position.anim", false),
	ARM_CANNON_OUT_OF_BATTLEHAMMER					("arm_cannon/battlehammer/out_of.anim", false),
	ARM_CANNON_SHOOT_BATTLEHAMMER					("arm_cannon/battlehammer/shoot.anim", false),
	ARM_CANNON_CHARGE_BATTLEHAMMER					("arm_cannon/battlehammer/chargeup.anim", false),
	ARM_CANNON_MISSILE_OPEN_BATTLEHAMMER			("arm_cannon/battlehammer/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_BATTLEHAMMER			("arm_cannon/battlehammer/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_BATTLEHAMMER			("arm_cannon/battlehammer/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_BATTLEHAMMER			("arm_cannon/battlehammer/missile_away.anim", false),
	ARM_CANNON_INTO_IMPERIALIST						("arm_cannon/imperialist/into.anim", false),
	ARM_CANNON_IDLE_IMPERIALIST						("arm_cannon/imperialist/base_position.anim", false),
	ARM_CANNON_OUT_OF_IMPERIALIST					("arm_cannon/imperialist/out_of.anim", false),
	ARM_CANNON_SHOOT_IMPERIALIST					("arm_cannon/imperialist/shoot.anim", false),
	ARM_CANNON_CHARGE_IMPERIALIST					("arm_cannon/imperialist/chargeup.anim", false),
	ARM_CANNON_MISSILE_OPEN_IMPERIALIST				("arm_cannon/imperialist/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_IMPERIALIST				("arm_cannon/imperialist/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_IMPERIALIST				("arm_cannon/imperialist/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_IMPERIALIST				("arm_cannon/imperialist/missile_away.anim", false),
	ARM_CANNON_INTO_JUDICATOR						("arm_cannon/judicator/into.anim", false),
	ARM_CANNON_IDLE_JUDICATOR						("arm_cannon/judicator/base_position.anim", false),
	ARM_CANNON_OUT_OF_JUDICATOR						("arm_cannon/judicator/out_of.anim", false),
	ARM_CANNON_SHOOT_JUDICATOR						("arm_cannon/judicator/shoot.anim", false),
	ARM_CANNON_CHARGE_JUDICATOR						("arm_cannon/judicator/chargeup.anim", false),
	ARM_CANNON_MISSILE_OPEN_JUDICATOR				("arm_cannon/judicator/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_JUDICATOR				("arm_cannon/judicator/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_JUDICATOR				("arm_cannon/judicator/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_JUDICATOR				("arm_cannon/judicator/missile_away.anim", false),
	ARM_CANNON_INTO_MAGMAUL							("arm_cannon/magmaul/into.anim", false),
	ARM_CANNON_IDLE_MAGMAUL							("arm_cannon/magmaul/base_position.anim", false),
	ARM_CANNON_OUT_OF_MAGMAUL						("arm_cannon/magmaul/out_of.anim", false),
	ARM_CANNON_SHOOT_MAGMAUL						("arm_cannon/magmaul/shoot.anim", false),
	ARM_CANNON_CHARGE_MAGMAUL						("arm_cannon/magmaul/chargeup.anim", false),
	ARM_CANNON_MISSILE_OPEN_MAGMAUL					("arm_cannon/magmaul/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_MAGMAUL					("arm_cannon/magmaul/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_MAGMAUL					("arm_cannon/magmaul/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_MAGMAUL					("arm_cannon/magmaul/missile_away.anim", false),
	ARM_CANNON_INTO_SHOCK_COIL						("arm_cannon/shock_coil/into.anim", false),
	ARM_CANNON_IDLE_SHOCK_COIL						("arm_cannon/shock_coil/base_position.anim", false),
	ARM_CANNON_OUT_OF_SHOCK_COIL					("arm_cannon/shock_coil/out_of.anim", false),
	ARM_CANNON_SHOOT_SHOCK_COIL						("arm_cannon/shock_coil/shoot.anim", false),
	ARM_CANNON_CHARGE_SHOCK_COIL					("arm_cannon/shock_coil/chargeup.anim", false),
	ARM_CANNON_MISSILE_OPEN_SHOCK_COIL				("arm_cannon/shock_coil/missile_open.anim", false),
	ARM_CANNON_MISSILE_IDLE_SHOCK_COIL				("arm_cannon/shock_coil/missile_base_position.anim", false),
	ARM_CANNON_MISSILE_FIRE_SHOCK_COIL				("arm_cannon/shock_coil/missile_shoot.anim", false),
	ARM_CANNON_MISSILE_AWAY_SHOCK_COIL				("arm_cannon/shock_coil/missile_away.anim", false),

	/**
	 * Charge effects use one animation.anim per weapon folder and are render-only, so a dedicated
	 * server never loads them. The list covers 13 folders; phazon, battlehammer, imperialist and
	 * shock_coil from the arm cannon set have no entry here, so valueOf with those suffixes throws
	 * IllegalArgumentException.
	 */
	CHARGE_EFFECT_POWER				("charge_effect/power/animation.anim", true),
	CHARGE_EFFECT_WAVE				("charge_effect/wave/animation.anim", true),
	CHARGE_EFFECT_ICE				("charge_effect/ice/animation.anim", true),
	CHARGE_EFFECT_PLASMA			("charge_effect/plasma/animation.anim", true),
	CHARGE_EFFECT_DARK				("charge_effect/dark/animation.anim", true),
	CHARGE_EFFECT_LIGHT				("charge_effect/light/animation.anim", true),
	CHARGE_EFFECT_ANNIHILATOR		("charge_effect/annihilator/animation.anim", true),
	CHARGE_EFFECT_PLASMA_MP3		("charge_effect/plasma_mp3/animation.anim", true),
	CHARGE_EFFECT_NOVA				("charge_effect/nova/animation.anim", true),
	CHARGE_EFFECT_HYPER				("charge_effect/hyper/animation.anim", true),
	CHARGE_EFFECT_VOLT_DRIVER		("charge_effect/volt_driver/animation.anim", true),
	CHARGE_EFFECT_JUDICATOR			("charge_effect/judicator/animation.anim", true),
	CHARGE_EFFECT_MAGMAUL			("charge_effect/magmaul/animation.anim", true),
	
	/**
	 * Tallon IV doors have four states: two resting poses, closed and open, and two transitions,
	 * to_closed and to_open. Every door animation is render-only.
	 */
	DOOR_TALLON_IV_CLOSED			("door/tallon_iv/closed.anim", true),
	DOOR_TALLON_IV_OPEN				("door/tallon_iv/open.anim", true),
	DOOR_TALLON_IV_TO_CLOSED		("door/tallon_iv/to_closed.anim", true),
	DOOR_TALLON_IV_TO_OPEN			("door/tallon_iv/to_open.anim", true),
	
	/**
	 * Aether doors add a locked pose and the to_locked and to_unlocked transitions, giving seven
	 * entries; the Elysia group below has the same seven.
	 */
	DOOR_AETHER_CLOSED				("door/aether/closed.anim", true),
	DOOR_AETHER_OPEN				("door/aether/open.anim", true),
	DOOR_AETHER_TO_CLOSED			("door/aether/to_closed.anim", true),
	DOOR_AETHER_TO_OPEN				("door/aether/to_open.anim", true),
	DOOR_AETHER_LOCKED				("door/aether/locked.anim", true),
	DOOR_AETHER_TO_LOCKED			("door/aether/to_locked.anim", true),
	DOOR_AETHER_TO_UNLOCKED			("door/aether/to_unlocked.anim", true),
	
	DOOR_ELYSIA_CLOSED				("door/elysia/closed.anim", true),
	DOOR_ELYSIA_OPEN				("door/elysia/open.anim", true),
	DOOR_ELYSIA_TO_CLOSED			("door/elysia/to_closed.anim", true),
	DOOR_ELYSIA_TO_OPEN				("door/elysia/to_open.anim", true),
	DOOR_ELYSIA_LOCKED				("door/elysia/locked.anim", true),
	DOOR_ELYSIA_TO_LOCKED			("door/elysia/to_locked.anim", true),
	DOOR_ELYSIA_TO_UNLOCKED			("door/elysia/to_unlocked.anim", true),
	
	/**
	 * Gunship animations are all passed false, so unlike doors and pickups they are requested from
	 * the loader on a dedicated server as well. Comms, navigation, thrusters and weapons follow an
	 * activate, active, deactivate trio, with thrusters adding a use entry.
	 */
	GUNSHIP_COMMS_ACTIVATE			("gunship/comms_activate.anim", false),
	GUNSHIP_COMMS_ACTIVE			("gunship/comms_active.anim", false),
	GUNSHIP_COMMS_DEACTIVATE		("gunship/comms_deactivate.anim", false),
	GUNSHIP_NAVIGATION_ACTIVATE		("gunship/navigation_activate.anim", false),
	GUNSHIP_NAVIGATION_ACTIVE		("gunship/navigation_active.anim", false),
	GUNSHIP_NAVIGATION_DEACTIVATE	("gunship/navigation_deactivate.anim", false),
	GUNSHIP_THRUSTERS_ACTIVATE		("gunship/thrusters_activate.anim", false),
	GUNSHIP_THRUSTERS_ACTIVE		("gunship/thrusters_active.anim", false),
	GUNSHIP_THRUSTERS_DEACTIVATE	("gunship/thrusters_deactivate.anim", false),
	GUNSHIP_THRUSTERS_USE			("gunship/thrusters_use.anim", false),
	GUNSHIP_WEAPONS_ACTIVATE		("gunship/weapons_activate.anim", false),
	GUNSHIP_WEAPONS_ACTIVE			("gunship/weapons_active.anim", false),
	GUNSHIP_WEAPONS_DEACTIVATE		("gunship/weapons_deactivate.anim", false),
	/**
	 * Lift, scanner and log each use the trio open, close and opened rather than the activate,
	 * active, deactivate trio above.
	 */
	GUNSHIP_LIFT_OPEN				("gunship/lift_open.anim", false),
	GUNSHIP_LIFT_CLOSE				("gunship/lift_close.anim", false),
	GUNSHIP_LIFT_OPENED				("gunship/lift_opened.anim", false),
	GUNSHIP_SCANNER_OPEN			("gunship/scanner_open.anim", false),
	GUNSHIP_SCANNER_CLOSE			("gunship/scanner_close.anim", false),
	GUNSHIP_SCANNER_OPENED			("gunship/scanner_opened.anim", false),
	GUNSHIP_LOG_OPEN				("gunship/log_open.anim", false),
	GUNSHIP_LOG_CLOSE				("gunship/log_close.anim", false),
	GUNSHIP_LOG_OPENED				("gunship/log_opened.anim", false),
	GUNSHIP_GUNS_FIRING				("gunship/guns_firing.anim", false),
	GUNSHIP_MINIGUNS_FIRING			("gunship/miniguns_firing.anim", false),
	GUNSHIP_TO_LANDED				("gunship/to_landed.anim", false),
	GUNSHIP_FROM_LANDED				("gunship/from_landed.anim", false),
	GUNSHIP_LANDED					("gunship/landed.anim", false),

	/**
	 * Pickup paths take the form pickups/kind/amount_suffix.anim, and the constant name lists the
	 * same parts as KIND_AMOUNT_SUFFIX; ENERGY_10_MP1 therefore loads
	 * mc4:pickups/energy/10_mp1.anim. Every pickup entry is render-only.
	 */
	ENERGY_10_MP1					("pickups/energy/10_mp1.anim", true),
	ENERGY_20_MP1					("pickups/energy/20_mp1.anim", true),
	ENERGY_100_MP1					("pickups/energy/100_mp1.anim", true),
	ENERGY_10_MP2					("pickups/energy/10_mp2.anim", true),
	ENERGY_30_MP2					("pickups/energy/30_mp2.anim", true),
	ENERGY_50_MP2					("pickups/energy/50_mp2.anim", true),
	ENERGY_100_MP2					("pickups/energy/100_mp2.anim", true),
	ENERGY_10_MP3					("pickups/energy/10_mp3.anim", true),
	ENERGY_25_MP3					("pickups/energy/25_mp3.anim", true),
	ENERGY_50_MP3					("pickups/energy/50_mp3.anim", true),
	ENERGY_100_MP3					("pickups/energy/100_mp3.anim", true),

	/**
	 * Missile amounts differ per suffix, 3, 5 and 10 for mp1, 5 and 10 for mp2, and 5, 10 and 25
	 * for mp3, so a looked-up name must match an amount that exists for that suffix.
	 */
	MISSILE_3_MP1					("pickups/missile/3_mp1.anim", true),
	MISSILE_5_MP1					("pickups/missile/5_mp1.anim", true),
	MISSILE_10_MP1					("pickups/missile/10_mp1.anim", true),
	MISSILE_5_MP2					("pickups/missile/5_mp2.anim", true),
	MISSILE_10_MP2					("pickups/missile/10_mp2.anim", true),
	MISSILE_5_MP3					("pickups/missile/5_mp3.anim", true),
	MISSILE_10_MP3					("pickups/missile/10_mp3.anim", true),
	MISSILE_25_MP3					("pickups/missile/25_mp3.anim", true),
	
	/**
	 * Power bombs have a single amount, 1, and exist only for mp1 and mp2.
	 */
	POWERBOMB_1_MP1					("pickups/powerbomb/1_mp1.anim", true),
	POWERBOMB_1_MP2					("pickups/powerbomb/1_mp2.anim", true),
	
	/**
	 * Dark and light ammo each come in 5, 10 and 30, all under the mp2 suffix.
	 */
	DARK_AMMO_5_MP2					("pickups/dark_ammo/5_mp2.anim", true),
	DARK_AMMO_10_MP2				("pickups/dark_ammo/10_mp2.anim", true),
	DARK_AMMO_30_MP2				("pickups/dark_ammo/30_mp2.anim", true),
	LIGHT_AMMO_5_MP2				("pickups/light_ammo/5_mp2.anim", true),
	LIGHT_AMMO_10_MP2				("pickups/light_ammo/10_mp2.anim", true),
	LIGHT_AMMO_30_MP2				("pickups/light_ammo/30_mp2.anim", true),
	/**
	 * Universal ammo uses the mph suffix with amounts 10 and 25.
	 */
	UNIVERSAL_AMMO_10_MPH			("pickups/universal_ammo/10_mph.anim", true),
	/**
	 * The semicolon ends the constant list; a new constant goes before it and must pass a path and
	 * a render-only flag, since the constructor is the only one.
	 */
	UNIVERSAL_AMMO_25_MPH			("pickups/universal_ammo/25_mph.anim", true);
	
	/**
	 * Full location built from the mc4 namespace and the constructor's path argument; it is set
	 * even when the animation reference wraps null, so it still names the file on a server.
	 */
	public final ResourceLocation animationLoc;
	/**
	 * True means only the client needs this animation; the constructor reads it to decide whether
	 * the loader is called at all.
	 */
	public final boolean isRenderOnly;
	/**
	 * Assigned once per constant during class initialization and never reassigned. For a
	 * render-only entry on a non-client physical side it wraps null, so code running there must
	 * not expect a loaded animation from it.
	 */
	public final Loader.Reference<IAnimation> animation;

	/**
	 * Runs once per constant during enum class initialization, in declaration order. If any call
	 * inside throws, the exception escapes static initialization as an ExceptionInInitializerError
	 * and every later use of the enum fails with NoClassDefFoundError.
	 */
	private MCMSAnimation(String animation, boolean isRenderOnly)
	{
		// The path is used exactly as given with no prefix added, so ARM_CANNON_INTO_POWER gets
		// mc4:arm_cannon/power/into.anim.
		this.animationLoc = new ResourceLocation("mc4", animation);
		this.isRenderOnly = isRenderOnly;
		// getSide() reports the physical side, so a single-player client, which also hosts the
		// integrated server, counts as client and loads every entry; only a dedicated server takes
		// the null branch. Entries passed false skip the side check through the short-circuit &&
		// and always go to the loader.
		if (isRenderOnly && !FMLCommonHandler.instance().getSide().isClient()) this.animation = new Loader.Reference<>(null);
		else this.animation = Loader.INSTANCE.getAnimation(animationLoc);
	}
}
