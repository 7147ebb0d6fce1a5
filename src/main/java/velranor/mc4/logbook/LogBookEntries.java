/*
 * Defines the string keys that identify log book entries. Each key is a dot-separated path whose
 * first segment splits entries into two trees: "inventory" for suits, weapons and equipment, and
 * "research" for creatures, vehicles and door mechanisms. The class holds only public static final
 * String constants, with no methods or state, so callers compare or look entries up by these
 * values. The later segments group entries by category. The text file paths in
 * MissileExpansionLogbookEntry, PowerBombExpansionLogbookEntry and ScrewAttackLogbookEntry repeat
 * the segments of their matching keys, with slashes in place of dots.
 */
package velranor.mc4.logbook;

/**
 * Every field is a constant initialised from a string literal, so Java inlines the value into each
 * class that reads it; after changing a string, those classes must be recompiled too or they keep
 * the old value.
 */
public class LogBookEntries
{
	//suits
	public static final String POWER_SUIT = "inventory.suits.power_suit";
	/**
	 * ENERGY_TANK, at the end of this group, also uses the suits segment, so it is grouped with
	 * the suits rather than in a category of its own.
	 */
	public static final String VARIA_SUIT = "inventory.suits.varia_suit";
	public static final String GRAVITY_SUIT = "inventory.suits.gravity_suit";
	public static final String PHAZON_SUIT = "inventory.suits.phazon_suit";
	public static final String DARK_SUIT = "inventory.suits.dark_suit";
	public static final String LIGHT_SUIT = "inventory.suits.light_suit";
	public static final String PED_SUIT = "inventory.suits.ped_suit";
	public static final String HAZARD_SUIT = "inventory.suits.hazard_suit";
	public static final String METROID_SUIT = "inventory.suits.metroid_suit";
	public static final String ENERGY_TANK = "inventory.suits.energy_tank";

	//beams
	public static final String POWER_BEAM = "inventory.beams.power_beam";
	public static final String LONG_BEAM = "inventory.beams.long_beam";
	public static final String CHARGE_BEAM = "inventory.beams.charge_beam";
	/**
	 * The 2D beam variants get their own keys, separate from the plain beams further down, so
	 * ICE_BEAM_2D and ICE_BEAM are two distinct entries even though both sit under
	 * inventory.beams.
	 */
	public static final String ICE_BEAM_2D = "inventory.beams.ice_beam_2d";
	public static final String WAVE_BEAM_2D = "inventory.beams.wave_beam_2d";
	public static final String PLASMA_BEAM_2D = "inventory.beams.plasma_beam_2d";
	public static final String WIDE_BEAM = "inventory.beams.wide_beam";
	public static final String DIFFUSION_BEAM = "inventory.beams.diffusion_beam";
	public static final String WAVE_BEAM = "inventory.beams.wave_beam";
	public static final String ICE_BEAM = "inventory.beams.ice_beam";
	public static final String PLASMA_BEAM = "inventory.beams.plasma_beam";
	public static final String DARK_BEAM = "inventory.beams.dark_beam";
	public static final String LIGHT_BEAM = "inventory.beams.light_beam";
	public static final String ANNIHILATOR_BEAM = "inventory.beams.annihilator_beam";
	/**
	 * PLASMA_BEAM_MP3 is kept apart from PLASMA_BEAM by its _mp3 suffix; the door keys below
	 * follow the same split with plasma and plasma_mp3.
	 */
	public static final String PLASMA_BEAM_MP3 = "inventory.beams.plasma_beam_mp3";
	public static final String NOVA_BEAM = "inventory.beams.nova_beam";
	public static final String BATTLEHAMMER =  "inventory.beams.battlehammer";
	public static final String IMPERIALIST = "inventory.beams.imperialist";
	public static final String JUDICATOR = "inventory.beams.judicator";
	public static final String MAGMAUL = "inventory.beams.magmaul";
	public static final String SHOCK_COIL = "inventory.beams.shock_coil";
	public static final String VOLT_DRIVER = "inventory.beams.volt_driver";
	public static final String PHAZON_BEAM = "inventory.beams.phazon_beam";
	public static final String HYPER_BEAM = "inventory.beams.hyper_beam";
	/**
	 * Both ammo expansions use the beams segment, so they are grouped with the beams rather than
	 * getting a segment of their own.
	 */
	public static final String BEAM_AMMO_EXPANSION = "inventory.beams.beam_ammo_expansion";
	public static final String UNIVERSAL_AMMO_EXPANSION = "inventory.beams.universal_ammo_expansion";

