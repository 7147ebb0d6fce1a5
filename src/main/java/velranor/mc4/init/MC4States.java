/*
 * Declares the namespaced identifiers for every projectile, charge, combo, mode-switch, missile
 * and bomb state in the mod, and binds each identifier to its state class through BeamStates. The
 * constants are built once, when the class loads, and init then passes each one together with its
 * class and a constructor reference to BeamStates.registerBeamState. Nothing here calls init
 * itself, so registration happens only when outside setup code invokes it.
 */
package velranor.mc4.init;

import velranor.mc4.api.state.BeamStates;
import velranor.mc4.states.annihilator.AnnihilatorShotNoAmmoState;
import velranor.mc4.states.annihilator.AnnihilatorShotState;
import velranor.mc4.states.annihilator.ChargedAnnihilatorShotState;
import velranor.mc4.states.annihilator.SonicBoomState;
import velranor.mc4.states.battlehammer.BattlehammerShotState;
import velranor.mc4.states.bomb.BombState;
import velranor.mc4.states.bomb.CrossBombState;
import velranor.mc4.states.bomb.PowerbombState;
import velranor.mc4.states.dark.ChargedDarkShotState;
import velranor.mc4.states.dark.DarkBurstState;
import velranor.mc4.states.dark.DarkShotNoAmmoState;
import velranor.mc4.states.dark.DarkShotState;
import velranor.mc4.states.hypermode.ChargedHyperBeamState;
import velranor.mc4.states.hypermode.HyperBeamActivateState;
import velranor.mc4.states.hypermode.HyperBeamDeactivateState;
import velranor.mc4.states.hypermode.HyperBeamState;
import velranor.mc4.states.hypermode.HyperballState;
import velranor.mc4.states.hypermode.PhazonBeamActivateState;
import velranor.mc4.states.hypermode.PhazonBeamDeactivateState;
import velranor.mc4.states.hypermode.PhazonBeamState;
import velranor.mc4.states.ice.ChargedIceShotState;
import velranor.mc4.states.ice.IceShotState;
import velranor.mc4.states.ice.IceSpreaderState;
import velranor.mc4.states.imperialist.ImperialistShotState;
import velranor.mc4.states.judicator.ChargedJudicatorShotState;
import velranor.mc4.states.judicator.JudicatorShotState;
import velranor.mc4.states.light.ChargedLightShotState;
import velranor.mc4.states.light.LightShotNoAmmoState;
import velranor.mc4.states.light.LightShotState;
import velranor.mc4.states.light.SunBurstState;
import velranor.mc4.states.magmaul.ChargedMagmaulShotState;
import velranor.mc4.states.magmaul.MagmaulShotState;
import velranor.mc4.states.missile.HyperMissileState;
import velranor.mc4.states.missile.MissileState;
import velranor.mc4.states.missile.SeekerMissileState;
import velranor.mc4.states.missile.StormMissileState;
import velranor.mc4.states.missile.SuperMissile2DState;
import velranor.mc4.states.nova.ChargedNovaShotState;
import velranor.mc4.states.nova.NovaShotState;
import velranor.mc4.states.nova.WideChargedNovaShotState;
import velranor.mc4.states.nova.WideNovaShotState;
import velranor.mc4.states.plasma.ChargedPlasmaShotState;
import velranor.mc4.states.plasma.FlameThrowerState;
import velranor.mc4.states.plasma.PlasmaShotState;
import velranor.mc4.states.plasma_mp3.ChargedPlasmaMP3ShotState;
import velranor.mc4.states.plasma_mp3.PlasmaMP3ShotState;
import velranor.mc4.states.plasma_mp3.WideChargedPlasmaMP3ShotState;
import velranor.mc4.states.plasma_mp3.WidePlasmaMP3ShotState;
import velranor.mc4.states.power.ChargedPowerShotState;
import velranor.mc4.states.power.PowerShotState;
import velranor.mc4.states.power.SuperMissileState;
import velranor.mc4.states.power.WideChargedPowerShotState;
import velranor.mc4.states.power.WidePowerShotState;
import velranor.mc4.states.shock_coil.ShockCoilState;
import velranor.mc4.states.volt_driver.ChargedVoltDriverShotState;
import velranor.mc4.states.volt_driver.VoltDriverShotState;
import velranor.mc4.states.wave.ChargedWaveShotState;
import velranor.mc4.states.wave.WaveBusterState;
import velranor.mc4.states.wave.WaveShotState;

