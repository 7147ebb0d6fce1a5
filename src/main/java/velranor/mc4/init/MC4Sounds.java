/*
 * Declares the sound effects of the mc4 namespace as enum constants, each of which builds its own
 * SoundEvent when the enum class is first initialized. The constructor turns a constant's string
 * into a ResourceLocation under the "mc4" namespace and uses that same location both as the
 * event's sound id and as its registry name. The static register method walks all constants in
 * declaration order and hands each prebuilt event to a Forge SoundEvent registry, so the events
 * reach that registry only when register is called.
 */
package velranor.mc4.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.IForgeRegistry;

public enum MC4Sounds
{
	//beams
	BOMB("bomb"),
	POWERBOMB("powerbomb"),
	/**
	 * Dots in these strings stay part of the path: MISSILE_FIRE ends up as the location
	 * mc4:missile.fire, which is also the key the client looks for in the mod's sounds.json.
	 */
	MISSILE_FIRE("missile.fire"),
	MISSILE_FIRE_DIFFUSION("missile.fire_diffusion"),
	MISSILE_IMPACT("missile.impact"),
	MISSILE_IMPACT_DIFFUSION("missile.impact_diffusion"),
	THERONIAN_BOMB("theronianbomb"),
	POWER_BEAM("power.beam"),
	POWER_IMPACT("power.impact"),
	POWER_CHARGESHOT("power.chargeshot"),
	POWER_CHARGEDIMPACT("power.chargedimpact"),
	POWER_COMBO("power.combo"),
	POWER_COMBOIMPACT("power.comboimpact"),
	WAVE_BEAM("wave.beam"),
	WAVE_IMPACT("wave.impact"),
	WAVE_CHARGESHOT("wave.chargeshot"),
	WAVE_CHARGEDIMPACT("wave.chargedimpact"),
	WAVE_COMBOIMPACT("wave.comboimpact"),
	ICE_BEAM("ice.beam"),
	ICE_IMPACT("ice.impact"),
	ICE_CHARGESHOT("ice.chargeshot"),
	ICE_CHARGEDIMPACT("ice.chargedimpact"),
	ICE_COMBO("ice.combo"),
	ICE_COMBOIMPACT("ice.comboimpact"),
	PLASMA_BEAM("plasma.beam"),
	PLASMA_IMPACT("plasma.impact"),
	PLASMA_CHARGESHOT("plasma.chargeshot"),
	PLASMA_CHARGEDIMPACT("plasma.chargedimpact"),
	PLASMA_COMBOIMPACT("plasma.comboimpact"),
	DARK_BEAM("dark.beam"),
	DARK_IMPACT("dark.impact"),
	DARK_CHARGESHOT("dark.chargeshot"),
	DARK_CHARGEDIMPACT("dark.chargedimpact"),
	DARK_COMBO("dark.combo"),
	DARK_COMBOIMPACT("dark.comboimpact"),
	LIGHT_BEAM("light.beam"),
	LIGHT_IMPACT("light.impact"),
	LIGHT_CHARGESHOT("light.chargeshot"),
	LIGHT_CHARGEDIMPACT("light.chargedimpact"),
	LIGHT_COMBO("light.combo"),
	LIGHT_COMBOIMPACT("light.comboimpact"),
	ANNIHILATOR_BEAM("annihilator.beam"),
	ANNIHILATOR_IMPACT("annihilator.impact"),
	ANNIHILATOR_CHARGESHOT("annihilator.chargeshot"),
	ANNIHILATOR_CHARGEDIMPACT("annihilator.chargedimpact"),
	ANNIHILATOR_COMBO("annihilator.combo"),
	ANNIHILATOR_COMBOIMPACT("annihilator.comboimpact"),
	//new beams
	PLASMA_MP3_BEAM("plasmamp3.beam"),
	/**
	 * A constant added to this list only needs its string here; because register reads values(),
	 * it is registered without a separate line.
	 */
	PLASMA_MP3_IMPACT("plasmamp3.impact"),
	PLASMA_MP3_CHARGESHOT("plasmamp3.chargeshot"),
	PLASMA_MP3_CHARGEDIMPACT("plasmamp3.chargedimpact"),
	PLASMA_MP3_COMBO("plasmamp3.combo"),
	PLASMA_MP3_COMBOIMPACT("plasmamp3.comboimpact"),
	NOVA_BEAM("nova.beam"),
	NOVA_IMPACT("nova.impact"),
	NOVA_CHARGESHOT("nova.chargeshot"),
	NOVA_CHARGEDIMPACT("nova.chargedimpact"),
	NOVA_COMBO("nova.combo"),
	NOVA_COMBOIMPACT("nova.comboimpact"),
	/**
	 * Underscores and dots may be mixed in one path, as in mc4:volt_driver.beam; this code passes
	 * the string to ResourceLocation without changing it.
	 */
	VOLT_DRIVER_BEAM("volt_driver.beam"),
	VOLT_DRIVER_IMPACT("volt_driver.impact"),
	VOLT_DRIVER_CHARGESHOT("volt_driver.chargeshot"),
	VOLT_DRIVER_CHARGEDIMPACT("volt_driver.chargedimpact"),
	BATTLEHAMMER_BEAM("battlehammer.beam"),
	BATTLEHAMMER_IMPACT("battlehammer.impact"),
	IMPERIALIST_BEAM("imperialist.beam"),
	JUDICATOR_BEAM("judicator.beam"),
	JUDICATOR_REFLECT("judicator.reflect"),
	JUDICATOR_IMPACT("judicator.impact"),
	JUDICATOR_CHARGESHOT("judicator.chargeshot"),
	JUDICATOR_CHARGEDIMPACT("judicator.chargedimpact"),
	MAGMAUL_BEAM("magmaul.beam"),
	MAGMAUL_IMPACT("magmaul.impact"),
	MAGMAUL_CHARGESHOT("magmaul.chargeshot"),
	MAGMAUL_CHARGEDIMPACT("magmaul.chargedimpact"),