	//charge combos
	public static final String SUPER_MISSILE = "inventory.missiles.charge_combos.super_missile";
	/**
	 * Charge combo keys sit one level deeper, under inventory.missiles.charge_combos, so a prefix
	 * match on inventory.missiles also catches these seven entries along with the missile keys
	 * below.
	 */
	public static final String WAVE_BUSTER = "inventory.missiles.charge_combos.wave_buster";
	public static final String ICE_SPREADER = "inventory.missiles.charge_combos.ice_spreader";
	public static final String FLAME_THROWER = "inventory.missiles.charge_combos.flame_thrower";
	public static final String DARK_BURST = "inventory.missiles.charge_combos.dark_burst";
	public static final String SUN_BURST = "inventory.missiles.charge_combos.sun_burst";
	public static final String SONIC_BOOM = "inventory.missiles.charge_combos.sonic_boom";
	
	//missiles
	public static final String MISSILES = "inventory.missiles.missiles";
	/**
	 * The value ends in super_missiles with no _2d suffix, unlike the 2D beam keys, so the string
	 * alone does not mark this as a 2D variant. It stays distinct from SUPER_MISSILE because that
	 * key carries the extra charge_combos segment.
	 */
	public static final String SUPER_MISSILES_2D = "inventory.missiles.super_missiles";
	public static final String ICE_MISSILES = "inventory.missiles.ice_missiles";
	public static final String DIFFUSION_MISSILES = "inventory.missiles.diffusion_missiles";
	public static final String SEEKER_MISSILES = "inventory.missiles.seeker_missiles";
	public static final String STORM_MISSILES = "inventory.missiles.storm_missiles";
	public static final String HYPER_MISSILES = "inventory.missiles.hyper_missiles";
	/**
	 * MissileExpansionLogbookEntry reads its text from
	 * logbook/inventory/missiles/missile_expansion.txt, the same segments as this key.
	 */
	public static final String MISSILE_EXPANSION = "inventory.missiles.missile_expansion";

	//grapple beams
	public static final String GRAPPLE_LASSO = "inventory.grapple.grapple_lasso";
	public static final String GRAPPLE_SWING = "inventory.grapple.grapple_swing";
	public static final String GRAPPLE_VOLTAGE = "inventory.grapple.grapple_voltage";
	public static final String HYPER_GRAPPLE = "inventory.grapple.hyper_grapple";
	
	//morph ball
	public static final String MORPH_BALL = "inventory.morph_ball.morph_ball";
	public static final String MORPH_BALL_BOMBS = "inventory.morph_ball.morph_ball_bombs";
	public static final String CROSS_BOMBS = "inventory.morph_ball.cross_bombs";
	public static final String SPRING_BALL = "inventory.morph_ball.spring_ball";
	public static final String BOOST_BALL = "inventory.morph_ball.boost_ball";
	public static final String SPIDER_BALL = "inventory.morph_ball.spider_ball";
	public static final String POWER_BOMBS = "inventory.morph_ball.power_bombs";
	public static final String HYPER_BALL = "inventory.morph_ball.hyper_ball";
	/**
	 * The expansion is filed under morph_ball rather than in a category of its own, matching the
	 * morph_ball folder that PowerBombExpansionLogbookEntry reads its text from.
	 */
	public static final String POWER_BOMB_EXPANSION = "inventory.morph_ball.power_bomb_expansion";
	
