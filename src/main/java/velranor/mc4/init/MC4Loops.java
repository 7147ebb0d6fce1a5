/*
 * Maps each named sound to a location in the mc4 namespace. Each constant passes one dotted path
 * string through a chain of three private constructors. The one-string form supplies the
 * namespace, the two-string form builds a ResourceLocation, and the last form stores it in the
 * public final field sound. Java creates every constant, and so every location, once, when the
 * enum class is first initialized; after that, all readers share those objects.
 */
package velranor.mc4.init;

import net.minecraft.util.ResourceLocation;

public enum MC4Loops
{
	/**
	 * Declaration order sets ordinal() and the order of values(), so inserting a constant here
	 * shifts the ordinal of every constant after it. Adding new entries just before the closing
	 * semicolon leaves existing ordinals unchanged.
	 */
	POWER_CHARGE("charge.power"),
	WAVE_CHARGE("charge.wave"),
	ICE_CHARGE("charge.ice"),
	PLASMA_CHARGE("charge.plasma"),
	DARK_CHARGE("charge.dark"),
	LIGHT_CHARGE("charge.light"),
	ANNIHILATOR_CHARGE("charge.annihilator"),
	PLASMA_MP3_CHARGE("charge.plasmamp3"),
	NOVA_CHARGE("charge.nova"),
	HYPER_CHARGE("charge.hyper"),
	VOLT_DRIVER_CHARGE("charge.volt_driver"),
	JUDICATOR_CHARGE("charge.judicator"),
	MAGMAUL_CHARGE("charge.magmaul"),
	SEEKER_CHARGE("charge.seeker"),
	DIFFUSION_CHARGE("charge.diffusion"),
	/**
	 * The three shock coil stages are separate constants with separate paths; nothing in this enum
	 * ties one stage to the next or orders them beyond their declaration order.
	 */
	SHOCK_COIL_STAGE_1("shock_coil.stage_1"),
	SHOCK_COIL_STAGE_2("shock_coil.stage_2"),
	SHOCK_COIL_STAGE_3("shock_coil.stage_3"),
	WAVE_COMBO("combo.wave"),
	PLASMA_COMBO("combo.plasma"),
	
	/**
	 * Blank lines split the constants into groups that follow the leading segments of their paths,
	 * such as mp1.boss. The grouping is only layout; the enum does not read or check the segments.
	 */
	VS_FLAAGHRA("mp1.boss.flaaghra"),
	VS_HIVE_TOTEM("mp1.boss.hive_totem"),
	VS_INCINERATOR_DRONE("mp1.boss.incinerator_drone"),
	META_RIDLEY_DEFEATED("mp1.boss.meta_ridley.defeated"),
	MP1_VS_META_RIDLEY("mp1.boss.meta_ridley.main"),
	VS_METROID_PRIME_CORE("mp1.boss.metroid_prime.core"),
	VS_METROID_PRIME("mp1.boss.metroid_prime.main"),
	VS_OMEGA_PIRATE("mp1.boss.omega_pirate"),
	VS_PARASITE_QUEEN("mp1.boss.parasite_queen"),
	VS_THARDUS("mp1.boss.thardus"),
	
	CHOZO_TEMPLE("mp1.chozo_ruins.chozo_temple"),
	CHOZO_RUINS_EAST("mp1.chozo_ruins.east_area"),
	CHOZO_RUINS_INTRO("mp1.chozo_ruins.intro"),
	CHOZO_RUINS("mp1.chozo_ruins.main"),
	CHOZO_RUINS_PRE_MISSILES("mp1.chozo_ruins.pre_missiles"),
	CHOZO_RUINS_PRE_MORPH_BALL("mp1.chozo_ruins.pre_morph_ball"),
	
