/*
 * Declares world-wide sizes for each resource pool and the absolute ceilings those sizes allow. It
 * is a capability provider that returns itself only for the world-configuration capability. Each
 * absolute maximum uses the largest count the world permits instead of a player's own count. For
 * energy, missiles, power bombs and ammo, it equals what the per-player formula in IMC4Player
 * gives at that count with the upgrade active. For aeion it counts every aeion-ability upgrade.
 */
package velranor.mc4.api.capabilities;

import velranor.mc4.api.upgrades.UpgradeAttributes;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.api.variable.IntVariable;

import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public interface IWorldConfiguration extends ICapabilityProvider {
	@Override
	public default <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		// For any other capability this returns null, which matches hasCapability below.
		return capability == Capabilities.worldConfiguration ? (T) this : null;
	}

	@Override
	public default boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		return capability == Capabilities.worldConfiguration;
	}
	
	public IntVariable energyTankSize();
	
	public default float getAbsoluteMaxEnergyLevel() {
		// This mirrors the per-player energy formula with the maximum tank count. For example, a
		// tank size of 100 and at most 14 tanks gives 99 + 1400 = 1499.
		return 99 + energyTankSize().get() * maxEnergyTanks().get();
	}
	
	public IntVariable maxEnergyTanks();
	
	public IntVariable missileLauncherSize();
	
	public IntVariable missileExpansionSize();
	
	public default int getAbsoluteMaxMissileCount() {
		return missileLauncherSize().get() + missileExpansionSize().get() * maxMissileExpansions().get();
	}
	
	public IntVariable maxMissileExpansions();
	
	public IntVariable powerBombSize();
	
	public IntVariable powerBombExpansionSize();
	
	public default int getAbsoluteMaxPowerBombCount() {
		return powerBombSize().get() + powerBombExpansionSize().get() * maxPowerBombExpansions().get();
	}
	
	public IntVariable maxPowerBombExpansions();
	
	public IntVariable beamAmmoSize();
	
	public IntVariable beamAmmoExpansionSize();
	
	public default int getAbsoluteMaxBeamAmmoCount() {
		return beamAmmoSize().get() + beamAmmoExpansionSize().get() * maxBeamAmmoExpansions().get();
	}
	
	public IntVariable maxBeamAmmoExpansions();
	
	public IntVariable universalAmmoSize();
	
	public IntVariable universalAmmoExpansionSize();
	
	public default int getAbsoluteMaxUniversalAmmoCount() {
		return universalAmmoSize().get() + universalAmmoExpansionSize().get() * maxUniversalAmmoExpansions().get();
	}
	
	public IntVariable maxUniversalAmmoExpansions();
	
	public IntVariable aeionSize();
	
	public IntVariable aeionTankSize();
	
	public IntVariable aeionUpgradeSize();
	
	public default int getAbsoluteMaxAeion() {
		// Counts every registered aeion-ability upgrade, where the per-player total counts only
		// owned ones, e.g. 100 + 50 × 4 tanks + 25 × 3 upgrades = 375.
		return aeionSize().get() + aeionTankSize().get() * maxAeionTanks().get() + aeionUpgradeSize().get() * getMaxAeionUpgrades();
	}
	
	public IntVariable maxAeionTanks();
	
	public default int getMaxAeionUpgrades() {
		// Scans the full upgrade list on each call. It counts an upgrade whenever it is flagged
		// AEION_ABILITY, whether or not any player holds it.
		return (int) Upgrades.getAllUpgrades().stream().filter(u -> u.getAttribute(UpgradeAttributes.AEION_ABILITY)).count();
	}
	
	public void preUpdate();
	
	public void postUpdate();
	
	public boolean needsSync();
	
	public void setSynced();
}
