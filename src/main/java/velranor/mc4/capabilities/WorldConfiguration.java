/*
 * Holds eighteen integer capacity settings, for energy tanks, missiles, power bombs, beam ammo,
 * universal ammo and aeion, each an IntVariable built once in the constructor. Every variable gets
 * the same isServer flag and a fixed default. The four lifecycle methods fan out to all eighteen
 * in declaration order. preUpdate and postUpdate forward one call to each variable. needsSync
 * reports true if any variable does, and setSynced forwards to every variable.
 */
package velranor.mc4.capabilities;

import velranor.mc4.api.capabilities.IWorldConfiguration;
import velranor.mc4.api.variable.IntVariable;

public class WorldConfiguration implements IWorldConfiguration {
	/**
	 * Each public final field keeps the IntVariable built in the constructor for the object's
	 * whole life. A field added here must also be created in the constructor and listed in
	 * preUpdate, postUpdate, needsSync and setSynced, or those fan-out calls will skip it.
	 */
	public final IntVariable energyTankSize, maxEnergyTanks,
	missileLauncherSize, missileExpansionSize, maxMissileExpansions,
	powerBombSize, powerBombExpansionSize, maxPowerBombExpansions,
	beamAmmoSize, beamAmmoExpansionSize, maxBeamAmmoExpansions,
	universalAmmoSize, universalAmmoExpansionSize, maxUniversalAmmoExpansions,
	aeionSize, aeionTankSize, aeionUpgradeSize, maxAeionTanks;
	
	/**
	 * Every create call passes isServer, then false, then the default, so only the default differs
	 * between variables. The groups follow the field declaration order that the lifecycle methods
	 * repeat.
	 */
	public WorldConfiguration(boolean isServer) {
		this.energyTankSize = IntVariable.create(isServer, false, 100);
		this.maxEnergyTanks = IntVariable.create(isServer, false, 14);
		
		this.missileLauncherSize = IntVariable.create(isServer, false, 5);
		this.missileExpansionSize = IntVariable.create(isServer, false, 5);
		this.maxMissileExpansions = IntVariable.create(isServer, false, 50);
		
		this.powerBombSize = IntVariable.create(isServer, false, 2);
		this.powerBombExpansionSize = IntVariable.create(isServer, false, 1);
		this.maxPowerBombExpansions = IntVariable.create(isServer, false, 10);
		
		this.beamAmmoSize = IntVariable.create(isServer, false, 50);
		this.beamAmmoExpansionSize = IntVariable.create(isServer, false, 50);
		this.maxBeamAmmoExpansions = IntVariable.create(isServer, false, 4);
		
		this.universalAmmoSize = IntVariable.create(isServer, false, 40);
		this.universalAmmoExpansionSize = IntVariable.create(isServer, false, 30);
		this.maxUniversalAmmoExpansions = IntVariable.create(isServer, false, 12);
		
		this.aeionSize = IntVariable.create(isServer, false, 850);
		this.aeionTankSize = IntVariable.create(isServer, false, 50);
		this.aeionUpgradeSize = IntVariable.create(isServer, false, 150);
		this.maxAeionTanks = IntVariable.create(isServer, false, 15);
	}
	
	/**
	 * Each accessor returns the field's own IntVariable object, so callers share the same live
	 * variable that the lifecycle methods below act on.
	 */
	@Override
	public IntVariable energyTankSize() {
		return this.energyTankSize;
	}
	
	@Override
	public IntVariable maxEnergyTanks() {
		return this.maxEnergyTanks;
	}
	
	@Override
	public IntVariable missileLauncherSize() {
		return this.missileLauncherSize;
	}
	
	@Override
	public IntVariable missileExpansionSize() {
		return this.missileExpansionSize;
	}
	
	@Override
	public IntVariable maxMissileExpansions() {
		return this.maxMissileExpansions;
	}
	
	@Override
	public IntVariable powerBombSize() {
		return this.powerBombSize;
	}
	
	@Override
	public IntVariable powerBombExpansionSize() {
		return this.powerBombExpansionSize;
	}
	
	@Override
	public IntVariable maxPowerBombExpansions() {
		return this.maxPowerBombExpansions;
	}

	@Override
	public IntVariable beamAmmoSize() {
		return this.beamAmmoSize;
	}
	
	@Override
	public IntVariable beamAmmoExpansionSize() {
		return this.beamAmmoExpansionSize;
	}
	
	@Override
	public IntVariable maxBeamAmmoExpansions() {
		return this.maxBeamAmmoExpansions;
	}
	
	@Override
	public IntVariable universalAmmoSize() {
		return this.universalAmmoSize;
	}
	
	@Override
	public IntVariable universalAmmoExpansionSize() {
		return this.universalAmmoExpansionSize;
	}
	
	@Override
	public IntVariable maxUniversalAmmoExpansions() {
		return this.maxUniversalAmmoExpansions;
	}

	@Override
	public IntVariable aeionSize() {
		return this.aeionSize;
	}
	