	//aeion stuff
	SCAN_PULSE_CHARGE("aeion.pulse_radar.charge"),
	/**
	 * Deeper nesting is just a longer path, for example mc4:aeion.pulse_radar.found.
	 */
	SCAN_PULSE_FOUND("aeion.pulse_radar.found"),
	SCAN_PULSE_NOT_FOUND("aeion.pulse_radar.not_found"),

	//misc stuff
	SWITCH_BEAM("switchbeam"),
	SWITCH_VISOR("switchvisor"),
	SWITCH_VISOR_2("switchvisor2"),
	SCAN_VISOR("visors.scan"),
	THERMAL_VISOR("visors.thermal"),
	XRAY_VISOR("visors.xray"),
	DARK_VISOR("visors.dark"),
	ECHO_VISOR("visors.echo"),
	COMMAND_VISOR("visors.command"),
	PLAYER_DEATH("playerdeath"),

	//hypermode stuff
	HYPERMODE_REQUEST("hyper.request"),
	HYPERMODE_ACTIVATE("hyper.activate"),
	HYPERMODE_DEACTIVATE("hyper.deactivate"),
	HYPER_MISSILE("hyper.missilefire"),
	HYPER_BEAM("hyper.fire"),

	//doors
	DOOR_TALLON_IV_OPEN("door.tallon_iv.open"),
	DOOR_TALLON_IV_CLOSE("door.tallon_iv.close"),

	/**
	 * The door groups do not all have the same set of sounds: only this group and the next one
	 * carry a lock entry.
	 */
	DOOR_AETHER_OPEN("door.aether.open"),
	DOOR_AETHER_CLOSE("door.aether.close"),
	DOOR_AETHER_LOCK("door.aether.lock"),

	DOOR_ELYSIA_OPEN("door.elysia.open"),
	DOOR_ELYSIA_CLOSE("door.elysia.close"),
	DOOR_ELYSIA_LOCK("door.elysia.lock"),

	//UI
	GUI_OPEN("ui.gui_open"),
	GUI_CLOSE("ui.gui_close"),
	SCREENSHOT("ui.screenshot"),
	HAZARD_ALERT("ui.hazardalert"),
	LOW_HEALTH_ALERT("ui.lowhealthalert"),
	PHANTOM_CLOAK_ALERT("ui.phantomcloakalert"),

	//jingles
	SAMUS_FANFARE("jingle.appear"),
	SAMUS_FANFARE_MP1("jingle.appear_mp1"),
	SAMUS_FANFARE_MP2("jingle.appear_mp2"),
	SAMUS_FANFARE_MP3("jingle.appear_mp3"),
	ITEM_ACQUIRED("jingle.item"),
	ITEM_ACQUIRED_MP1("jingle.item_mp1"),
	ITEM_ACQUIRED_MP2("jingle.item_mp2"),
	ITEM_ACQUIRED_MP3("jingle.item_mp3"),
	ITEM_ACQUIRED_SHORT("jingle.item_short"),
	ITEM_ACQUIRED_SHORT_MP1("jingle.item_short_mp1"),
	ITEM_ACQUIRED_SHORT_MP2("jingle.item_short_mp2"),
	ITEM_ACQUIRED_SHORT_MP3("jingle.item_short_mp3"),
	EVENT("jingle.event"),
	EVENT_MP1("jingle.event_mp1"),
	EVENT_MP2("jingle.event_mp2"),
	EVENT_MP3("jingle.event_mp3"),
	ARTIFACT_ACQUIRED("jingle.artifact"),
	TEMPLE_KEY_ACQUIRED("jingle.temple_key"),
	SKY_TEMPLE_KEY_ACQUIRED("jingle.sky_temple_key"),
	SKY_TEMPLE_KEY_SHORT("jingle.sky_temple_key_short"),
	ORANGE_CREDIT_ACQUIRED("jingle.credit_orange"),
	PURPLE_CREDIT_ACQUIRED("jingle.credit_purple"),
	BLUE_CREDIT_ACQUIRED("jingle.credit_blue"),
	SILVER_CREDIT_ACQUIRED("jingle.credit_silver"),
	GOLD_CREDIT_ACQUIRED("jingle.credit_gold"),
	FRIEND_CREDIT_ACQUIRED("jingle.credit_friend"),