import net.minecraft.util.ResourceLocation;

/**
 * Holds only static constants and one static method and is never instantiated here; the constants
 * double as the lookup keys that other code can reuse, so a typo in a path string is avoided by
 * referring to these fields instead of writing the key again.
 */
public class MC4States
{
	/**
	 * Every identifier uses the "mc4" namespace, and its path follows a "family/variant" scheme,
	 * for example "power/shot", which ResourceLocation renders as "mc4:power/shot". The string is
	 * the real key: renaming a Java constant is harmless, but editing a path changes what the
	 * state is registered under.
	 */
	public static final ResourceLocation POWER_SHOT_ID = new ResourceLocation("mc4", "power/shot");
	public static final ResourceLocation WIDE_POWER_SHOT_ID = new ResourceLocation("mc4", "power/wide_shot");
	public static final ResourceLocation CHARGED_POWER_SHOT_ID = new ResourceLocation("mc4", "power/charged_shot");
	public static final ResourceLocation WIDE_CHARGED_POWER_SHOT_ID = new ResourceLocation("mc4", "power/wide_charged_shot");
	/**
	 * The power family's combo slot is keyed "power/combo" rather than by the combo's own name,
	 * and init ties it to SuperMissileState from the power package; this is separate from
	 * SUPER_MISSILE_2D_ID in the missile family.
	 */
	public static final ResourceLocation SUPER_MISSILE_ID = new ResourceLocation("mc4", "power/combo");
	/**
	 * Wave, ice and plasma each have a plain shot, a charged shot and a "combo" key, and they have
	 * no wide or no-ammo variants; the combo keys map to WaveBusterState, IceSpreaderState and
	 * FlameThrowerState respectively.
	 */
	public static final ResourceLocation WAVE_SHOT_ID = new ResourceLocation("mc4", "wave/shot");
	public static final ResourceLocation CHARGED_WAVE_SHOT_ID = new ResourceLocation("mc4", "wave/charged_shot");
	public static final ResourceLocation WAVE_BUSTER_ID = new ResourceLocation("mc4", "wave/combo");
	public static final ResourceLocation ICE_SHOT_ID = new ResourceLocation("mc4", "ice/shot");
	public static final ResourceLocation CHARGED_ICE_SHOT_ID = new ResourceLocation("mc4", "ice/charged_shot");
	public static final ResourceLocation ICE_SPREADER_ID = new ResourceLocation("mc4", "ice/combo");
	public static final ResourceLocation PLASMA_SHOT_ID = new ResourceLocation("mc4", "plasma/shot");
	public static final ResourceLocation CHARGED_PLASMA_SHOT_ID = new ResourceLocation("mc4", "plasma/charged_shot");
	public static final ResourceLocation FLAME_THROWER_ID = new ResourceLocation("mc4", "plasma/combo");
	/**
	 * Dark, light and annihilator add a "shot_no_ammo" key beside the normal shot, so each of
	 * these families has two uncharged shot states with separate identifiers and separate classes.
	 */
	public static final ResourceLocation DARK_SHOT_ID = new ResourceLocation("mc4", "dark/shot");
	public static final ResourceLocation DARK_SHOT_NO_AMMO_ID = new ResourceLocation("mc4", "dark/shot_no_ammo");
	public static final ResourceLocation CHARGED_DARK_SHOT_ID = new ResourceLocation("mc4", "dark/charged_shot");
	public static final ResourceLocation DARK_BURST_ID = new ResourceLocation("mc4", "dark/combo");
	public static final ResourceLocation LIGHT_SHOT_ID = new ResourceLocation("mc4", "light/shot");
	public static final ResourceLocation LIGHT_SHOT_NO_AMMO_ID = new ResourceLocation("mc4", "light/shot_no_ammo");
	public static final ResourceLocation CHARGED_LIGHT_SHOT_ID = new ResourceLocation("mc4", "light/charged_shot");
	public static final ResourceLocation SUN_BURST_ID = new ResourceLocation("mc4", "light/combo");
	public static final ResourceLocation ANNIHILATOR_SHOT_ID = new ResourceLocation("mc4", "annihilator/shot");
	public static final ResourceLocation ANNIHILATOR_SHOT_NO_AMMO_ID = new ResourceLocation("mc4", "annihilator/shot_no_ammo");
	public static final ResourceLocation CHARGED_ANNIHILATOR_SHOT_ID = new ResourceLocation("mc4", "annihilator/charged_shot");
	public static final ResourceLocation SONIC_BOOM_ID = new ResourceLocation("mc4", "annihilator/combo");
	/**
	 * Plasma MP3 and nova repeat the power family's four-way layout of shot, wide shot, charged
	 * shot and wide charged shot, but neither has a combo key.
	 */
	public static final ResourceLocation PLASMA_MP3_SHOT_ID = new ResourceLocation("mc4", "plasma_mp3/shot");
	public static final ResourceLocation WIDE_PLASMA_MP3_SHOT_ID = new ResourceLocation("mc4", "plasma_mp3/wide_shot");
	public static final ResourceLocation CHARGED_PLASMA_MP3_SHOT_ID = new ResourceLocation("mc4", "plasma_mp3/charged_shot");
	public static final ResourceLocation WIDE_CHARGED_PLASMA_MP3_SHOT_ID = new ResourceLocation("mc4", "plasma_mp3/wide_charged_shot");
	public static final ResourceLocation NOVA_SHOT_ID = new ResourceLocation("mc4", "nova/shot");
	public static final ResourceLocation WIDE_NOVA_SHOT_ID = new ResourceLocation("mc4", "nova/wide_shot");
	public static final ResourceLocation CHARGED_NOVA_SHOT_ID = new ResourceLocation("mc4", "nova/charged_shot");
	public static final ResourceLocation WIDE_CHARGED_NOVA_SHOT_ID = new ResourceLocation("mc4", "nova/wide_charged_shot");
	/**
	 * The constant names put CHARGED after the family here, while the class registered for this
	 * key is ChargedVoltDriverShotState; the path "volt_driver/charged_shot" keeps the same shape
	 * as the other families.
	 */
	public static final ResourceLocation VOLT_DRIVER_SHOT_ID = new ResourceLocation("mc4", "volt_driver/shot");
	public static final ResourceLocation VOLT_DRIVER_CHARGED_SHOT_ID = new ResourceLocation("mc4", "volt_driver/charged_shot");
	/**
	 * Battlehammer, imperialist and shock coil each get a single "shot" key with no charged form,
	 * while judicator and magmaul get both a shot and a charged shot.
	 */
	public static final ResourceLocation BATTLEHAMMER_SHOT_ID = new ResourceLocation("mc4", "battlehammer/shot");
	public static final ResourceLocation IMPERIALIST_SHOT_ID = new ResourceLocation("mc4", "imperialist/shot");
	public static final ResourceLocation JUDICATOR_SHOT_ID = new ResourceLocation("mc4", "judicator/shot");
	public static final ResourceLocation JUDICATOR_CHARGED_SHOT_ID = new ResourceLocation("mc4", "judicator/charged_shot");
	public static final ResourceLocation MAGMAUL_SHOT_ID = new ResourceLocation("mc4", "magmaul/shot");
	public static final ResourceLocation MAGMAUL_CHARGED_SHOT_ID = new ResourceLocation("mc4", "magmaul/charged_shot");
	public static final ResourceLocation SHOCK_COIL_SHOT_ID = new ResourceLocation("mc4", "shock_coil/shot");
	/**
	 * The phazon keys "into" and "out_of" are bound in init to PhazonBeamActivateState and
	 * PhazonBeamDeactivateState, so switching into and out of that mode are registered states of
	 * their own alongside the firing state "phazon/shot".
	 */
	public static final ResourceLocation INTO_PHAZON_ID = new ResourceLocation("mc4", "phazon/into");
	public static final ResourceLocation OUT_OF_PHAZON_ID = new ResourceLocation("mc4", "phazon/out_of");
	public static final ResourceLocation PHAZON_BEAM_ID = new ResourceLocation("mc4", "phazon/shot");
	/**
	 * The hyper family follows the phazon pattern of "into", "out_of" and "shot", and also has a
	 * "charged_shot" that phazon lacks; all four map to classes in the hypermode package.
	 */
	public static final ResourceLocation INTO_HYPER_ID = new ResourceLocation("mc4", "hyper/into");
	public static final ResourceLocation OUT_OF_HYPER_ID = new ResourceLocation("mc4", "hyper/out_of");
	public static final ResourceLocation HYPER_BEAM_ID = new ResourceLocation("mc4", "hyper/shot");
	public static final ResourceLocation CHARGED_HYPER_BEAM_ID = new ResourceLocation("mc4", "hyper/charged_shot");
	/**
	 * Missile keys sit under a "missile/" prefix whose second segment repeats the missile's name,
	 * for example "missile/seeker_missile", rather than using the shot and charged_shot naming of
	 * the beam families.
	 */
	public static final ResourceLocation MISSILE_ID = new ResourceLocation("mc4", "missile/missile");
	public static final ResourceLocation SUPER_MISSILE_2D_ID = new ResourceLocation("mc4", "missile/super_missile_2d");
	public static final ResourceLocation SEEKER_MISSILE_ID = new ResourceLocation("mc4", "missile/seeker_missile");
	public static final ResourceLocation STORM_MISSILE_ID = new ResourceLocation("mc4", "missile/storm_missile");
	public static final ResourceLocation HYPER_MISSILE_ID = new ResourceLocation("mc4", "missile/hyper_missile");
	/**
	 * The bomb keys and the hyperball key have no family prefix at all, so their full identifiers
	 * are a single path segment such as "mc4:bomb"; HyperballState itself comes from the hypermode
	 * package.
	 */
	public static final ResourceLocation BOMB_ID = new ResourceLocation("mc4", "bomb");
	public static final ResourceLocation CROSS_BOMB_ID = new ResourceLocation("mc4", "cross_bomb");
	public static final ResourceLocation POWERBOMB_ID = new ResourceLocation("mc4", "powerbomb");
	public static final ResourceLocation HYPERBALL_ID = new ResourceLocation("mc4", "hyperball");