	CRASHED_FRIGATE_ENTRACE("mp1.crashed_frigate.entrance"),
	CRASHED_FRIGATE("mp1.crashed_frigate.main"),
	MP1_ENDING_FULL("mp1.ending.full"),
	MP1_ENDING_SHORT("mp1.ending.short"),
	IMPACT_CRATER("mp1.impact_crater.main"),
	MAGMOOR_CAVERNS_ENTRANCE("mp1.magmoor_caverns.entrance"),
	MAGMOOR_CAVERNS("mp1.magmoor_caverns.main"),
	
	MP1_ELEVATOR("mp1.misc.elevator"),
	MP1_ESCAPE("mp1.misc.escape"),
	MISSILE_STATION("mp1.misc.missile_recharge"),
	MP1_PUZZLE("mp1.misc.puzzle"),
	MP1_SAVE_STATION("mp1.misc.save_station"),
	MP1_SHORT_BATTLE("mp1.misc.short_battle"),
	MP1_SHORT_BATTLE_2("mp1.misc.short_battle_2"),
	
	PHAZON_MINES_DARK("mp1.phazon_mines.dark"),
	PHAZON_MINES_ENTRANCE("mp1.phazon_mines.entrance"),
	PHAZON_MINES("mp1.phazon_mines.main"),
	
	PHENDRANA_DRIFTS_EDGE("mp1.phendrana_drifts.deep_phendrana"),
	ICE_CHAPEL("mp1.phendrana_drifts.ice_chapel"),
	SPACE_PIRATE_LAB("mp1.phendrana_drifts.lab_gate"),
	PHENDRANA_DRIFTS("mp1.phendrana_drifts.main"),
	PHENDRANA_DRIFTS_PUZZLE("mp1.phendrana_drifts.puzzle"),
	
	FRIGATE_ORPHEON_EXTERIOR("mp1.pirate_frigate.exterior"),
	FRIGATE_ORPHEON_INTERIOR("mp1.pirate_frigate.interior"),
	
	MP1_VS_PIRATES("mp1.pirates.battle"),
	MP1_VS_PIRATES_NOINTRO("mp1.pirates.battle_nointro"),
	MP1_PIRATES_DEFEATED("mp1.pirates.defeated"),
	
	MP1_BOOTUP("mp1.screen.bootup"),
	MP1_CREDITS("mp1.screen.credits"),
	MP1_MENU("mp1.screen.menu"),
	
	ARTIFACT_TEMPLE("mp1.tallon_overworld.artifact_temple"),
	TALLON_OVERWORLD("mp1.tallon_overworld.main"),
	TALLON_OVERWORLD_PRE_SPIDERBALL("mp1.tallon_overworld.pre_spiderball"),
	
	/**
	 * The mp2 group begins here. Its paths follow the same dotted layout, and each still gets the
	 * mc4 namespace from the one-string constructor.
	 */
	AGON_WASTES("mp2.agon_wastes.main"),
	
	VS_AMORBIS("mp2.boss.amorbis"),
	VS_CHYKKA_ADULT("mp2.boss.chykka.adult"),
	VS_CHYKKA_LARVA("mp2.boss.chykka.larva"),
	DARK_SAMUS_NEAR("mp2.boss.dark_samus.ambient"),
	MP2_DARK_SAMUS_APPEARS("mp2.boss.dark_samus.appears"),
	MP2_VS_DARK_SAMUS("mp2.boss.dark_samus.main"),
	VS_EMPEROR_ING_1("mp2.boss.emperor_ing.phase_1"),
	VS_EMPEROR_ING_2("mp2.boss.emperor_ing.phase_2"),
	VS_GUARDIAN_ING("mp2.boss.guardian_ing"),
	VS_QUADRAXIS("mp2.boss.quadraxis"),
	
	DARK_AGON_WASTES("mp2.dark_agon_wastes.main"),
	DARK_TORVUS_CATACOMBS("mp2.dark_torvus_bog.catacombs"),
	DARK_TORVUS_BOG("mp2.dark_torvus_bog.main"),
	