	//visors
	public static final String COMBAT_VISOR = "inventory.visors.combat_visor";
	public static final String NIGHT_VISION_VISOR = "inventory.visors.night_vision_visor";
	public static final String SCAN_VISOR = "inventory.visors.scan_visor";
	public static final String THERMAL_VISOR = "inventory.visors.thermal_visor";
	public static final String X_RAY_VISOR = "inventory.visors.x_ray_visor";
	public static final String DARK_VISOR = "inventory.visors.dark_visor";
	public static final String ECHO_VISOR = "inventory.visors.echo_visor";
	public static final String COMMAND_VISOR = "inventory.visors.command_visor";
	
	//misc
	public static final String POWER_GRIP = "inventory.misc.power_grip";
	public static final String SPIDER_MAGNET = "inventory.misc.spider_magnet";
	public static final String SPEED_BOOSTER = "inventory.misc.speed_booster";
	public static final String HIGH_JUMP_BOOTS = "inventory.misc.high_jump_boots";
	public static final String SPIN_BOOST = "inventory.misc.spin_boost";
	public static final String SPACE_JUMP = "inventory.misc.space_jump";
	/**
	 * ScrewAttackLogbookEntry reads its texts from the logbook/inventory/misc folder, so this key
	 * and those file paths share the misc segment.
	 */
	public static final String SCREW_ATTACK = "inventory.misc.screw_attack";
	public static final String GRAVITY_BOOST = "inventory.misc.gravity_boost";
	
	//aeion
	public static final String SCAN_PULSE = "inventory.aeion.pulse_radar";
	public static final String LIGHTNING_ARMOR = "inventory.aeion.lightning_armor";
	public static final String BEAM_BURST = "inventory.aeion.beam_burst";
	public static final String PHASE_DRIFT = "inventory.aeion.phase_drift";
	public static final String PHANTOM_CLOAK = "inventory.aeion.phantom_cloak";
	public static final String FLASH_SHIFT = "inventory.aeion.flash_shift";
	/**
	 * This holds exactly the same string as SCAN_PULSE, the first constant of this group, so the
	 * two constants compare equal and name one entry, not two.
	 */
	public static final String PULSE_RADAR = "inventory.aeion.pulse_radar";
	public static final String AEION_TANK = "inventory.aeion.aeion_tank";


	//passive mobs
	public static final String COW = "research.creatures.overworld.passive.cow";
	/**
	 * Creature keys follow research.creatures.<dimension>.<disposition>.<mob>. The dimension
	 * segment is overworld, nether or end, and the disposition is passive, neutral or hostile.
	 * Only the overworld has a passive group, so a prefix such as
	 * research.creatures.nether.passive matches nothing here.
	 */
	public static final String MOOSHROOM = "research.creatures.overworld.passive.mooshroom";
	public static final String CHICKEN = "research.creatures.overworld.passive.chicken";
	public static final String PIG = "research.creatures.overworld.passive.pig";
	public static final String SHEEP = "research.creatures.overworld.passive.sheep";
	public static final String RABBIT = "research.creatures.overworld.passive.rabbit";
	public static final String HORSE = "research.creatures.overworld.passive.horse";
	public static final String SKELETON_HORSE = "research.creatures.overworld.passive.skeleton_horse";
	public static final String DONKEY = "research.creatures.overworld.passive.donkey";
	public static final String MULE = "research.creatures.overworld.passive.mule";
	public static final String OCELOT = "research.creatures.overworld.passive.ocelot";
	public static final String CAT = "research.creatures.overworld.passive.cat";
	public static final String PARROT = "research.creatures.overworld.passive.parrot";
	public static final String BAT = "research.creatures.overworld.passive.bat";
	public static final String SQUID = "research.creatures.overworld.passive.squid";

