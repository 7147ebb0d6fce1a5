/*
 * Defines the per-player capability: resource pools (energy, missiles, power bombs, dark, light
 * and universal beam ammo, aeion, phazon), equipment choices (suit, beam, visor, aeion ability),
 * movement and morph states, logbook sync, lock-ons, and cannon animations and transforms. Most
 * pools pair a mutable variable with a default method that derives the pool's ceiling from the
 * world configuration and the player's own expansion count, gated by an upgrade check. Other
 * default methods decide which controls are usable from the morph and visor state, and scale
 * incoming damage by the active suit's attributes. Many members are marked client-only with
 * SideOnly.
 */
package velranor.mc4.api.capabilities;

import velranor.api.mcms.animation.AnimationState;
import velranor.api.mcms.animation.IAnimation;
import velranor.api.mcms.model.IModel;
import velranor.mc4.api.aeion.AeionAbility;
import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.enums.EnumAeionRefillType;
import velranor.mc4.api.enums.EnumChargeType;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.logbook.LogBookPageState;
import velranor.mc4.api.scan.ScanLockOn;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.suits.SuitAttributes;
import velranor.mc4.api.type.BeamType;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.api.upgrades.UpgradeAttributes;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.api.variable.BooleanVariable;
import velranor.mc4.api.variable.EnumVariable;
import velranor.mc4.api.variable.FloatVariable;
import velranor.mc4.api.variable.IntVariable;
import velranor.mc4.api.variable.QuaternionVariable;
import velranor.mc4.api.variable.Vec3Variable;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Matrix4d;
import org.joml.Vector3d;

public interface IMC4Player extends IMC4Entity, IMC4DamageSpecific {
	@Override
	public default Capability<?> getCapability() {
		return Capabilities.mc4Player;
	}