	MP2_ENDING_1("mp2.ending.part_1"),
	MP2_ENDING_2("mp2.ending.part_2"),
	MP2_ENDING_2B("mp2.ending.part_2b"),
	MP2_ENDING_3("mp2.ending.part_3"),
	
	VS_ING("mp2.ing.vs_ing"),
	ING_HIVE("mp2.ing_hive.main"),
	DARK_ENERGY_CONTROLLER("mp2.luminoth.dark_energy_controller"),
	ENERGY_CONTROLLER("mp2.luminoth.energy_controller"),
	ENERGY_TRANSFER("mp2.luminoth.energy_transfer"),
	LUMINOTH_HOLOGRAM("mp2.luminoth.hologram"),
	UMOS("mp2.luminoth.umos"),
	
	MP2_BOSS_DEFEATED("mp2.misc.boss_defeated"),
	VS_DARK_TROOPER("mp2.misc.dark_troopers"),
	MP2_ELEVATOR("mp2.misc.elevator"),
	MP2_ESCAPE("mp2.misc.escape"),
	LUMINOTH_GATE_UNLOCKED("mp2.misc.gate_unlocked"),
	MP2_PUZZLE("mp2.misc.puzzle"),
	MP2_SAVE_STATION("mp2.misc.save_station"),
	
	MP2_PIRATES_NEAR("mp2.pirates.ambience"),
	MP2_PIRATES_APPEAR("mp2.pirates.appear"),
	MP2_VS_PIRATES("mp2.pirates.battle"),
	
	SANCTUARY_FORTESS_UPPER("mp2.sanctuary_fortress.level_3"),
	SANCTUARY_FORTESS("mp2.sanctuary_fortress.main"),
	
	MP2_BOOTUP("mp2.screen.bootup"),
	MP2_CREDITS("mp2.screen.credits"),
	MP2_MENU("mp2.screen.menu"),
	
	SKY_TEMPLE_GROUNDS("mp2.sky_temple_grounds.main"),
	
	GREAT_TEMPLE("mp2.temple_grounds.great_temple"),
	HALL_OF_HONORED_DEAD("mp2.temple_grounds.hall_of_honored_dead"),
	INDUSTRIAL_SITE("mp2.temple_grounds.industrial_site"),
	TEMPLE_GROUNDS("mp2.temple_grounds.main"),
	SPLINTER_HIVE_ENTRANCE("mp2.temple_grounds.splinter_hive.entrance"),
	SPLINTER_HIVE_LANDING_SITE("mp2.temple_grounds.splinter_hive.landing_site"),
	SPLINTER_HIVE("mp2.temple_grounds.splinter_hive.main"),
	
	TORVUS_CATACOMBS("mp2.torvus_bog.catacombs"),
	TORVUS_BOG_ENTRANCE("mp2.torvus_bog.entrance"),
	TORVUS_BOG("mp2.torvus_bog.main"),
	
	/**
	 * The mp3 group begins here. The path text is handed to ResourceLocation unchanged, so a typo
	 * in a path is not caught in this enum.
	 */
	VS_AU_313("mp3.boss.au_313"),
	VS_AU_313_B("mp3.boss.au_313_b"),
	VS_BERZERKER_LORD("mp3.boss.berzerker_lord"),
	MP3_VS_DARK_SAMUS("mp3.boss.dark_samus"),
	VS_GANDRAYDA("mp3.boss.gandrayda"),
	VS_GHOR("mp3.boss.ghor"),
	VS_HELIOS("mp3.boss.helios"),
	MP3_VS_META_RIDLEY("mp3.boss.helios"),
	VS_MOGENAR("mp3.boss.mogenar"),
	VS_OMEGA_RIDLEY("mp3.boss.omega_ridley"),
	VS_RUNDAS("mp3.boss.rundas"),
	VS_STEAMBOT("mp3.boss.steambot"),
	
	BRYYO_CLIFFS("mp3.bryyo.cliffs"),
	BRYYO_FIRE("mp3.bryyo.fire"),
	BRYYO_ICE("mp3.bryyo.ice"),
	BRYYO_JUNGLE("mp3.bryyo.jungle"),
	