	//neutral overworld mobs
	public static final String WOLF = "research.creatures.overworld.neutral.wolf";
	public static final String LLAMA = "research.creatures.overworld.neutral.llama";
	public static final String POLAR_BEAR = "research.creatures.overworld.neutral.polar_bear";
	public static final String IRON_GOLEM = "research.creatures.overworld.neutral.iron_golem";
	public static final String SNOW_GOLEM = "research.creatures.overworld.neutral.snow_golem";
	/**
	 * SPIDER and CAVE_SPIDER are keyed as neutral, so a lookup by the hostile prefix does not
	 * return them.
	 */
	public static final String SPIDER = "research.creatures.overworld.neutral.spider";
	public static final String CAVE_SPIDER = "research.creatures.overworld.neutral.cave_spider";

	//hostile overworld mobs
	public static final String ZOMBIE = "research.creatures.overworld.hostile.zombie";
	public static final String ZOMBIE_VILLAGER = "research.creatures.overworld.hostile.zombie_villager";
	public static final String HUSK = "research.creatures.overworld.hostile.husk";
	public static final String SKELETON = "research.creatures.overworld.hostile.skeleton";
	public static final String STRAY = "research.creatures.overworld.hostile.stray";
	public static final String CREEPER = "research.creatures.overworld.hostile.creeper";
	public static final String SLIME = "research.creatures.overworld.hostile.slime";
	public static final String WITCH = "research.creatures.overworld.hostile.witch";
	public static final String SILVERFISH = "research.creatures.overworld.hostile.silverfish";
	public static final String VINDICATOR = "research.creatures.overworld.hostile.vindicator";
	public static final String EVOKER = "research.creatures.overworld.hostile.evoker";
	public static final String VEX = "research.creatures.overworld.hostile.vex";
	public static final String GUARDIAN = "research.creatures.overworld.hostile.guardian";
	public static final String ELDER_GUARDIAN = "research.creatures.overworld.hostile.elder_guardian";
	/**
	 * KILLER_RABBIT has its own hostile key, separate from the passive RABBIT, so the two rabbit
	 * variants are distinct entries in different groups.
	 */
	public static final String KILLER_RABBIT = "research.creatures.overworld.hostile.killer_rabbit";

	//neutral nether mobs
	public static final String ZOMBIE_PIGMAN = "research.creatures.nether.neutral.zombie_pigman";

	//hostile nether mobs
	public static final String BLAZE = "research.creatures.nether.hostile.blaze";
	/**
	 * The nether has one neutral key, ZOMBIE_PIGMAN, and the hostile keys from here on, WITHER
	 * among them.
	 */
	public static final String MAGMA_CUBE = "research.creatures.nether.hostile.magma_cube";
	public static final String WITHER_SKELETON = "research.creatures.nether.hostile.wither_skeleton";
	public static final String WITHER = "research.creatures.nether.hostile.wither";

	//neutral end mobs
	public static final String ENDERMAN = "research.creatures.end.neutral.enderman";

	//hostile end mobs
	public static final String SHULKER = "research.creatures.end.hostile.shulker";
	/**
	 * Like the nether, the end has one neutral key, ENDERMAN, and hostile keys for the rest.
	 */
	public static final String ENDER_DRAGON = "research.creatures.end.hostile.ender_dragon";
	
	//vehicles
	public static final String GUNSHIP = "research.vehicles.gunship";
	