	@Override
	public default boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		// The same object reports the entity, damage-specific and player capabilities as present,
		// so a lookup of any of the three finds this player.
		return capability == Capabilities.mc4Entity || capability == Capabilities.mc4DamageSpecific || capability == getCapability();
	}

	public IWorldConfiguration getWorldConfiguration();
	
	public FloatVariable energyLevel();
	
	public int getNumEnergyTanks();
	
	public default float getMaxEnergyLevel() {
		// The base of 99 is fixed and each tank adds the configured tank size. For example, a tank
		// size of 100 with 3 tanks gives 99 + 300 = 399. The integer sum is widened to float on
		// return.
		return 99 + getWorldConfiguration().energyTankSize().get() * getNumEnergyTanks();
	}
	
	public IntVariable missileCount();
	
	public int getNumMissileExpansions();
	
	public default int getMaxMissileCount() {
		// Gives zero unless the missile upgrade passes isActive. Otherwise it is the launcher size
		// plus one expansion size per expansion, e.g. 5 + 5 × 4 = 25.
		return Upgrades.missiles.isActive(this) ? getWorldConfiguration().missileLauncherSize().get() + getWorldConfiguration().missileExpansionSize().get() * getNumMissileExpansions() : 0;
	}
	
	public IntVariable powerBombCount();
	
	public int getNumPowerBombExpansions();
	
	public default int getMaxPowerBombCount() {
		// Follows the same shape as missiles: zero while the power bomb upgrade is inactive, else
		// the base size plus the expansion size per expansion.
		return Upgrades.powerBombs.isActive(this) ? getWorldConfiguration().powerBombSize().get() + getWorldConfiguration().powerBombExpansionSize().get() * getNumPowerBombExpansions() : 0;
	}
	
	public IntVariable darkBeamAmmoCount();
	
	public IntVariable lightBeamAmmoCount();
	
	public int getNumBeamAmmoExpansions();
	
	public default int getMaxDarkBeamAmmoCount() {
		// Dark ammo is gated by hasUpgrade rather than isActive. Dark and light ammo share the
		// same sizes and the same expansion count, so their ceilings are equal whenever both
		// upgrades are held.
		return Upgrades.darkAmmo.hasUpgrade(this) ? getWorldConfiguration().beamAmmoSize().get() + getWorldConfiguration().beamAmmoExpansionSize().get() * getNumBeamAmmoExpansions() : 0;
	}
	
	public default int getMaxLightBeamAmmoCount() {
		return Upgrades.lightAmmo.hasUpgrade(this) ? getWorldConfiguration().beamAmmoSize().get() + getWorldConfiguration().beamAmmoExpansionSize().get() * getNumBeamAmmoExpansions() : 0;
	}
	
	public IntVariable universalAmmoCount();
	
	public int getNumUniversalAmmoExpansions();
	
	public default int getMaxUniversalAmmoCount() {
		// Universal ammo is gated by hasUpgrade and uses its own base size, expansion size and
		// expansion count, separate from dark and light ammo.
		return Upgrades.universalAmmo.hasUpgrade(this) ? getWorldConfiguration().universalAmmoSize().get() + getWorldConfiguration().universalAmmoExpansionSize().get() * getNumUniversalAmmoExpansions() : 0;
	}
	
	public IntVariable aeion();
	
	public int getNumAeionTanks();
	
	public default int getNumAeionUpgrades() {
		// Walks the full registered upgrade list on each call, counting upgrades flagged
		// AEION_ABILITY that the player holds. An upgrade without that flag never counts, even if
		// owned.
		return (int) Upgrades.getAllUpgrades().stream().filter(u -> u.getAttribute(UpgradeAttributes.AEION_ABILITY) && u.hasUpgrade(this)).count();
	}
	
	public default int getMaxAeion() {
		// Combines three terms, e.g. aeion size 100, tank size 50 × 2 tanks and upgrade size 25 ×
		// 3 owned abilities gives 100 + 100 + 75 = 275. The result is 0 while the aeion upgrade is
		// inactive, whatever tanks are held.
		return Upgrades.aeion.isActive(this) ? getWorldConfiguration().aeionSize().get() + getWorldConfiguration().aeionTankSize().get() * getNumAeionTanks() + getWorldConfiguration().aeionUpgradeSize().get() * getNumAeionUpgrades() : 0;
	}
	
	public FloatVariable phazonLevel();
	
	public byte getLogBookState(String entry);

	public void setLogBookState(String entry, byte state);
	
	public boolean unlockLogBookEntry(String entry);
	
	public LogBookPageState getLogbookState();
	
	@SideOnly(Side.CLIENT)
	public void setNBTLogbook(NBTTagCompound nbt);
	
	public NBTTagCompound getNBTLogbook();
	
	@SideOnly(Side.CLIENT)
	public void mergeNBTLogbook(NBTTagCompound nbt);
	
	public NBTTagCompound getLogbookToSync();
	
	public void resetLogbookSync();
	
	public LockOn getLockon();
	
	public void setLockon(LockOn lockon);
	
	public ScanLockOn getScanLockon();
	
	public void setScanLockon(ScanLockOn lockon);
	
	public boolean isMorphed();
	
	public void setMorphed(boolean morphed);
	
	public Vec3Variable beamRoot();
	
	public QuaternionVariable beamDirection();
	
	public void onClone(IMC4Player old, boolean wasDeath);
	
	public default ISuit getActiveSuit() {
		// Returns null when energy is 0 or below, so an empty energy pool removes all suit
		// protection in getResultingDamage even while a suit is equipped.
		return energyLevel().get() > 0f ? getSuit() : null;
	}
	
	public ISuit getSuit();
	
	public boolean setSuit(ISuit suit);
	
	public BeamType getBeamType();
	
	public boolean setBeamType(BeamType beamType);
	
	public VisorType getVisorType();
	
	public boolean setVisorType(VisorType visorType);
	
	public void deactivateVisor();
	
	public AeionAbility getAeionAbility();
	
	public boolean setAeionAbility(AeionAbility ability);
	
	public boolean isBeamEnabled();
	
	public boolean isBeamEnabledTrue();
	
	public boolean setBeamEnabled(boolean enabled);
	
	public default boolean beamControlsEnabled() {
		// Beam controls need the beam enabled and the player unmorphed. With no visor selected
		// they are allowed; otherwise the visor's ALLOW_BEAM_USAGE attribute decides.
		if (!isBeamEnabled() || isMorphed()) return false;
		VisorType visor = getVisorType();
		return visor == null || visor.getAttribute(VisorAttributes.ALLOW_BEAM_USAGE);
	}
	
	public default boolean grappleControlsEnabled() {
		// Uses the same rule as beam controls but skips the beam-enabled check, so grappling can
		// work while the beam is disabled.
		if (isMorphed()) return false;
		VisorType visor = getVisorType();
		return visor == null || visor.getAttribute(VisorAttributes.ALLOW_GRAPPLE_USAGE);
	}
	
	public QuaternionVariable morphballDirection();
	
	public double getGrappleSwingYaw();
	
	public double getGrappleSwingPitch();
	
	public void setGrappleSwingYaw(double yaw);
	
	public void setGrappleSwingPitch(double pitch);
	
	public void updateGrappleSwing();
	
	@SideOnly(Side.CLIENT)
	public int getPreChargeTime();
	
	@SideOnly(Side.CLIENT)
	public void setPreChargeTime(int time);
	
	public EnumVariable<EnumChargeType> chargeType();
	
	public FloatVariable chargeAmount();
	
	public IntVariable chargedTicks();
	
	public void setChargeType(EnumChargeType type, boolean resetCharge);
	
	public IBeamState getBeamState();
	
	public void setBeamState(IBeamState state);
	
	public void sendBeamStateEvent(short event);
	
	public void sendBeamStateData(ByteBuf data);
	
	public void validateAll();
	
	@Override
	public EntityPlayer getOwner();
	
	@SideOnly(Side.CLIENT)
	public void invalidateClient();
	
	@SideOnly(Side.CLIENT)
	public void startBeamChargeSound();
	
	@SideOnly(Side.CLIENT)
	public void startSeekerChargeSound();
	
	@SideOnly(Side.CLIENT)
	public void startDiffusionChargeSound();
	
	@SideOnly(Side.CLIENT)
	public void updateSounds();
	
	@SideOnly(Side.CLIENT)
	public void stopBeamChargeSound();
	
	@SideOnly(Side.CLIENT)
	public void stopSeekerChargeSound();
	
	@SideOnly(Side.CLIENT)
	public void stopDiffusionChargeSound();
	
	public IntVariable boostTime();
	
	public boolean isBoostStored();
	
	public boolean isSpeedBoosting();
	
	public IntVariable shinesparking();
	
	public boolean isShinesparking();
	
	public void interruptBoost();
	
	public void storeBoost();
	
	@SideOnly(Side.CLIENT)
	public boolean showBoostEffect();
	
	public void setShinesparking(boolean sparking);
	
	public void setShinesparking(double vx, double vy, double vz);
	
	public BooleanVariable spaceJumping();
	
	public BooleanVariable screwAttacking();
	
	public BooleanVariable gravityBoosting();
	
	@SideOnly(Side.CLIENT)
	public List<LockOn> getSeekerTargetList();
	
	@SideOnly(Side.CLIENT)
	public LockOn getLastSeekerTarget();
	
	@SideOnly(Side.CLIENT)
	public void setLastSeekerTarget(LockOn target);
	
	@SideOnly(Side.CLIENT)
	public void tickSeekerTargetCooldown();
	
	public UUID getShipID();
	
	public boolean getSpawnedFlag();
	
	public void setSpawnedFlag();
	
	@Override
    public default float getResultingDamage(float amount, IAttributeHolder damageType) {
        // This is null either when energy is empty or when no suit is set; in both cases the
        // damage is returned unchanged.
        ISuit suit = getActiveSuit();
        if (suit != null) {
            // Atmospheric damage that also carries LIGHT is cancelled outright, before any
            // multiplier is looked at.
            if (damageType.getAttribute(DamageAttributes.ATMOSPHERIC)) {
                if (damageType.getAttribute(DamageAttributes.LIGHT)) {
                    amount = 0f;
                } else { // atmospheric only
                    // In the atmospheric branch each attribute present applies the suit's full
                    // multiplier, and the multipliers stack. For example, 10 damage flagged HEAT
                    // with a heat multiplier of 0.2 becomes 2.
                    if (damageType.getAttribute(DamageAttributes.DARK)) amount *= suit.getAttribute(SuitAttributes.DARK_DAMAGE_MULTIPLIER);
                    if (damageType.getAttribute(DamageAttributes.ICE)) amount *= suit.getAttribute(SuitAttributes.COLD_DAMAGE_MULTIPLIER);
                    if (damageType.getAttribute(DamageAttributes.HEAT)) amount *= suit.getAttribute(SuitAttributes.HEAT_DAMAGE_MULTIPLIER);
                    // Damage flagged RED_PHAZON is never scaled by the phazon multiplier, in this
                    // branch or the other one.
                    if (damageType.getAttribute(DamageAttributes.PHAZON) && !damageType.getAttribute(DamageAttributes.RED_PHAZON)) amount *= suit.getAttribute(SuitAttributes.PHAZON_DAMAGE_MULTIPLIER);
                    if (damageType.getAttribute(DamageAttributes.ACID)) amount *= suit.getAttribute(SuitAttributes.ACID_DAMAGE_MULTIPLIER);
                    if (damageType.getAttribute(DamageAttributes.ACID_RAIN)) amount *= suit.getAttribute(SuitAttributes.ACID_RAIN_DAMAGE_MULTIPLIER);
                }
            } else { // non-atmospheric
                // Non-atmospheric damage gets only half the suit effect: a multiplier m becomes m
                // × 0.5 + 0.5. So m = 0 halves the damage and m = 1 leaves it as it is. Dark, ice
                // and heat are not scaled in this branch.
                if (damageType.getAttribute(DamageAttributes.PHAZON) && !damageType.getAttribute(DamageAttributes.RED_PHAZON)) amount *= suit.getAttribute(SuitAttributes.PHAZON_DAMAGE_MULTIPLIER) * 0.5f + 0.5f;
                if (damageType.getAttribute(DamageAttributes.ACID)) amount *= suit.getAttribute(SuitAttributes.ACID_DAMAGE_MULTIPLIER) * 0.5f + 0.5f;
                if (damageType.getAttribute(DamageAttributes.ACID_RAIN)) amount *= suit.getAttribute(SuitAttributes.ACID_RAIN_DAMAGE_MULTIPLIER) * 0.5f + 0.5f;
            }
        }
        return amount;
    }
	
	public EnumFacing getSpiderballFace();
	
	public void setSpiderballFace(EnumFacing face);
	
	public Vector3d getSpiderballDirection();
	
	public void setSpiderballDirection(Vector3d vec);
	
	public boolean canSpiderball();
	
	public void setNoSpiderballCooldown(int i);

	public int getLastPressedDirection();

	public void setLastPressedDirection(int i);
	
	public boolean isGrappleAttached();

	public void setGrappleAttached(boolean b);

	public AnimationState getRecoilAnim(float partialTick);

	public void setRecoilAnim(Supplier<IAnimation> recoilAnim);
	
	public AnimationState getMissileAnim(float partialTick, Supplier<IAnimation> missileOpen, Supplier<IAnimation> missileAway);

	public AnimationState getBaseAnim(Supplier<IAnimation> base, Supplier<IAnimation> missileBase);

	public boolean isInMissileMode();

	public AnimationState[] getBeamAnims(float partialTick, float extra);

	public Matrix4d getCannonTransformation(float partialTick);

	public IModel<?,?> getCannonModel(float partialTick);
	
	public Matrix4d getFiringPointTransformation(float partialTick);
	
    public Matrix4d getFiringPointTransformationLocal(float partialTick);

    public Matrix4d getFiringPointTransformation(Matrix4d local, IModel<?, ?> model, Map<String, Matrix4d> map, Matrix4d entityTransform);
    
    public boolean tickBoostInactive();
    
    public void updatePlayer();
    
    public EnumVariable<EnumAeionRefillType> aeionRefillType();
    
    public BooleanVariable cloaked();
    
    public void setMoving(boolean moving);
    
    @Override
    public boolean isMoving();
    
    public void consumePhantomCloakAeion(int amountReduced);
    
	public void preUpdate2(boolean server);
	
	public void postUpdate2(boolean server);

	public void postSynced2(boolean server);
	
	public void incrementChargedTicks();
	
	public void incrementBoostTime();
	
	public void invalidateBoost();
	
	public void startShinesparking();
}