	SKYTOWN("mp3.elysia.skytown"),
	XENORESEARCH("mp3.elysia.xenoresearch"),
	
	MP3_ENDING("mp3.ending.part_1"),
	
	GF_BATTLE_THEME("mp3.galactic_federation.battle_theme"),
	GFS_OLYMPUS("mp3.galactic_federation.gfs_olympus"),
	GFS_VALHALLA("mp3.galactic_federation.gfs_valhalla"),
	GFS_VALHALLA_DEPTHS("mp3.galactic_federation.gfs_valhalla_depths"),
	GALACTIC_FEDERATION_THEME("mp3.galactic_federation.theme"),
	
	ADMIRAL_DANE("mp3.misc.admiral_dane"),
	AURORA_UNIT("mp3.misc.aurora_unit"),
	COCKPIT("mp3.misc.cockpit"),
	CRISIS("mp3.misc.crisis"),
	MP3_DARK_SAMUS_APPEARS("mp3.misc.crisis"),
	VS_DEFENSE_DRONE("mp3.misc.defense_drone"),
	DISQUIET("mp3.misc.disquiet"),
	GANDRAYDA_THEME("mp3.misc.gandrayda"),
	ITEM_ROOM("mp3.misc.item_room"),
	VS_METROID("mp3.misc.metroids"),
	PHAZON_ROOM("mp3.misc.phazon"),
	MP3_VS_PIRATES("mp3.misc.pirate"),
	VS_PIRATE_LARGE_FORCE("mp3.misc.pirate_large_force"),
	RUNDAS_THEME("mp3.misc.rundas"),
	MP3_SAVE_STATION("mp3.misc.save_station"),
	MP3_SMALL_BOSS("mp3.misc.small_boss"),
	OUTER_SPACE("mp3.misc.space"),
	TENSION("mp3.misc.tension"),
	VS_REPTILICUS("mp3.misc.vs_reptilicus"),
	
	GENERATOR_ROOM("mp3.norion.generator"),
	NORION("mp3.norion.main"),
	
	PHAAZE("mp3.phaaze.main"),
	
	PIRATE_HOMEWORLD("mp3.pirate_homeworld.main"),
	
	MP3_CREDITS("mp3.screen.credits"),
	MP3_TITLE("mp3.screen.title"),
	
	LEVIATHAN_SEED_DESTROYED("mp3.seed.destroyed"),
	LEVIATHAN_SEED("mp3.seed.main"),
	
	/**
	 * This is the last constant. Its trailing comma is legal Java, so a new entry can be appended
	 * below it without editing this line.
	 */
	MPT_TITLE("mpt.screen.title"),
	
	/**
	 * The lone semicolon ends the constant list and is required because fields and constructors
	 * follow.
	 */
	;
	/**
	 * Written only by the ResourceLocation constructor, which every other constructor reaches.
	 * Because each constant shown builds its value with new ResourceLocation, the field is never
	 * null for them. Being final, it can be read directly and cannot be reassigned after class
	 * initialization.
	 */
	public final ResourceLocation sound;
	
	/**
	 * Every constant shown uses this form. It fixes the namespace to "mc4"; for example,
	 * POWER_CHARGE("charge.power") ends up holding the location mc4:charge.power.
	 */
	private MC4Loops(String sound)
	{
		this("mc4", sound);
	}
	
	/**
	 * Allows a namespace other than mc4, though no constant here calls it directly. It joins the
	 * namespace and path into one ResourceLocation before delegating further.
	 */
	private MC4Loops(String modID, String sound)
	{
		this(new ResourceLocation(modID, sound));
	}
	
	/**
	 * End of the constructor chain and the only assignment to sound. Enum constructors are
	 * implicitly private, so the declared constants are the only instances that can ever exist.
	 */
	private MC4Loops(ResourceLocation sound)
	{
		this.sound = sound;
	}
}
