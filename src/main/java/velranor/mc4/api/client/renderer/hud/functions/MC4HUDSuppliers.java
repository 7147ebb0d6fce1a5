/*
 * Registers named HUD value suppliers under the "mc4" namespace, each keyed by a ResourceLocation
 * and built by a factory lambda that wraps a float or int lambda in a TypedSupplier. Per-player
 * values come from ClientState.clientPlayer and fall back to a fixed number when it is null.
 * Absolute limits and expansion caps come from ClientState.WORLD_CONFIGURATION with no player
 * check. Every supplier reads this shared client state when it is called, so the HUD sees current
 * values rather than values captured at registration.
 */
package velranor.mc4.api.client.renderer.hud.functions;

import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.client.ClientState;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

/**
 * Holds no state, and its one static method only adds entries through
 * HUDSuppliers.registerFunction.
 */
public class MC4HUDSuppliers
{
	/**
	 * Registers 29 suppliers, four float and 25 int. Calling it again passes each name to
	 * registerFunction a second time, and the result then depends on that method.
	 */
	public static void registerMC4Getters()
	{
		//mc4 info
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "energy_level"), data -> new TypedSupplier((IHudFloatSupplier) () -> {
			// With no client player, the float suppliers return 99, while the int suppliers below
			// return 0.
			if (ClientState.clientPlayer == null) return 99;
			// The energy value is fetched on every call and never cached here.
			return ClientState.clientPlayer.energyLevel().get();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "max_energy_level"), data -> new TypedSupplier((IHudFloatSupplier) () -> {
			if (ClientState.clientPlayer == null) return 99;
			return ClientState.clientPlayer.getMaxEnergyLevel();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "absolute_max_energy_level"), data -> new TypedSupplier((IHudFloatSupplier) () -> {
			// Reads the world configuration directly, so this value is supplied even when there is
			// no client player.
			return ClientState.WORLD_CONFIGURATION.getAbsoluteMaxEnergyLevel();
		}));
		// Gives the fill fraction of the current tank: whole tanks of 100 energy are removed, and
		// the remainder is scaled.
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "current_tank_level"), data -> new TypedSupplier((IHudFloatSupplier) () -> {
			if (ClientState.clientPlayer == null) return 99;
			float energy = ClientState.clientPlayer.energyLevel().get();
			// The tank count is func_76141_d of energy / 100f, so 250 energy passes 2.5 to it.
			int tanks = MathHelper.func_76141_d(energy / 100f);
			// Worked out the same way from max energy, so that tanks and maxTanks are on the same
			// scale.
			int maxTanks = MathHelper.func_76141_d(ClientState.clientPlayer.getMaxEnergyLevel() / 100f);
			// Removes the whole tanks. If energy is 250 and tanks is 2, 50 remains.
			energy -= tanks * 100;
			// Divides by 99 only when tanks equals maxTanks, and by 100 otherwise. With energy 299
			// and both counts at 2, the remainder 99 gives 99 / 99 = 1.0, while a remainder of 50
			// in a lower tank gives 0.5.
			return energy / (tanks == maxTanks ? 99 : 100);
		}));
		// Counts tanks from current energy using the same / 100f step as current_tank_level, so
		// the two values agree.
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "filled_tanks"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			float energy = ClientState.clientPlayer.energyLevel().get();
			return MathHelper.func_76141_d(energy / 100f);
		}));
		// Applies the same step to the player's max energy, which matches maxTanks in
		// current_tank_level.
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "num_tanks"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			float energy = ClientState.clientPlayer.getMaxEnergyLevel();
			return MathHelper.func_76141_d(energy / 100f);
		}));
		// Applies the same step to the world's absolute max energy, with no player check.
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "max_tanks"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			float energy = ClientState.WORLD_CONFIGURATION.getAbsoluteMaxEnergyLevel();
			return MathHelper.func_76141_d(energy / 100f);
		}));
		// Missiles pair the player's current count, max count and expansion count with a
		// world-level absolute max and expansion cap.
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "num_missiles"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			return ClientState.clientPlayer.missileCount().get();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "max_missiles"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			return ClientState.clientPlayer.getMaxMissileCount();
		}));
		// Supplied from the world configuration even when there is no client player.
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "absolute_max_missiles"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			return ClientState.WORLD_CONFIGURATION.getAbsoluteMaxMissileCount();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "num_missile_expansions"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			return ClientState.clientPlayer.getNumMissileExpansions();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "max_missile_expansions"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			return ClientState.WORLD_CONFIGURATION.maxMissileExpansions().get();
		}));
		// Power bombs follow the same five-value pattern as missiles.
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "num_power_bombs"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			return ClientState.clientPlayer.powerBombCount().get();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "max_power_bombs"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			return ClientState.clientPlayer.getMaxPowerBombCount();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "absolute_max_power_bombs"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			return ClientState.WORLD_CONFIGURATION.getAbsoluteMaxPowerBombCount();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "num_power_bomb_expansions"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			return ClientState.clientPlayer.getNumPowerBombExpansions();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "max_power_bomb_expansions"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			return ClientState.WORLD_CONFIGURATION.maxPowerBombExpansions().get();
		}));
		// Dark and light beam ammo each have their own current and max counts.
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "dark_ammo"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			return ClientState.clientPlayer.darkBeamAmmoCount().get();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "light_ammo"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			return ClientState.clientPlayer.lightBeamAmmoCount().get();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "max_dark_ammo"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			return ClientState.clientPlayer.getMaxDarkBeamAmmoCount();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "max_light_ammo"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			return ClientState.clientPlayer.getMaxLightBeamAmmoCount();
		}));
		// A single absolute max is shared by both beam ammo types.
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "absolute_max_beam_ammo"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			return ClientState.WORLD_CONFIGURATION.getAbsoluteMaxBeamAmmoCount();
		}));
		// A single expansion count covers both beam ammo types.
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "num_beam_ammo_expansions"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			return ClientState.clientPlayer.getNumBeamAmmoExpansions();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "max_beam_ammo_expansions"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			return ClientState.WORLD_CONFIGURATION.maxBeamAmmoExpansions().get();
		}));
		// Universal ammo follows the same five-value pattern as missiles and power bombs.
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "universal_ammo"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			return ClientState.clientPlayer.universalAmmoCount().get();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "max_universal_ammo"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			return ClientState.clientPlayer.getMaxUniversalAmmoCount();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "absolute_max_universal_ammo"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			return ClientState.WORLD_CONFIGURATION.getAbsoluteMaxUniversalAmmoCount();
		}));
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "num_universal_ammo_expansions"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			if (ClientState.clientPlayer == null) return 0;
			return ClientState.clientPlayer.getNumUniversalAmmoExpansions();
		}));
		// The expansion cap is read from the world configuration's maxUniversalAmmoExpansions() on
		// each call.
		HUDSuppliers.registerFunction(new ResourceLocation("mc4", "max_universal_ammo_expansions"), data -> new TypedSupplier((IHudIntSupplier) () -> {
			return ClientState.WORLD_CONFIGURATION.maxUniversalAmmoExpansions().get();
		}));
	}
}