	//doors
	public static final String TALLON_IV_NORMAL_DOOR = "research.mechanisms.doors.tallon_iv.normal";
	/**
	 * Door keys follow research.mechanisms.doors.<region>.<type>. The three regions (tallon_iv,
	 * aether, elysia) each carry the same 21 type suffixes in the same order, from normal through
	 * powerbomb. A type added to only one region has no counterpart in the other two.
	 */
	public static final String TALLON_IV_WAVE_DOOR = "research.mechanisms.doors.tallon_iv.wave";
	public static final String TALLON_IV_ICE_DOOR = "research.mechanisms.doors.tallon_iv.ice";
	public static final String TALLON_IV_PLASMA_DOOR = "research.mechanisms.doors.tallon_iv.plasma";
	public static final String TALLON_IV_DARK_DOOR = "research.mechanisms.doors.tallon_iv.dark";
	public static final String TALLON_IV_LIGHT_DOOR = "research.mechanisms.doors.tallon_iv.light";
	public static final String TALLON_IV_ANNIHILATOR_DOOR = "research.mechanisms.doors.tallon_iv.annihilator";
	public static final String TALLON_IV_PLASMA_MP3_DOOR = "research.mechanisms.doors.tallon_iv.plasma_mp3";
	public static final String TALLON_IV_NOVA_DOOR = "research.mechanisms.doors.tallon_iv.nova";
	public static final String TALLON_IV_VOLT_DRIVER_DOOR = "research.mechanisms.doors.tallon_iv.volt_driver";
	public static final String TALLON_IV_BATTLEHAMMER_DOOR =  "research.mechanisms.doors.tallon_iv.battlehammer";
	public static final String TALLON_IV_IMPERIALIST_DOOR =  "research.mechanisms.doors.tallon_iv.imperialist";
	public static final String TALLON_IV_JUDICATOR_DOOR =  "research.mechanisms.doors.tallon_iv.judicator";
	public static final String TALLON_IV_MAGMAUL_DOOR =  "research.mechanisms.doors.tallon_iv.magmaul";
	public static final String TALLON_IV_SHOCK_COIL_DOOR = "research.mechanisms.doors.tallon_iv.shock_coil";
	/**
	 * The locked and unpowered types sit among the weapon door types and use the same key shape;
	 * their suffix names a state rather than a weapon.
	 */
	public static final String TALLON_IV_LOCKED_DOOR =  "research.mechanisms.doors.tallon_iv.locked";
	public static final String TALLON_IV_UNPOWERED_DOOR =  "research.mechanisms.doors.tallon_iv.unpowered";
	/**
	 * Hatches share the doors segment and drop the word hatch from the key, so
	 * TALLON_IV_MISSILE_HATCH ends in tallon_iv.missile.
	 */
	public static final String TALLON_IV_MISSILE_HATCH = "research.mechanisms.doors.tallon_iv.missile";
	public static final String TALLON_IV_ICE_MISSILE_HATCH = "research.mechanisms.doors.tallon_iv.ice_missile";
	public static final String TALLON_IV_SUPER_MISSILE_HATCH = "research.mechanisms.doors.tallon_iv.super_missile";
	/**
	 * Here powerbomb is one word, while the morph ball key for the weapon itself is power_bombs,
	 * so the two tails do not match as plain strings.
	 */
	public static final String TALLON_IV_POWERBOMB_HATCH = "research.mechanisms.doors.tallon_iv.powerbomb";
	