	//SFX
	TIMER("sfx.timer"),
	JUMP("sfx.jump"),
	JUMP_BOOST("sfx.jump_boost"),
	DEATH("sfx.death"),
	/**
	 * The number in these names is only part of the path text; nothing in this enum reads it as an
	 * amount.
	 */
	PICKUP_ENERGY_10_MP1("sfx.pickup.energy.10_mp1"),
	PICKUP_ENERGY_20_MP1("sfx.pickup.energy.20_mp1"),
	PICKUP_ENERGY_100_MP1("sfx.pickup.energy.100_mp1"),
	PICKUP_ENERGY_10_MP2("sfx.pickup.energy.10_mp2"),
	PICKUP_ENERGY_30_MP2("sfx.pickup.energy.30_mp2"),
	PICKUP_ENERGY_50_MP2("sfx.pickup.energy.50_mp2"),
	PICKUP_ENERGY_100_MP2("sfx.pickup.energy.100_mp2"),
	PICKUP_ENERGY_10_MP3("sfx.pickup.energy.10_mp3"),
	PICKUP_ENERGY_25_MP3("sfx.pickup.energy.25_mp3"),
	PICKUP_ENERGY_50_MP3("sfx.pickup.energy.50_mp3"),
	PICKUP_ENERGY_100_MP3("sfx.pickup.energy.100_mp3"),
	PICKUP_MISSILE_3_MP1("sfx.pickup.missile.3_mp1"),
	PICKUP_MISSILE_5_MP1("sfx.pickup.missile.5_mp1"),
	PICKUP_MISSILE_10_MP1("sfx.pickup.missile.10_mp1"),
	PICKUP_MISSILE_5_MP2("sfx.pickup.missile.5_mp2"),
	PICKUP_MISSILE_10_MP2("sfx.pickup.missile.10_mp2"),
	PICKUP_MISSILE_5_MP3("sfx.pickup.missile.5_mp3"),
	PICKUP_MISSILE_10_MP3("sfx.pickup.missile.10_mp3"),
	PICKUP_MISSILE_25_MP3("sfx.pickup.missile.25_mp3"),
	PICKUP_POWERBOMB_1_MP1("sfx.pickup.powerbomb.1_mp1"),
	PICKUP_POWERBOMB_1_MP2("sfx.pickup.powerbomb.1_mp2"),
	PICKUP_DARK_AMMO_5_MP2("sfx.pickup.dark_ammo.5_mp2"),
	PICKUP_DARK_AMMO_10_MP2("sfx.pickup.dark_ammo.10_mp2"),
	PICKUP_DARK_AMMO_30_MP2("sfx.pickup.dark_ammo.30_mp2"),
	PICKUP_LIGHT_AMMO_5_MP2("sfx.pickup.light_ammo.5_mp2"),
	PICKUP_LIGHT_AMMO_10_MP2("sfx.pickup.light_ammo.10_mp2"),
	PICKUP_LIGHT_AMMO_30_MP2("sfx.pickup.light_ammo.30_mp2"),
	PICKUP_UNIVERSAL_AMMO_10_MPH("sfx.pickup.universal_ammo.10_mph"),
	/**
	 * The semicolon ends the constant list, so values() in register covers exactly the entries
	 * from BOMB down to this one.
	 */
	PICKUP_UNIVERSAL_AMMO_25_MPH("sfx.pickup.universal_ammo.25_mph");

	/**
	 * Built once per constant in the constructor and final, so every caller that plays JUMP, for
	 * example, gets the same SoundEvent instance that register passes to the registry.
	 */
	public final SoundEvent sound;

	/**
	 * Runs once for each constant during class initialization, in declaration order, before
	 * register or any other code can read a constant.
	 */
	private MC4Sounds(String name)
	{
		// All entries share the fixed mc4 namespace, so the name argument carries only the path
		// part of the id.
		ResourceLocation loc = new ResourceLocation("mc4", name);
		// The registry name is set to the same location used for the sound id, so the registered
		// entry and the played sound share one id. setRegistryName returns the event itself, which
		// lets the assignment take it directly.
		sound = new SoundEvent(loc).setRegistryName(loc);
	}

	/**
	 * Meant to be called with the Forge registry for SoundEvent; it creates no new events and only
	 * passes on the ones the constructors already made.
	 */
	public static void register(final IForgeRegistry<SoundEvent> registry)
	{
		// The loop variable is a constant and sound.sound is its event, so each constant
		// contributes exactly one registration.
		for (MC4Sounds sound : values()) registry.register(sound.sound);
	}
}