	@Override
	public IntVariable aeionTankSize() {
		return this.aeionTankSize;
	}
	
	@Override
	public IntVariable aeionUpgradeSize() {
		return this.aeionUpgradeSize;
	}
	
	@Override
	public IntVariable maxAeionTanks() {
		return this.maxAeionTanks;
	}
	
	/**
	 * Forwards preUpdate once to each of the eighteen variables, in declaration order.
	 */
	@Override
	public void preUpdate() {
		this.energyTankSize.preUpdate();
		this.maxEnergyTanks.preUpdate();
		this.missileLauncherSize.preUpdate();
		this.missileExpansionSize.preUpdate();
		this.maxMissileExpansions.preUpdate();
		this.powerBombSize.preUpdate();
		this.powerBombExpansionSize.preUpdate();
		this.maxPowerBombExpansions.preUpdate();
		this.beamAmmoSize.preUpdate();
		this.beamAmmoExpansionSize.preUpdate();
		this.maxBeamAmmoExpansions.preUpdate();
		this.universalAmmoSize.preUpdate();
		this.universalAmmoExpansionSize.preUpdate();
		this.maxUniversalAmmoExpansions.preUpdate();
		this.aeionSize.preUpdate();
		this.aeionTankSize.preUpdate();
		this.aeionUpgradeSize.preUpdate();
		this.maxAeionTanks.preUpdate();
	}
	
	/**
	 * The same fan-out as preUpdate, but calling postUpdate: one call per variable.
	 */
	@Override
	public void postUpdate() {
		this.energyTankSize.postUpdate();
		this.maxEnergyTanks.postUpdate();
		this.missileLauncherSize.postUpdate();
		this.missileExpansionSize.postUpdate();
		this.maxMissileExpansions.postUpdate();
		this.powerBombSize.postUpdate();
		this.powerBombExpansionSize.postUpdate();
		this.maxPowerBombExpansions.postUpdate();
		this.beamAmmoSize.postUpdate();
		this.beamAmmoExpansionSize.postUpdate();
		this.maxBeamAmmoExpansions.postUpdate();
		this.universalAmmoSize.postUpdate();
		this.universalAmmoExpansionSize.postUpdate();
		this.maxUniversalAmmoExpansions.postUpdate();
		this.aeionSize.postUpdate();
		this.aeionTankSize.postUpdate();
		this.aeionUpgradeSize.postUpdate();
		this.maxAeionTanks.postUpdate();
	}
	
	/**
	 * Returns at the first variable that reports needing a sync, so later variables are not asked.
	 * For example, if missileLauncherSize reports true, the fifteen checks after it are skipped.
	 * False comes back only when all eighteen report false.
	 */
	@Override
	public boolean needsSync() {
		if (this.energyTankSize.needsSync()) return true;
		if (this.maxEnergyTanks.needsSync()) return true;
		if (this.missileLauncherSize.needsSync()) return true;
		if (this.missileExpansionSize.needsSync()) return true;
		if (this.maxMissileExpansions.needsSync()) return true;
		if (this.powerBombSize.needsSync()) return true;
		if (this.powerBombExpansionSize.needsSync()) return true;
		if (this.maxPowerBombExpansions.needsSync()) return true;
		if (this.beamAmmoSize.needsSync()) return true;
		if (this.beamAmmoExpansionSize.needsSync()) return true;
		if (this.maxBeamAmmoExpansions.needsSync()) return true;
		if (this.universalAmmoSize.needsSync()) return true;
		if (this.universalAmmoExpansionSize.needsSync()) return true;
		if (this.maxUniversalAmmoExpansions.needsSync()) return true;
		if (this.aeionSize.needsSync()) return true;
		if (this.aeionTankSize.needsSync()) return true;
		if (this.aeionUpgradeSize.needsSync()) return true;
		if (this.maxAeionTanks.needsSync()) return true;
		return false;
	}
	
	/**
	 * Unlike needsSync, this has no early exit: setSynced reaches every variable, whether or not
	 * it reported needing a sync.
	 */
	@Override
	public void setSynced() {
		this.energyTankSize.setSynced();
		this.maxEnergyTanks.setSynced();
		this.missileLauncherSize.setSynced();
		this.missileExpansionSize.setSynced();
		this.maxMissileExpansions.setSynced();
		this.powerBombSize.setSynced();
		this.powerBombExpansionSize.setSynced();
		this.maxPowerBombExpansions.setSynced();
		this.beamAmmoSize.setSynced();
		this.beamAmmoExpansionSize.setSynced();
		this.maxBeamAmmoExpansions.setSynced();
		this.universalAmmoSize.setSynced();
		this.universalAmmoExpansionSize.setSynced();
		this.maxUniversalAmmoExpansions.setSynced();
		this.aeionSize.setSynced();
		this.aeionTankSize.setSynced();
		this.aeionUpgradeSize.setSynced();
		this.maxAeionTanks.setSynced();
	}
}