	/**
	 * The aether block repeats the Tallon IV suffix list one-for-one with only the region segment
	 * changed, so, for example, AETHER_NOVA_DOOR ends in aether.nova.
	 */
	public static final String AETHER_NORMAL_DOOR = "research.mechanisms.doors.aether.normal";
	public static final String AETHER_WAVE_DOOR = "research.mechanisms.doors.aether.wave";
	public static final String AETHER_ICE_DOOR = "research.mechanisms.doors.aether.ice";
	public static final String AETHER_PLASMA_DOOR = "research.mechanisms.doors.aether.plasma";
	public static final String AETHER_DARK_DOOR = "research.mechanisms.doors.aether.dark";
	public static final String AETHER_LIGHT_DOOR = "research.mechanisms.doors.aether.light";
	public static final String AETHER_ANNIHILATOR_DOOR = "research.mechanisms.doors.aether.annihilator";
	public static final String AETHER_PLASMA_MP3_DOOR = "research.mechanisms.doors.aether.plasma_mp3";
	public static final String AETHER_NOVA_DOOR = "research.mechanisms.doors.aether.nova";
	public static final String AETHER_VOLT_DRIVER_DOOR = "research.mechanisms.doors.aether.volt_driver";
	public static final String AETHER_BATTLEHAMMER_DOOR =  "research.mechanisms.doors.aether.battlehammer";
	public static final String AETHER_IMPERIALIST_DOOR =  "research.mechanisms.doors.aether.imperialist";
	public static final String AETHER_JUDICATOR_DOOR =  "research.mechanisms.doors.aether.judicator";
	public static final String AETHER_MAGMAUL_DOOR =  "research.mechanisms.doors.aether.magmaul";
	public static final String AETHER_SHOCK_COIL_DOOR = "research.mechanisms.doors.aether.shock_coil";
	public static final String AETHER_LOCKED_DOOR =  "research.mechanisms.doors.aether.locked";
	public static final String AETHER_UNPOWERED_DOOR =  "research.mechanisms.doors.aether.unpowered";
	public static final String AETHER_MISSILE_HATCH = "research.mechanisms.doors.aether.missile";
	public static final String AETHER_ICE_MISSILE_HATCH = "research.mechanisms.doors.aether.ice_missile";
	public static final String AETHER_SUPER_MISSILE_HATCH = "research.mechanisms.doors.aether.super_missile";
	public static final String AETHER_POWERBOMB_HATCH = "research.mechanisms.doors.aether.powerbomb";
	
	/**
	 * The elysia block mirrors the other two regions in the same way, ending with the same
	 * powerbomb hatch suffix.
	 */
	public static final String ELYSIA_NORMAL_DOOR = "research.mechanisms.doors.elysia.normal";
	public static final String ELYSIA_WAVE_DOOR = "research.mechanisms.doors.elysia.wave";
	public static final String ELYSIA_ICE_DOOR = "research.mechanisms.doors.elysia.ice";
	public static final String ELYSIA_PLASMA_DOOR = "research.mechanisms.doors.elysia.plasma";
	public static final String ELYSIA_DARK_DOOR = "research.mechanisms.doors.elysia.dark";
	public static final String ELYSIA_LIGHT_DOOR = "research.mechanisms.doors.elysia.light";
	public static final String ELYSIA_ANNIHILATOR_DOOR = "research.mechanisms.doors.elysia.annihilator";
	public static final String ELYSIA_PLASMA_MP3_DOOR = "research.mechanisms.doors.elysia.plasma_mp3";
	public static final String ELYSIA_NOVA_DOOR = "research.mechanisms.doors.elysia.nova";
	public static final String ELYSIA_VOLT_DRIVER_DOOR = "research.mechanisms.doors.elysia.volt_driver";
	public static final String ELYSIA_BATTLEHAMMER_DOOR =  "research.mechanisms.doors.elysia.battlehammer";
	public static final String ELYSIA_IMPERIALIST_DOOR =  "research.mechanisms.doors.elysia.imperialist";
	public static final String ELYSIA_JUDICATOR_DOOR =  "research.mechanisms.doors.elysia.judicator";
	public static final String ELYSIA_MAGMAUL_DOOR =  "research.mechanisms.doors.elysia.magmaul";
	public static final String ELYSIA_SHOCK_COIL_DOOR = "research.mechanisms.doors.elysia.shock_coil";
	public static final String ELYSIA_LOCKED_DOOR =  "research.mechanisms.doors.elysia.locked";
	public static final String ELYSIA_UNPOWERED_DOOR =  "research.mechanisms.doors.elysia.unpowered";
	public static final String ELYSIA_MISSILE_HATCH = "research.mechanisms.doors.elysia.missile";
	public static final String ELYSIA_ICE_MISSILE_HATCH = "research.mechanisms.doors.elysia.ice_missile";
	public static final String ELYSIA_SUPER_MISSILE_HATCH = "research.mechanisms.doors.elysia.super_missile";
	public static final String ELYSIA_POWERBOMB_HATCH = "research.mechanisms.doors.elysia.powerbomb";
}