	/**
	 * The annotation only silences the compiler's deprecation warnings for uses inside init and
	 * has no effect at run time.
	 */
	@SuppressWarnings("deprecation")
	public static void init()
	{
		// Each call hands BeamStates three things that must agree: the identifier, the Class
		// object of the state, and a constructor reference that BeamStates can call later to build
		// new instances. Pairing a key with the wrong class or constructor would compile as long
		// as the types line up, so when adding a state keep all three on the same type, as every
		// line here does.
		BeamStates.registerBeamState(POWER_SHOT_ID, PowerShotState.class, PowerShotState::new);
		BeamStates.registerBeamState(WIDE_POWER_SHOT_ID, WidePowerShotState.class, WidePowerShotState::new);
		BeamStates.registerBeamState(CHARGED_POWER_SHOT_ID, ChargedPowerShotState.class, ChargedPowerShotState::new);
		BeamStates.registerBeamState(WIDE_CHARGED_POWER_SHOT_ID, WideChargedPowerShotState.class, WideChargedPowerShotState::new);
		// Within a family the calls follow the order the constants are declared in, shot first and
		// the combo last; keeping the same order makes it easy to check that no constant was left
		// out of init.
		BeamStates.registerBeamState(SUPER_MISSILE_ID, SuperMissileState.class, SuperMissileState::new);
		BeamStates.registerBeamState(WAVE_SHOT_ID, WaveShotState.class, WaveShotState::new);
		BeamStates.registerBeamState(CHARGED_WAVE_SHOT_ID, ChargedWaveShotState.class, ChargedWaveShotState::new);
		BeamStates.registerBeamState(WAVE_BUSTER_ID, WaveBusterState.class, WaveBusterState::new);
		BeamStates.registerBeamState(ICE_SHOT_ID, IceShotState.class, IceShotState::new);
		BeamStates.registerBeamState(CHARGED_ICE_SHOT_ID, ChargedIceShotState.class, ChargedIceShotState::new);
		BeamStates.registerBeamState(ICE_SPREADER_ID, IceSpreaderState.class, IceSpreaderState::new);
		BeamStates.registerBeamState(PLASMA_SHOT_ID, PlasmaShotState.class, PlasmaShotState::new);
		BeamStates.registerBeamState(CHARGED_PLASMA_SHOT_ID, ChargedPlasmaShotState.class, ChargedPlasmaShotState::new);
		BeamStates.registerBeamState(FLAME_THROWER_ID, FlameThrowerState.class, FlameThrowerState::new);
		BeamStates.registerBeamState(DARK_SHOT_ID, DarkShotState.class, DarkShotState::new);
		// The no-ammo keys are registered with their own classes, DarkShotNoAmmoState here and the
		// matching light and annihilator classes below, rather than reusing the normal shot class
		// under a second key.
		BeamStates.registerBeamState(DARK_SHOT_NO_AMMO_ID, DarkShotNoAmmoState.class, DarkShotNoAmmoState::new);
		BeamStates.registerBeamState(CHARGED_DARK_SHOT_ID, ChargedDarkShotState.class, ChargedDarkShotState::new);
		BeamStates.registerBeamState(DARK_BURST_ID, DarkBurstState.class, DarkBurstState::new);
		BeamStates.registerBeamState(LIGHT_SHOT_ID, LightShotState.class, LightShotState::new);
		BeamStates.registerBeamState(LIGHT_SHOT_NO_AMMO_ID, LightShotNoAmmoState.class, LightShotNoAmmoState::new);
		BeamStates.registerBeamState(CHARGED_LIGHT_SHOT_ID, ChargedLightShotState.class, ChargedLightShotState::new);
		BeamStates.registerBeamState(SUN_BURST_ID, SunBurstState.class, SunBurstState::new);
		BeamStates.registerBeamState(ANNIHILATOR_SHOT_ID, AnnihilatorShotState.class, AnnihilatorShotState::new);
		BeamStates.registerBeamState(ANNIHILATOR_SHOT_NO_AMMO_ID, AnnihilatorShotNoAmmoState.class, AnnihilatorShotNoAmmoState::new);
		BeamStates.registerBeamState(CHARGED_ANNIHILATOR_SHOT_ID, ChargedAnnihilatorShotState.class, ChargedAnnihilatorShotState::new);
		BeamStates.registerBeamState(SONIC_BOOM_ID, SonicBoomState.class, SonicBoomState::new);
		BeamStates.registerBeamState(PLASMA_MP3_SHOT_ID, PlasmaMP3ShotState.class, PlasmaMP3ShotState::new);
		BeamStates.registerBeamState(WIDE_PLASMA_MP3_SHOT_ID, WidePlasmaMP3ShotState.class, WidePlasmaMP3ShotState::new);
		BeamStates.registerBeamState(CHARGED_PLASMA_MP3_SHOT_ID, ChargedPlasmaMP3ShotState.class, ChargedPlasmaMP3ShotState::new);
		BeamStates.registerBeamState(WIDE_CHARGED_PLASMA_MP3_SHOT_ID, WideChargedPlasmaMP3ShotState.class, WideChargedPlasmaMP3ShotState::new);
		BeamStates.registerBeamState(NOVA_SHOT_ID, NovaShotState.class, NovaShotState::new);
		BeamStates.registerBeamState(WIDE_NOVA_SHOT_ID, WideNovaShotState.class, WideNovaShotState::new);
		BeamStates.registerBeamState(CHARGED_NOVA_SHOT_ID, ChargedNovaShotState.class, ChargedNovaShotState::new);
		BeamStates.registerBeamState(WIDE_CHARGED_NOVA_SHOT_ID, WideChargedNovaShotState.class, WideChargedNovaShotState::new);
		// The constant names and class names differ in word order for the charged volt driver,
		// judicator and magmaul lines, so match these lines by the constant, not by searching for
		// a shared name.
		BeamStates.registerBeamState(VOLT_DRIVER_SHOT_ID, VoltDriverShotState.class, VoltDriverShotState::new);
		BeamStates.registerBeamState(VOLT_DRIVER_CHARGED_SHOT_ID, ChargedVoltDriverShotState.class, ChargedVoltDriverShotState::new);
		BeamStates.registerBeamState(BATTLEHAMMER_SHOT_ID, BattlehammerShotState.class, BattlehammerShotState::new);
		BeamStates.registerBeamState(IMPERIALIST_SHOT_ID, ImperialistShotState.class, ImperialistShotState::new);
		BeamStates.registerBeamState(JUDICATOR_SHOT_ID, JudicatorShotState.class, JudicatorShotState::new);
		BeamStates.registerBeamState(JUDICATOR_CHARGED_SHOT_ID, ChargedJudicatorShotState.class, ChargedJudicatorShotState::new);
		BeamStates.registerBeamState(MAGMAUL_SHOT_ID, MagmaulShotState.class, MagmaulShotState::new);
		BeamStates.registerBeamState(MAGMAUL_CHARGED_SHOT_ID, ChargedMagmaulShotState.class, ChargedMagmaulShotState::new);
		BeamStates.registerBeamState(SHOCK_COIL_SHOT_ID, ShockCoilState.class, ShockCoilState::new);
		// The phazon and hyper mode switches are registered just like shots; their activate and
		// deactivate classes are listed before each mode's firing state, with the hyper mode also
		// adding its charged beam last.
		BeamStates.registerBeamState(INTO_PHAZON_ID, PhazonBeamActivateState.class, PhazonBeamActivateState::new);
		BeamStates.registerBeamState(OUT_OF_PHAZON_ID, PhazonBeamDeactivateState.class, PhazonBeamDeactivateState::new);
		BeamStates.registerBeamState(PHAZON_BEAM_ID, PhazonBeamState.class, PhazonBeamState::new);
		BeamStates.registerBeamState(INTO_HYPER_ID, HyperBeamActivateState.class, HyperBeamActivateState::new);
		BeamStates.registerBeamState(OUT_OF_HYPER_ID, HyperBeamDeactivateState.class, HyperBeamDeactivateState::new);
		BeamStates.registerBeamState(HYPER_BEAM_ID, HyperBeamState.class, HyperBeamState::new);
		BeamStates.registerBeamState(CHARGED_HYPER_BEAM_ID, ChargedHyperBeamState.class, ChargedHyperBeamState::new);
		// The missile block is not in the order the missile constants are declared, and
		// STORM_MISSILE_ID appears in it twice with the same class and constructor; what
		// BeamStates does when a key is registered again is decided inside registerBeamState.
		BeamStates.registerBeamState(MISSILE_ID, MissileState.class, MissileState::new);
		BeamStates.registerBeamState(STORM_MISSILE_ID, StormMissileState.class, StormMissileState::new);
		BeamStates.registerBeamState(SUPER_MISSILE_2D_ID, SuperMissile2DState.class, SuperMissile2DState::new);
		BeamStates.registerBeamState(SEEKER_MISSILE_ID, SeekerMissileState.class, SeekerMissileState::new);
		BeamStates.registerBeamState(STORM_MISSILE_ID, StormMissileState.class, StormMissileState::new);
		BeamStates.registerBeamState(HYPER_MISSILE_ID, HyperMissileState.class, HyperMissileState::new);
		// The bomb and hyperball states close the list; because their keys have no family prefix,
		// a new bomb type would follow this single-segment form rather than the "family/variant"
		// form used above.
		BeamStates.registerBeamState(BOMB_ID, BombState.class, BombState::new);
		BeamStates.registerBeamState(CROSS_BOMB_ID, CrossBombState.class, CrossBombState::new);
		BeamStates.registerBeamState(POWERBOMB_ID, PowerbombState.class, PowerbombState::new);
		// This is the last registration, so any state added later has to be appended inside init
		// as well as declared as a constant, since declaring the identifier alone registers
		// nothing.
		BeamStates.registerBeamState(HYPERBALL_ID, HyperballState.class, HyperballState::new);
	}
}
