/*
 * Holds one player's gameplay state, covering energy, ammo, aeion, phazon, the logbook tree,
 * lock-on and grapple swing, shinespark, spiderball, missile-mode animation timing and the
 * arm-cannon transforms. Saved values go through writeToNBT and readFromNBT. Logbook edits are
 * also mirrored into a delta tree that waits for sending until resetLogbookSync. Per-tick work is
 * split between updatePlayer (movement, cloak drain, aeion refill) and validateAll (cooldowns,
 * missile-mode counters, recoil time), which feed the animation getters. Synced variables form two
 * groups: the isServer-built ones are driven by preUpdate/postUpdate/postSynced and the
 * isServerOrOwner-built ones by the "2" variants. Subclasses supply updateCloakSpeedModifier and
 * setBeamStateLocal.
 */
package velranor.mc4.capabilities;

import velranor.api.mcms.animation.AnimationState;
import velranor.api.mcms.animation.IAnimation;
import velranor.api.mcms.model.IModel;
import velranor.mc4.Main;
import velranor.mc4.api.aeion.AeionAbility;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.EnumAeionRefillType;
import velranor.mc4.api.enums.EnumChargeType;
import velranor.mc4.api.enums.FrozenType;
import velranor.mc4.api.enums.HypermodeType;
import velranor.mc4.api.lockon.LockData;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.lockon.type.ILockGrappleSwing;
import velranor.mc4.api.logbook.LogBook;
import velranor.mc4.api.logbook.LogBookPageState;
import velranor.mc4.api.scan.ScanLockOn;
import velranor.mc4.api.state.BeamStateSwitchBase;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.suits.SuitAttributes;
import velranor.mc4.api.type.BeamType;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.api.variable.BooleanVariable;
import velranor.mc4.api.variable.EnumVariable;
import velranor.mc4.api.variable.FloatVariable;
import velranor.mc4.api.variable.IntVariable;
import velranor.mc4.api.variable.QuaternionVariable;
import velranor.mc4.api.variable.Vec3Variable;
import velranor.mc4.client.util.ClientUtil;
import velranor.mc4.common.CommonProxy;
import velranor.mc4.compat.vivecraft.Vivecraft2DUtil;
import velranor.mc4.compat.vivecraft.VivecraftUtil;
import velranor.mc4.entity.item.EntityMetroidShip;
import velranor.mc4.mcms.MCMSAnimation;
import velranor.mc4.mcms.MCMSModel;
import velranor.mc4.networking.client.PlayerInitialSyncPacket;
import velranor.mc4.upgrades.AeionTankUpgrade;
import velranor.mc4.upgrades.BeamAmmoExpansionUpgrade;
import velranor.mc4.upgrades.EnergyTankUpgrade;
import velranor.mc4.upgrades.MissileExpansionUpgrade;
import velranor.mc4.upgrades.PowerBombExpansionUpgrade;
import velranor.mc4.upgrades.UniversalAmmoExpansionUpgrade;
import velranor.mc4.util.Utils;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.block.material.Material;
import net.minecraft.entity.MC4EntityAccess;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Matrix4d;
import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.vivecraft.api.VRData;
import org.vivecraft.render.PlayerModelController;

public abstract class MC4Player extends MC4Entity implements IMC4Player
{
	/**
	 * Phazon cap used while the hypermode type is PED; every other hypermode type caps phazon at
	 * 1.0, so 1.4 becomes 1.25 under PED and 1.0 otherwise.
	 */
	static final float MAX_PED = 1.25F;
	
	/**
	 * The owning player entity, returned by getOwner and used for movement, chat messages and
	 * cannon positioning.
	 */
	protected final EntityPlayer player;
	/**
	 * Delta tree holding only the logbook entries changed since the last resetLogbookSync, with
	 * the same nested shape as logbook; it is exposed only while needsLogbookSync is true.
	 */
	protected NBTTagCompound logbookToSync = new NBTTagCompound();
	protected boolean needsLogbookSync = false;
	/**
	 * Nested compound tree in which each dot-separated segment of an entry name is one level and
	 * the last segment holds a byte state, so "a.b.c" is stored as a → b → byte c.
	 */
	protected NBTTagCompound logbook = new NBTTagCompound();
	protected LockOn lockOn;
	protected ScanLockOn scanLockOn;
	protected boolean morphed = false;
	protected boolean beamEnabled = true;
	protected ISuit suit = null;
	protected BeamType beam = BeamType.powerBeam;
	protected VisorType visor = VisorType.combat;
	protected AeionAbility aeionAbility = null;
	/**
	 * Yaw in radians set from the lock target; pitch first holds the clamped value in [-1, 1] from
	 * setLockon, then sin(phase) * 1.309 after each updateGrappleSwing; grapplePitchKey is that
	 * phase angle.
	 */
	protected double grappleYaw;
    protected double grapplePitch;
    protected double grapplePitchKey;
	protected IBeamState beamState = null;
	/**
	 * Velocity copied into the player's motion each tick while the shinespark counter is at most
	 * 100; both setters give it a length of 1.5.
	 */
	public final Vector3d shinesparkSpeed = new Vector3d();
	/**
	 * Counts upward pushes in updatePlayer; the gravityBoosting listener zeroes it when a boost
	 * starts, and reaching 40 ends the boost.
	 */
	public int gravityBoostTicks = 0;
    /**
     * Wait counter before SCAN_PULSE (180) or FLASH_SHIFT (20) refill begins; cleared when aeion
     * is full again.
     */
    public int aeionRechargeTicks = 0;
    
    /**
     * Shinespark counter: 140 down to 101 holds the player still, 100 down to 1 moves along
     * shinesparkSpeed, and 0 is idle.
     */
    public final IntVariable shinesparking;
    public final BooleanVariable gravityBoosting;
    public final BooleanVariable isCloaked;

	public final FloatVariable energyLevel, phazonLevel;
	public final Vec3Variable  beamRoot;
	public final QuaternionVariable beamDirection, morphballDirection;
	public final IntVariable boostTime;
	public final EnumVariable<EnumChargeType> chargeType;
	public final FloatVariable chargeAmount;
	public final IntVariable chargedTicks;
	public final BooleanVariable spaceJumping, screwAttacking;
	
	//ammo
	public final IntVariable missileCount, powerBombCount, darkBeamAmmoCount, lightBeamAmmoCount, universalAmmoCount, aeion;
    public final EnumVariable<EnumAeionRefillType> aeionRefillType;

	/**
	 * Variables built with isServer as the first flag are exactly those stepped in
	 * preUpdate/postUpdate/postSynced, and the isServerOrOwner ones are exactly those in the "2"
	 * methods; a new variable must join the matching group.
	 */
	public MC4Player(EntityPlayer player, boolean isClient, boolean isOwner)
	{
		super(player, isClient);
        this.player = player;
        boolean isServer = !isClient;
        boolean isServerOrOwner = isServer || isOwner;
		this.energyLevel   = FloatVariable.create(isServer, isClient, 99);
		this.phazonLevel   = FloatVariable.create(isServer, isClient, 0.0F);
		this.beamRoot      = Vec3Variable.create(isServerOrOwner, isClient, 0, 0, 0);
		this.beamDirection = QuaternionVariable.create(isServerOrOwner, isClient, 0, 0, 0, 1);
		this.morphballDirection = QuaternionVariable.create(isServerOrOwner, isClient, 0, 0, 0, 1);
		this.boostTime = IntVariable.create(isServerOrOwner, false, 0);
        this.shinesparking = IntVariable.create(isServerOrOwner, false, 0);
        this.chargeType = EnumVariable.create(isServerOrOwner, EnumChargeType.values(), EnumChargeType.NONE);
		this.chargeAmount = FloatVariable.create(isServerOrOwner, isClient, 0.0F);
		this.chargedTicks = IntVariable.create(isServerOrOwner, false, 0);
		this.spaceJumping = BooleanVariable.create(isServerOrOwner, false);
        this.screwAttacking = BooleanVariable.create(isServerOrOwner, false);
        this.gravityBoosting = BooleanVariable.create(isServerOrOwner, false);
        this.isCloaked = BooleanVariable.create(isServer, false);
		this.missileCount      = IntVariable.create(isServer, isClient, 0);
		this.powerBombCount    = IntVariable.create(isServer, isClient, 0);
		this.darkBeamAmmoCount = IntVariable.create(isServer, isClient, 0);
		this.lightBeamAmmoCount = IntVariable.create(isServer, isClient, 0);
		this.universalAmmoCount = IntVariable.create(isServer, isClient, 0);
		this.aeion           = IntVariable.create(isServer, isClient, 0);
		this.aeionRefillType = EnumVariable.create(isServer, EnumAeionRefillType.values(), EnumAeionRefillType.PICKUP);
		// Must run after every variable above is assigned, because the listener lambdas read these
		// fields and hypermodeType from the superclass.
		setVariableListeners();
	}
	
	/**
	 * Each limiter receives the old and proposed value and returns the value to store, with bounds
	 * read at set time; if getMaxMissileCount() returns 10, set(-3) stores 0 and set(12) stores
	 * 10.
	 */
	public void setVariableListeners()
	{
		this.energyLevel.addLimiter((o, n) -> {
			if (n < 0.0F) return 0.0F;
			else if (n > getMaxEnergyLevel()) return getMaxEnergyLevel();
			else return n;
		});
		this.phazonLevel.addLimiter((o, n) -> {
			if (n < 0.0F) return 0.0F;
			else if (n > (hypermodeType().get().isPED ? MAX_PED : 1.0F)) return hypermodeType().get().isPED ? MAX_PED : 1.0F;
			else return n;
		});
		// Charge is kept only when both old and new types are in the PED/OVERLOAD pair; PED to
		// OVERLOAD keeps it, while PED to PHAZON, or any switch involving a type outside that
		// pair, clears it.
		this.hypermodeType.addListener((o, n) -> {
			if (!((n == HypermodeType.PED || n == HypermodeType.OVERLOAD) && (o == HypermodeType.PED || o == HypermodeType.OVERLOAD))) this.setChargeType(EnumChargeType.NONE, true);
		});
		// Dropping the charge below 1 zeros chargedTicks, so that counter only builds while the
		// charge stays at 1 or more.
		this.chargeAmount.addListener((o, n) -> {
			if (n < 1) this.chargedTicks.set(0);
		});
		// Starting a boost restarts the 40-push budget that updatePlayer spends in water.
		this.gravityBoosting.addListener((o, n) -> {
			if (n) this.gravityBoostTicks = 0;
		});
		this.missileCount.addLimiter((o, n) -> {
			if (n < 0) return 0;
			else if (n > this.getMaxMissileCount()) return getMaxMissileCount();
			else return n;
		});
		this.powerBombCount.addLimiter((o, n) -> {
			if (n < 0) return 0;
			else if (n > this.getMaxPowerBombCount()) return getMaxPowerBombCount();
			else return n;
		});
		this.darkBeamAmmoCount.addLimiter((o, n) -> {
			if (n < 0) return 0;
			else if (n > this.getMaxDarkBeamAmmoCount()) return getMaxDarkBeamAmmoCount();
			else return n;
		});
		this.lightBeamAmmoCount.addLimiter((o, n) -> {
			if (n < 0) return 0;
			else if (n > this.getMaxLightBeamAmmoCount()) return getMaxLightBeamAmmoCount();
			else return n;
		});
		this.universalAmmoCount.addLimiter((o, n) -> {
			if (n < 0) return 0;
			else if (n > this.getMaxUniversalAmmoCount()) return getMaxUniversalAmmoCount();
			else return n;
		});
		this.aeion.addLimiter((o, n) -> {
			if (n < 0) return 0;
			else if (n > this.getMaxAeion()) return getMaxAeion();
			else return n;
		});
	}

	/**
	 * Wraps writeToNBT in a new compound. readNBT ignores anything that is not a compound, leaving
	 * the current state unchanged.
	 */
	@Override
	public NBTBase writeNBT()
	{
	    NBTTagCompound tag;
		this.writeToNBT(tag = new NBTTagCompound());
		return tag;
	}

	@Override
	public void readNBT(NBTBase nbt)
	{
		if (nbt instanceof NBTTagCompound) this.readFromNBT((NBTTagCompound) nbt);
	}
	
	@Override
	public void writeToNBT(NBTTagCompound tag)
	{
        // Superclass fields are written first; the keys below must match the reads in readFromNBT.
        super.writeToNBT(tag);
        tag.func_74782_a("logbook", this.logbook);
        tag.func_74757_a("morphed", this.morphed);
        tag.func_74757_a("beamEnabled", this.beamEnabled);
        // A missing suit is written as the text "null", which readFromNBT treats the same as an
        // empty or absent suit.
        if (this.suit != null) tag.func_74778_a("suit", this.suit.getID().toString());
        else tag.func_74778_a("suit", "null");
        tag.func_74778_a("beam", this.beam.getID().toString());
        // The quaternion is stored as four doubles in w, x, y, z order; readFromNBT reads indexes
        // 0 to 3 in that order and passes them to Quaterniond as (x, y, z, w).
        NBTTagList morphRot = new NBTTagList();
        morphRot.func_74742_a(new NBTTagDouble(this.morphballDirection().get().w()));
        morphRot.func_74742_a(new NBTTagDouble(this.morphballDirection().get().x()));
        morphRot.func_74742_a(new NBTTagDouble(this.morphballDirection().get().y()));
        morphRot.func_74742_a(new NBTTagDouble(this.morphballDirection().get().z()));
        tag.func_74782_a("morphballRotation", morphRot);
        tag.func_74768_a("shinesparkingTime", this.shinesparking.get());
        tag.func_74776_a("phazonLevel", this.phazonLevel.get());
        tag.func_74776_a("energy", this.energyLevel.get());
        tag.func_74768_a("missiles", this.missileCount.get());
        tag.func_74768_a("powerbombs", this.powerBombCount.get());
        tag.func_74768_a("darkBeamAmmo", this.darkBeamAmmoCount.get());
        tag.func_74768_a("lightBeamAmmo", this.lightBeamAmmoCount.get());
        tag.func_74768_a("universalAmmo", this.universalAmmoCount.get());
        tag.func_74768_a("aeion", this.aeion.get());
        tag.func_74757_a("isCloaked", this.isCloaked.get());
        // The refill type is saved as its byte id and read back through
        // EnumAeionRefillType.getType.
        tag.func_74774_a("aeionRefillType", this.aeionRefillType.get().id);
	}

	@Override
	public void readFromNBT(NBTTagCompound tag)
	{
        // The logbook is replaced only when a compound (NBT type 10) is stored under its key;
        // otherwise the current tree is kept.
        super.readFromNBT(tag);
        if (tag.func_150297_b("logbook", 10))
        {
            this.logbook = tag.func_74775_l("logbook");
        }
        this.morphed = tag.func_74767_n("morphed");
        this.setBeamEnabled(tag.func_74767_n("beamEnabled"));
        String suit = tag.func_74779_i("suit");
        // An unknown suit id logs a warning and clears the suit. A refused setSuit counts as a
        // failure only when that suit is not already the current one, so reloading an equipped
        // suit does not clear it.
        if (suit != null && suit.length() != 0 && !suit.equals("null"))
        {
        	ISuit iSuit = Upgrades.getSuit(new ResourceLocation(suit));
        	if (iSuit == null)
        	{
        		Main.logger().warn("Missing suit ID " + suit.toString() + ", player " + this.player.func_70005_c_() + "'s suit disabled.");
        		this.setSuit(null);
        	}
        	if (!this.setSuit(iSuit) && iSuit != this.suit)
        	{
        		Main.logger().warn("player " + this.player.func_70005_c_() + " cannot equip suit ID " + suit.toString() + ". suit disabled.");
        		this.setSuit(null);
        	}
        }
        else this.setSuit(null);
        // The beam follows the suit pattern, except that an unknown or refused type falls back to
        // powerBeam, and an empty string selects powerBeam directly.
        String beam = tag.func_74779_i("beam");
        if (beam != null && beam.length() != 0)
        {
        	BeamType beamType = BeamType.getType(new ResourceLocation(beam));
        	if (beamType == null)
        	{
        		Main.logger().warn("Missing beam type " + beam.toString() + ", player " + this.player.func_70005_c_() + "'s beam reset to power beam.");
        		beamType = BeamType.powerBeam;
        	}
        	if (!this.setBeamType(beamType) && beamType != this.beam)
        	{
        		Main.logger().warn("player " + this.player.func_70005_c_() + " cannot activate beam type " + beam.toString() + ". beam reset to powerbeam.");
        		this.setBeamType(BeamType.powerBeam);
        	}
        }
        else this.setBeamType(BeamType.powerBeam);
        // Requires a list (type 9) of doubles (type 6); when it is absent, the direction resets to
        // the identity quaternion (0, 0, 0, 1).
        if (tag.func_150297_b("morphballRotation", 9))
        {
            NBTTagList morphRot = tag.func_150295_c("morphballRotation", 6);	
            if (morphRot != null)
            {
                double w = morphRot.func_150309_d(0);
                double x = morphRot.func_150309_d(1);
                double y = morphRot.func_150309_d(2);
                double z = morphRot.func_150309_d(3);
                this.morphballDirection.hardSet(new Quaterniond(x, y, z, w));
            }
        	else this.morphballDirection.hardSet(0, 0, 0, 1);
        }
    	else this.morphballDirection.hardSet(0, 0, 0, 1);
        // hardSet is used for every loaded value. When a key is absent, energy falls back to 99
        // and each ammo pool and aeion to its current maximum, so a save without those keys starts
        // full.
        this.shinesparking.hardSet(tag.func_74762_e("shinesparkingTime"));
        this.phazonLevel.hardSet(tag.func_74760_g("phazonLevel"));
        if (tag.func_74764_b("energy")) this.energyLevel.hardSet(tag.func_74760_g("energy"));
        else this.energyLevel.hardSet(99);
        if (tag.func_74764_b("missiles")) this.missileCount.hardSet(tag.func_74762_e("missiles"));
        else this.missileCount.hardSet(this.getMaxMissileCount());
        if (tag.func_74764_b("powerbombs")) this.powerBombCount.hardSet(tag.func_74762_e("powerbombs"));
        else this.powerBombCount.hardSet(this.getMaxPowerBombCount());
        if (tag.func_74764_b("darkBeamAmmo")) this.darkBeamAmmoCount.hardSet(tag.func_74762_e("darkBeamAmmo"));
        else this.darkBeamAmmoCount.hardSet(this.getMaxDarkBeamAmmoCount());
        if (tag.func_74764_b("lightBeamAmmo")) this.lightBeamAmmoCount.hardSet(tag.func_74762_e("lightBeamAmmo"));
        else this.lightBeamAmmoCount.hardSet(this.getMaxLightBeamAmmoCount());
        if (tag.func_74764_b("universalAmmo")) this.universalAmmoCount.hardSet(tag.func_74762_e("universalAmmo"));
        else this.universalAmmoCount.hardSet(this.getMaxUniversalAmmoCount());
        if (tag.func_74764_b("aeion")) this.aeion.hardSet(tag.func_74762_e("aeion"));
        else this.aeion.hardSet(this.getMaxAeion());
        this.isCloaked.hardSet(tag.func_74767_n("isCloaked"));
        this.aeionRefillType.hardSet(EnumAeionRefillType.getType(tag.func_74771_c("aeionRefillType")));
	}

	@Override
	public FloatVariable energyLevel()
	{
		return this.energyLevel;
	}

	@Override
	public int getNumEnergyTanks()
	{
		// Each upgrade count below is an attribute lookup keyed by that upgrade's ATTRIBUTE
		// constant.
		return this.getAttribute(EnergyTankUpgrade.ATTRIBUTE);
	}

	@Override
	public IntVariable missileCount()
	{
		return this.missileCount;
	}

	@Override
	public int getNumMissileExpansions()
	{
		return this.getAttribute(MissileExpansionUpgrade.ATTRIBUTE);
	}

	@Override
	public IntVariable powerBombCount()
	{
		return this.powerBombCount;
	}

	@Override
	public int getNumPowerBombExpansions()
	{
		return this.getAttribute(PowerBombExpansionUpgrade.ATTRIBUTE);
	}
	
	@Override
	public IntVariable darkBeamAmmoCount()
	{
		return this.darkBeamAmmoCount;
	}

	@Override
	public IntVariable lightBeamAmmoCount()
	{
		return this.lightBeamAmmoCount;
	}

	@Override
	public int getNumBeamAmmoExpansions()
	{
		return this.getAttribute(BeamAmmoExpansionUpgrade.ATTRIBUTE);
	}
	
	@Override
	public IntVariable universalAmmoCount()
	{
		return this.universalAmmoCount;
	}

	@Override
	public int getNumUniversalAmmoExpansions()
	{
		return this.getAttribute(UniversalAmmoExpansionUpgrade.ATTRIBUTE);
	}

	@Override
	public IntVariable aeion()
	{
		return this.aeion;
	}

	@Override
	public int getNumAeionTanks()
	{
		return this.getAttribute(AeionTankUpgrade.ATTRIBUTE);
	}

	@Override
	public EnumVariable<EnumAeionRefillType> aeionRefillType()
	{
		return this.aeionRefillType;
	}

	@Override
	public FloatVariable phazonLevel()
	{
		return this.phazonLevel;
	}
	
	@Override
	public byte getLogBookState(String entry)
	{
		// Names not registered in LogBook.LOGBOOK read as 0. For "a.b.c", the loop descends
		// through compounds a and b and returns byte c; a missing intermediate compound also gives
		// 0.
		if (LogBook.LOGBOOK.getEntry(entry) == null) return 0;
		String[] keys = entry.split("\\."); //split the string into keys
		NBTTagCompound tag = this.logbook;
		for (int i = 0; i < keys.length; ++i) //loop over each key
		{
			String key = keys[i];
			if (i == keys.length - 1) return tag.func_74771_c(key); //last entry, read the byte
			else if (!tag.func_150297_b(key, 10)) return 0; //invalid entry
			else tag = tag.func_74775_l(key);
		}
		return 0; //should not reach here
	}
	
	@Override
	public void setLogBookState(String entry, byte state)
	{
		// Unregistered names are ignored. Missing intermediate compounds are created on the way
		// down, and the change is then recorded in the sync delta.
		if (LogBook.LOGBOOK.getEntry(entry) == null) return;
		String[] keys = entry.split("\\."); //split the string into keys
		NBTTagCompound tag = this.logbook;
		for (int i = 0; i < keys.length; ++i) //loop over each key
		{
			String key = keys[i];
			if (i == keys.length - 1) tag.func_74774_a(key, state); //last entry, write the byte
			else if (tag.func_150297_b(key, 10)) tag = tag.func_74775_l(key); //entry exists
			else
			{
				// The assignment inside the call both stores the new compound under key and moves
				// the walk into it.
				tag.func_74782_a(key, tag = new NBTTagCompound()); //entry does not exist, must create
			}
		}
		logbookUpdate(keys, state);
	}
	
	@Override
	public boolean unlockLogBookEntry(String entry)
	{
		// Returns true only when the entry moves from a state of 0 or below to 1. In that case the
		// change is recorded for sync and two chat lines go to the player: the generic unlocked
		// message, then the entry's own text. An entry already at 1 or higher returns false and
		// changes nothing except creating any missing parent compounds.
		if (LogBook.LOGBOOK.getEntry(entry) == null) return false;
		String[] keys = entry.split("\\."); //split the string into keys
		NBTTagCompound tag = this.logbook;
		for (int i = 0; i < keys.length; ++i) //loop over each key
		{
			String key = keys[i];
			if (i == keys.length - 1) //last entry, read the byte
			{
				if (tag.func_74771_c(key) <= 0)
				{
					tag.func_74774_a(key, (byte) 1); //entry not already unlocked, unlock it
					this.logbookUpdate(keys, (byte) 1);
					if (this.player != null)
					{
						this.player.func_145747_a(new TextComponentTranslation("logbook.msg.unlocked"));
						this.player.func_145747_a(LogBook.LOGBOOK.getEntry(entry).getTextComponent());
					}
					return true;
				}
				else return false;
			}
			else if (tag.func_150297_b(key, 10)) tag = tag.func_74775_l(key); //entry exists
			else
			{
				tag.func_74782_a(key, tag = new NBTTagCompound()); //entry does not exist, must create
			}
		}
		return false; //should not reach here
	}
	
	/**
	 * Mirrors one path and value into logbookToSync. Several edits before a reset merge into one
	 * tree, and a later value for the same path overwrites the earlier one.
	 */
	private void logbookUpdate(String[] keys, byte value)
	{
		NBTTagCompound tag = this.logbookToSync;
		for (int i = 0; i < keys.length; ++i) //loop over each key making the tree in tag
		{
			String key = keys[i];
			if (i == keys.length - 1) tag.func_74774_a(key, value); //last entry, write the byte
			else if (tag.func_150297_b(key, 10)) tag = tag.func_74775_l(key); //entry exists
			else
			{
				tag.func_74782_a(key, tag = new NBTTagCompound()); //entry does not exist, must create
			}
		}
		this.needsLogbookSync = true;
	}
	
	@Override
	public LogBookPageState getLogbookState()
	{
		// Builds a page view rooted at the logbook's root entry, with no parent, over the live
		// state tree.
		return new LogBookPageState(null, LogBook.LOGBOOK.root, this.logbook);
	}

	@Override
	public NBTTagCompound getNBTLogbook()
	{
		return this.logbook;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void setNBTLogbook(NBTTagCompound logbook)
	{
		// Replaces the whole tree with one sent from the server, while mergeNBTLogbook below
		// merges a delta of the logbookToSync shape into the current tree.
		this.logbook = logbook;
	}
	
	@Override
	public NBTTagCompound getLogbookToSync()
	{
		// Returns null when nothing changed since the last reset. A sender is expected to read
		// this, send it, then call resetLogbookSync so the same edits are not sent twice.
		return this.needsLogbookSync ? this.logbookToSync : null;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void mergeNBTLogbook(NBTTagCompound logbook)
	{
		this.logbook.func_179237_a(logbook);
	}
	
	@Override
	public void resetLogbookSync()
	{
		this.needsLogbookSync = false;
		this.logbookToSync = new NBTTagCompound();
	}
	
	@Override
	public void setLockon(LockOn lock)
	{
		// A non-null lock notifies the lockable with the current visor and, when the lock has a
		// block position, that block's state. A grapple-swing lock also seeds the swing angles.
		this.lockOn = lock;
		if (lock != null)
		{
			EntityPlayer player = this.getOwner();
			lock.lockable.onLock(player, this.visor, false, lock.blockPos, lock.blockPos == null ? null : player.field_70170_p.func_180495_p(lock.blockPos), lock);
			LockData data;
	        if ((data = lock.getLockOnPosition(player.field_70170_p)) != null && data.type instanceof ILockGrappleSwing)
	        {
	        	this.grappleAttached = true;
	        	double yaw;
	    		double toX = data.x() - player.field_70165_t;
	    		double toY = data.y() - player.field_70163_u - player.func_70047_e();
	    		double toZ = data.z() - player.field_70161_v;
	    		// Directly above or below the eyes, atan2 has no horizontal direction, so yaw
	    		// comes from the player's facing plus 90 degrees instead.
	    		if (toX == 0 && toZ == 0) yaw = (player.field_70177_z + 90) * 0.017453292519943295; //degrees to radians
	    		else yaw = Math.atan2(toZ, toX);
	    		double m = Math.sqrt(toX * toX + toZ * toZ);
	    		// A target level with the eyes gives atan2 = π/2, so the pitch is about -1.2 and
	    		// is clamped to -1. A target 45 degrees up gives π/4, so the pitch is about -0.6.
	    		// A target straight overhead gives 0.
	    		double pitch = Math.atan2(m, toY) * -0.7639437268410977; //normalized by the 75 degree swing amplitude
	    		if (pitch < -1.0D) pitch = -1.0D;
	    		else if (pitch > 1.0D) pitch = 1.0D;
	    		this.setGrappleSwingYaw(yaw);
	    		this.setGrappleSwingPitch(pitch);
	        }
		}
		else this.grappleAttached = false;
	}
	
	@Override
	public LockOn getLockon()
	{
		return this.lockOn;
	}
	
	@Override
	public void setScanLockon(ScanLockOn lock)
	{
		this.scanLockOn = lock;
	}
	
	@Override
	public ScanLockOn getScanLockon()
	{
		return this.scanLockOn;
	}
	
	@Override
	public boolean isMorphed()
	{
		return this.morphed;
	}

	@Override
	public Vec3Variable beamRoot()
	{
		return this.beamRoot;
	}

	@Override
	public QuaternionVariable beamDirection()
	{
		return this.beamDirection;
	}
	
	@Override
	public QuaternionVariable morphballDirection()
	{
		return this.morphballDirection;
	}

	@Override
	public ISuit getSuit()
	{
		return this.suit;
	}
	
	@Override
	public boolean isBeamEnabled()
	{
		// Riding an EntityMetroidShip disables the beam whatever the flag says; isBeamEnabledTrue
		// returns the raw flag.
		return !(this.player.func_184187_bx() instanceof EntityMetroidShip) && this.isBeamEnabledTrue();
	}
	
	@Override
	public boolean isBeamEnabledTrue()
	{
		return this.beamEnabled;
	}
	
	@Override
	public void onClone(IMC4Player original, boolean wasDeath)
	{
		// The logbook is shared by reference with the old instance. Attributes and their cache are
		// copied first so everything after this point sees the old instance's upgrades, and any
		// frozen state is cleared.
		MC4Player player = (MC4Player) original;
		this.logbook = player.logbook;
        this.attributes = player.attributes;
        this.cachedAttributes.clear();
        this.cachedAttributes.putAll(player.cachedAttributes);
        this.frozenType.hardSet(FrozenType.NONE);
        this.frozenTime.set(0);
        this.beamEnabled = player.beamEnabled;
        this.suit = player.suit;
        this.beam = player.beam;
        this.spawned = player.spawned;
        // After a death, every pool is refilled to its maximum and the cloak and refill type are
        // reset. Otherwise, for example when returning from another dimension, the old values are
        // copied across.
        if (wasDeath)
        {
        	this.energyLevel.hardSet(this.getMaxEnergyLevel());
            this.missileCount.hardSet(this.getMaxMissileCount());
            this.powerBombCount.hardSet(this.getMaxPowerBombCount());
            this.darkBeamAmmoCount.hardSet(this.getMaxDarkBeamAmmoCount());
            this.lightBeamAmmoCount.hardSet(this.getMaxLightBeamAmmoCount());
            this.universalAmmoCount.hardSet(this.getMaxUniversalAmmoCount());
            this.aeion.hardSet(this.getMaxAeion());
            this.aeionRefillType.hardSet(EnumAeionRefillType.PICKUP);
            this.isCloaked.hardSet(false);
        }
        else
        {
        	this.energyLevel.copy(player.energyLevel);
            this.missileCount.copy(player.missileCount);
            this.powerBombCount.copy(player.powerBombCount);
            this.darkBeamAmmoCount.copy(player.darkBeamAmmoCount);
            this.lightBeamAmmoCount.copy(player.lightBeamAmmoCount);
            this.universalAmmoCount.copy(player.universalAmmoCount);
            this.aeion.copy(player.aeion);
            this.aeionRefillType.copy(player.aeionRefillType);
            this.isCloaked.copy(player.isCloaked);
        }
        // Cloak speed and suit checks run after the values are restored. The full state is then
        // broadcast to every client tracking this player.
        this.updateCloakSpeedModifier();
        this.onSuitChanged();
		Utils.sendToAllTracking(new PlayerInitialSyncPacket(this.player.func_145782_y(), this), this.player);
	}
	
	protected void onSuitChanged()
	{
		// Losing the suit also drops an active cloak.
		if (this.suit == null && this.isCloaked.get())
			this.isCloaked.set(false);
	}
	
	protected abstract void updateCloakSpeedModifier();

	@Override
	public EntityPlayer getOwner()
	{
		return this.player;
	}

	@Override
	public VisorType getVisorType()
	{
		return this.visor;
	}

	@Override
	public AeionAbility getAeionAbility()
	{
		return this.aeionAbility;
	}

	@Override
	public BeamType getBeamType()
	{
		return this.beam;
	}

	@Override
	public double getGrappleSwingYaw()
	{
		return this.grappleYaw;
	}

	@Override
	public double getGrappleSwingPitch()
	{
		return this.grapplePitch;
	}

	@Override
	public void setGrappleSwingYaw(double yaw)
	{
		this.grappleYaw = yaw;
	}

	@Override
	public void setGrappleSwingPitch(double pitch)
	{
		// Stores the phase as asin(pitch) so that sin(phase) reproduces the pitch. The pitch must
		// lie in [-1, 1] or asin returns NaN, which is why setLockon clamps it.
		this.grapplePitchKey = Math.asin(pitch);
		this.grapplePitch = pitch;
	}
	
	@Override
	public void updateGrappleSwing()
	{
		//steps the swing phase by pi/40, with an amplitude of 75 degrees in radians
		this.grapplePitch = Math.sin(this.grapplePitchKey += 0.07853981633974483) * 1.3089969389957472;
	}

	@Override
	public FloatVariable chargeAmount()
	{
		return this.chargeAmount;
	}

	@Override
	public IBeamState getBeamState()
	{
		return this.beamState;
	}

	@Override
	public void setBeamState(IBeamState beamState)
	{
		// Recoil is cleared only when a different non-null state arrives, so setting the same
		// state again does not restart recoil. A null state is passed on only when a state is
		// currently set.
		if (beamState != null)
		{
			if (this.beamState == null || !this.beamState.equals(beamState))
			{
				this.setRecoilAnim(null);
				this.setBeamStateLocal(beamState);
			}
		}
		else if (this.beamState != null) this.setBeamStateLocal(beamState);
	}
	
	protected abstract void setBeamStateLocal(IBeamState beamState);

	@Override
	public void setShinesparking(boolean isShinesparking)
	{
		// A true value starts the flight at 100 only when idle, so a charge-up (above 100) or a
		// flight already under way is not restarted.
		if (!isShinesparking)
		{
            this.shinesparking.set(0);
		}
		else if (this.shinesparking.get() <= 0)
		{
            this.shinesparking.set(100);
		}
	}

	@Override
	public void setShinesparking(double x, double y, double z)
	{
		// A zero vector stops the shinespark. Otherwise the boost time is set to 80 and the
		// direction is scaled to length 1.5, so (3, 0, 4) becomes (0.9, 0, 1.2).
		if (x == 0.0D && y == 0 && z == 0)
			this.setShinesparking(false);
		else
		{
			this.boostTime.set(80);
			this.shinesparking.set(100);
			this.shinesparkSpeed.set(x, y, z).normalize(1.5D);
		}
	}

	@Override
	public boolean isShinesparking()
	{
		// Counts 101 to 140 are the hold phase and do not count as shinesparking.
		return this.shinesparking.get() > 0 && this.shinesparking.get() <= 100;
	}

	public void tickShinesparking()
	{
		// Starting from 140, each call from 140 to 101 zeroes motion. The call that brings 101
		// down to 100 takes the look vector × 1.5 as the speed. The next call applies that speed
		// and drops the counter to 99, where the collision check is skipped, so the launch is not
		// cut off by a wall already touching the player. From 98 on, a collision or reaching 0
		// ends the boost.
		if (this.shinesparking.get() <= 100)
		{
			this.player.field_70159_w = this.shinesparkSpeed.x;
			this.player.field_70181_x = this.shinesparkSpeed.y;
			this.player.field_70179_y = this.shinesparkSpeed.z;
		}
		else
		{
			this.player.field_70159_w = this.player.field_70181_x = this.player.field_70179_y = 0;
		}
		this.shinesparking.sub(1);
		if (this.shinesparking.get() <= 0 || (this.player.field_70132_H && this.shinesparking.get() != 99))
		{
			this.interruptBoost();
			this.player.field_70179_y = this.player.field_70181_x = this.player.field_70159_w = 0;
		}
		else if (this.shinesparking.get() == 100)
		{
			Vec3d look = this.player.func_70040_Z();
			this.shinesparkSpeed.set(look.field_72450_a * 1.5, look.field_72448_b * 1.5, look.field_72449_c * 1.5);
		}
	}
	

	@Override
	public BooleanVariable spaceJumping()
	{
		return this.spaceJumping;
	}

	@Override
	public BooleanVariable screwAttacking()
	{
		return this.screwAttacking;
	}
	
	@Override
	public BooleanVariable gravityBoosting()
	{
		return this.gravityBoosting;
	}
	
	private boolean spawned = false;
	@Override
	public boolean getSpawnedFlag()
	{
		return this.spawned;
	}
	
	@Override
	public void setSpawnedFlag()
	{
		this.spawned = true;
	}
	
	/**
	 * A pressedDirection of -1 means no direction is held. Clearing the face also clears it.
	 */
	public EnumFacing spiderballFace = null;
	public int pressedDirection = -1;
	public Vector3d spiderballDirection = null;
	
	@Override
	public EnumFacing getSpiderballFace()
	{
		return this.spiderballFace;
	}

	@Override
	public void setSpiderballFace(EnumFacing face)
	{
		this.spiderballFace = face;
		if (face == null) this.pressedDirection = -1;
	}

	@Override
	public Vector3d getSpiderballDirection()
	{
		return this.spiderballDirection;
	}

	@Override
	public void setSpiderballDirection(Vector3d vec)
	{
		this.spiderballDirection = vec;
	}

	public int spiderballCooldown = 0;
	
	@Override
	public boolean canSpiderball()
	{
		return this.spiderballCooldown <= 0;
	}

	@Override
	public void setNoSpiderballCooldown(int ticks)
	{
		// Drops all spiderball state and blocks canSpiderball until validateAll has counted the
		// cooldown down; a value of 5 takes five calls.
		this.spiderballCooldown = ticks;
		this.spiderballDirection = null;
		this.spiderballFace = null;
		this.pressedDirection = -1;
	}

	@Override
	public int getLastPressedDirection()
	{
		return this.pressedDirection;
	}

	@Override
	public void setLastPressedDirection(int direction)
	{
		this.pressedDirection = direction;
	}
	
	@Override
	public void validateAll()
	{
		// Phazon is drained while in PHAZON hypermode without a suit that has the phazon
		// attribute.
		if (this.hypermodeType.get() == HypermodeType.PHAZON && (this.suit == null || !this.suit.getAttribute(SuitAttributes.PHAZON_SUIT)))
			this.phazonLevel().set(0.0F);
		if (this.spiderballCooldown > 0) this.spiderballCooldown--;
		// Mode 1 means a seeker or diffusion charge, or a beam state in missile mode. Mode 0 means
		// a beam state not in missile mode. Mode -1 means neither, which leaves the current mode
		// to time out.
		int newMissileMode = -1;
		if (this.chargeType().get() == EnumChargeType.SEEKER || this.chargeType().get() == EnumChargeType.DIFFUSION) //dont remove missiles while charging
			newMissileMode = 1;
		else if (this.beamState != null)
		{
			if ((newMissileMode = this.beamState.isMissileState() ? 1 : 0) == 0)
				this.slowMissileReturn = false;
		}
		// Entering missile mode, or leaving it under mode 0, restarts ticksSinceMissileChange at
		// 0, which restarts the open or away animation in getMissileAnim.
		if (newMissileMode == 1)
		{
			if (this.isInMissileMode)
			{
				this.ticksSinceMissileChange++;
			}
			else
			{
				this.isInMissileMode = true;
				this.ticksSinceMissileChange = 0;
			}
			this.ticksSinceMissileUsage = 0;
		}
		else if (newMissileMode == 0)
		{
			if (this.isInMissileMode)
			{
				this.slowMissileReturn = false;
				this.ticksSinceMissileChange = 0;
				this.isInMissileMode = false;
			}
			else
			{
				this.ticksSinceMissileChange++;
			}
		}
		else
		{
			// With no beam state, missile mode lasts 99 more calls. On the 100th idle call it
			// closes with the slow return speed and restarts both counters.
			if (this.isInMissileMode)
			{
				this.ticksSinceMissileUsage++;
				if (this.ticksSinceMissileUsage >= 100)
				{
					this.slowMissileReturn = true;
					this.isInMissileMode = false;
					this.ticksSinceMissileChange = 0;
					this.ticksSinceMissileUsage = 0;
				}
				else this.ticksSinceMissileChange++;
			}
			else
			{
				this.ticksSinceMissileChange++;
			}
		}
		// Recoil time advances here, not in updatePlayer, and setRecoilAnim restarts it at 0.
		this.recoilTicks++;
	}
	
	boolean grappleAttached = false;

	@Override
	public boolean isGrappleAttached()
	{
		return this.grappleAttached;
	}
	
	public Supplier<IAnimation> recoilAnim;
	public int recoilTicks = 0;
	
	@Override
    public AnimationState getRecoilAnim(float partial)
    {
    	// Animation time is (ticks + partial) * 0.05, so 20 ticks make 1.0; 10 ticks with partial
    	// 0.5 gives 0.525.
    	return this.recoilAnim == null ? null : new AnimationState(this.recoilAnim, (this.recoilTicks + partial) * 0.05F);
    }

    @Override
	public void setRecoilAnim(Supplier<IAnimation> anim)
	{
		this.recoilAnim = anim;
		this.recoilTicks = 0;
	}
	
    @Override
    public AnimationState getMissileAnim(float partial, Supplier<IAnimation> missileOpen, Supplier<IAnimation> missileAway)
    {
    	// ticksSinceMissileChange starts at -1, so no missile animation plays before the first
    	// mode change. The open animation runs at 0.05 per tick, and the away animation at 0.4 per
    	// tick (eight times faster) unless slowMissileReturn drops it to 0.05.
    	return this.ticksSinceMissileChange < 0 ? null : (this.isInMissileMode ? new AnimationState(missileOpen, (this.ticksSinceMissileChange + partial) * 0.05F) : new AnimationState(missileAway, (this.ticksSinceMissileChange + partial) * (this.slowMissileReturn ? 0.05F : 0.4F)));
    }
    
    @Override
    public AnimationState getBaseAnim(Supplier<IAnimation> base, Supplier<IAnimation> missileBase)
    {
    	// A BeamStateSwitchBase state suppresses the idle pose; otherwise the missile idle pose
    	// replaces the base one while in missile mode.
    	return this.beamState instanceof BeamStateSwitchBase ? null : new AnimationState(this.isInMissileMode ? missileBase : base);
    }
    
    public boolean isInMissileMode = false;
    public boolean slowMissileReturn = false;
	public int ticksSinceMissileChange = -1;
	public int ticksSinceMissileUsage = 0;
	
	@Override
	public boolean isInMissileMode()
	{
		return this.isInMissileMode;
	}
	
	@Override
	public AnimationState[] getBeamAnims(float partial, float beamCharge)
	{
		// Slots: 0 base, 1 missile, 2 recoil, 3 charge, 4 beam state. Slots that do not apply stay
		// null.
		AnimationState[] states = new AnimationState[5];
		switch (this.hypermodeType.get())
		{
		case PHAZON:
	        // PHAZON sets only the base pose, and its missile idle supplier returns null; it has
	        // no missile or charge animation.
	        states[0] = this.getBaseAnim(MCMSAnimation.ARM_CANNON_IDLE_PHAZON.animation::get, () -> null);
			break;
		case PED:
		case OVERLOAD:
	        states[0] = this.getBaseAnim(MCMSAnimation.ARM_CANNON_IDLE_HYPER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_IDLE_HYPER.animation::get);
	        states[1] = this.getMissileAnim(partial, MCMSAnimation.ARM_CANNON_MISSILE_OPEN_HYPER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_HYPER.animation::get);
	        // The charge level itself is used as the animation time.
	        if (beamCharge > 0)
	        	states[3] = new AnimationState(MCMSAnimation.ARM_CANNON_CHARGE_HYPER.animation::get, beamCharge);
			break;
		default:
	        states[0] = this.getBaseAnim(() -> this.getBeamType().getIdleAnimation(this), () -> this.getBeamType().getMissileIdleAnimation(this));
	        states[1] = this.getMissileAnim(partial, () -> this.getBeamType().getMissileOpenAnimation(this), () -> this.getBeamType().getMissileAwayAnimation(this));
	        if (beamCharge > 0)
                states[3] = new AnimationState(() -> this.getBeamType().getChargingAnimation(this), beamCharge);
			break;
		}
        states[2] = this.getRecoilAnim(partial);
        if (this.beamState != null) states[4] = this.beamState.getAnimation(partial);
        return states;
	}
	
	@Override
    public Matrix4d getCannonTransformation(float partial)
    {
		Vec3d root = null;
		Matrix4d mat = null;
		float offsetZ = 0.0F;
		float offsetX = 0;
		boolean gotVivecraftInfo = false;
	    // Three sources in order: the local VR player's controller pose relative to the headset,
	    // another player's arm pose from Vivecraft 2D relative to their interpolated position, and
	    // otherwise the synced beamRoot/beamDirection. A local player without full Vivecraft falls
	    // through to the synced values.
	    if (Main.is2DViveCraft)
	    	if (this.player == ((CommonProxy) Main.instance().proxy).getPlayer())
	    	{
	    		if (Main.isViveCraft)
	    		{
	    			VRData.VRDevicePose pose = VivecraftUtil.getPrimaryHandPoseWorld(this.player, partial);
	    			VRData.VRDevicePose hmdPose = VivecraftUtil.getLookDevicePoseWorld(this.player, partial);
	    			Vec3d hmdRoot = hmdPose.getPosition();
	    			root = pose.getPosition().func_178788_d(hmdRoot);
	    			mat = VivecraftUtil.toMatrix4d(pose.getMatrix()).setTranslation(0, 0, 0);
	    			offsetZ = 0.125F;
	    			gotVivecraftInfo = true;
	    		}
	    	}
	    	else
	        {
	            PlayerModelController.RotInfo info = Vivecraft2DUtil.getRotInfo(this.player);
	            if(info != null)
	            {
	                // The arm position is made relative by subtracting prev + (current - prev) *
	                // partial for each axis, the same interpolation getFiringPointTransformation
	                // uses to add the position back.
	                root = (this.player.func_184591_cq() == EnumHandSide.RIGHT ? info.rightArmPos : info.leftArmPos)
	                		.func_178786_a(
	                		this.player.field_70169_q + (this.player.field_70165_t - this.player.field_70169_q) * partial, 
	                        this.player.field_70167_r + (this.player.field_70163_u - this.player.field_70167_r) * partial,
	                        this.player.field_70166_s + (this.player.field_70161_v - this.player.field_70166_s) * partial);
	                mat = Vivecraft2DUtil.toQuat(this.player.func_184591_cq() == EnumHandSide.RIGHT ? info.rightArmQuat : info.leftArmQuat).get(new Matrix4d()).transpose();
	    			offsetZ = 0.125F;
	    			gotVivecraftInfo = true;
	            }
	        }
	    if (!gotVivecraftInfo)
	    {
	    	Vector3d curRoot = this.beamRoot().get(partial);
	    	root = new Vec3d(curRoot.x(), curRoot.y(), curRoot.z());
	        // The synced rotation is scaled by 0.5 and pushed 1.2 forward. The X offset of
	        // ±0.109375 takes its sign from the main hand and shrinks to ±0.06 for the slim arm
	        // model on the client.
	        mat = this.beamDirection().get(partial).get(new Matrix4d()).scale(0.5D);
	        offsetZ = 1.2F;
	        offsetX = this.player.func_184591_cq() == EnumHandSide.LEFT ? 0.109375F : -0.109375F;
	        if (this.player.field_70170_p.field_72995_K && ClientUtil.isAlexModel(this.player))
	        {
	    		offsetZ = 1.2F;
	            offsetX = this.player.func_184591_cq() == EnumHandSide.LEFT ? 0.06F : -0.06F;
	        }
	    }
	    // Translates by the root in world axes, turns 180 degrees about Y, then applies the
	    // offsets in the cannon's own axes.
	    return mat.translateLocal(root.field_72450_a, root.field_72448_b, root.field_72449_c).rotateY(Math.PI).translate(offsetX, 0.0D, offsetZ);
    }
	
	@Override
	public IModel<?, ?> getCannonModel(float partial)
	{
		// Any of the three hypermode types forces the base cannon model; otherwise the beam may
		// supply its own model, with null meaning the base one.
		switch (this.hypermodeType.get())
		{
		case PHAZON:
		case PED:
		case OVERLOAD:
			return MCMSModel.ARM_CANNON.model.get();
		default:
		{
			IModel<?, ?> model = this.getBeamType().beamModelOverride(this);
    		return model == null ? MCMSModel.ARM_CANNON.model.get() : model;
		}
		}
	}
	
	@Override
	public Matrix4d getFiringPointTransformation(float partial)
	{
		IModel<?, ?> model = this.getCannonModel(partial);
		// This gives the world-space firing point by adding the interpolated player position; the
		// Local variant below skips it. The pose uses the charge level only when the charge type
		// is BEAM.
		return this.getFiringPointTransformation(this.getCannonTransformation(partial).translateLocal(
				this.player.field_70169_q + (this.player.field_70165_t - this.player.field_70169_q) * partial, 
		        this.player.field_70167_r + (this.player.field_70163_u - this.player.field_70167_r) * partial,
		        this.player.field_70166_s + (this.player.field_70161_v - this.player.field_70166_s) * partial), 
		        model, model.getPose(this.getBeamAnims(partial, this.chargeType().get() == EnumChargeType.BEAM ? this.chargeAmount().get() : 0.0F)), new Matrix4d());
	}
	
	@Override
	public Matrix4d getFiringPointTransformationLocal(float partial)
	{
		IModel<?, ?> model = this.getCannonModel(partial);
		return this.getFiringPointTransformation(this.getCannonTransformation(partial), model, model.getPose(this.getBeamAnims(partial, this.chargeType().get() == EnumChargeType.BEAM ? this.chargeAmount().get() : 0.0F)), new Matrix4d());
	}
	
	@Override
	public Matrix4d getFiringPointTransformation(Matrix4d modelPose, IModel<?, ?> model, Map<String, Matrix4d> pose, Matrix4d des)
	{
		// Composes the cannon transform with the "cannon_front" bone in the given pose. JOML's mul
		// with a destination writes the result into des and leaves modelPose unchanged.
		return modelPose.mul(model.getBone("cannon_front").getTransformation(pose), des);
	}

	@Override
	public IntVariable chargedTicks()
	{
		return this.chargedTicks;
	}

	@Override
	public void incrementChargedTicks()
	{
		this.chargedTicks.add(1);
	}
	
	@Override
	public void startShinesparking()
	{
		this.player.field_70159_w = 0.0D;
		this.player.field_70181_x = 0.0D;
		this.player.field_70179_y = 0.0D;
		// Freezes the player and sets the counter to 140, giving 40 held ticks before
		// tickShinesparking launches at 100.
		this.shinesparking.set(140);
	}

	@Override
	public void interruptBoost()
	{
		this.invalidateBoost();
		this.shinesparking.set(0);
	}
	
	@Override
	public void updatePlayer()
	{
        // The lock is ticked before movement so it sees this tick's state first.
        if (this.lockOn != null) this.lockOn.tick(this.player, this);
        if (this.gravityBoosting().get())
        {
            // At y 256 or above, the world is not read and a fixed material is used instead. A
            // push of 0.1 upward is applied only while the player is jumping inside the material
            // tested here, and the 40th push ends the boost.
            Material inside = this.player.field_70163_u >= 256.0D ? Material.field_151579_a : this.player.field_70170_p.func_180495_p(this.player.func_180425_c()).func_185904_a();
            if (inside == Material.field_151586_h && MC4EntityAccess.isJumping(this.player))
            {
                if (++this.gravityBoostTicks >= 40)
                    this.gravityBoosting().set(false);
                this.player.field_70181_x += 0.1D;
            }
        }
        if (this.shinesparking.get() > 0)
        {
        	this.tickShinesparking();
        }
        if (this.isCloaked.get())
        {
        	// The cloak costs 10 aeion per call when the first player check holds, 5 while moving,
        	// and 2 otherwise; refill is skipped while cloaked.
        	int used;
        	if (this.player.func_70051_ag()) used = 10;
        	else if (this.isMoving()) used = 5;
        	else used = 2;
        	this.consumePhantomCloakAeion(used);
        }
        else
        {
        	int maxAeion = this.getMaxAeion();
        	if (this.aeion.get() < maxAeion)
        	{
        		float refillRate;
        		switch (this.aeionRefillType.get())
        		{
        		// PHANTOM_CLOAK_WAIT refills nothing and switches to PHANTOM_CLOAK_REFILL once the
        		// player moves.
        		case PHANTOM_CLOAK_WAIT:
        			if (this.isMoving()) this.aeionRefillType.set(EnumAeionRefillType.PHANTOM_CLOAK_REFILL);
        			refillRate = 0.0F;
        			break;
        		case PHANTOM_CLOAK_REFILL:
        			// The amount per call is (int)(max * rate). With max 100, moving adds 1, while
        			// standing adds (int)0.166 = 0; standing adds 1 per call only when the max
        			// reaches 600.
        			if (this.isMoving()) refillRate = 0.01F;
        			else refillRate = 1.0F / 600f;
        			break;
        		case SCAN_PULSE:
        			// With max 100, SCAN_PULSE waits 180 calls, then adds 5 per call, filling from
        			// 0 in 20 more; FLASH_SHIFT waits only 20 calls.
        			if (this.aeionRechargeTicks >= 180) refillRate = 0.05F;
        			else
        			{
        				this.aeionRechargeTicks++;
        				refillRate = 0.0F;
        			}
        			break;
        		case FLASH_SHIFT:
        			if (this.aeionRechargeTicks >= 20) refillRate = 0.05F;
        			else
        			{
        				this.aeionRechargeTicks++;
        				refillRate = 0.0F;
        			}
        			break;
        		default:
        			refillRate = 0.0F;
        			break;
        		}
        		if (refillRate > 0)
        		{
        			this.aeion().add((int) (maxAeion * refillRate));
        			// The aeion limiter caps the last addition at the max, so this equality is
        			// reached; it resets the wait counter and returns to PICKUP, which refills
        			// nothing here.
        			if (this.aeion.get() == maxAeion)
        			{
        				this.aeionRechargeTicks = 0;
        				this.aeionRefillType.set(EnumAeionRefillType.PICKUP);
        			}
        		}
        	}
        }
	}

	@Override
	public EnumVariable<EnumChargeType> chargeType()
	{
		return this.chargeType;
	}

	@Override
	public void setChargeType(EnumChargeType chargeType, boolean resetCharge)
	{
		// hardUpdate is used for the reset so that both values are cleared together with the type
		// change.
		this.chargeType.set(chargeType);
        if (resetCharge)
        {
        	this.chargeAmount.hardUpdate(0.0F);
            this.chargedTicks.hardUpdate(0);
        }
	}

	@Override
	public BooleanVariable cloaked()
	{
		return this.isCloaked;
	}

	@Override
	public IntVariable boostTime()
	{
		return this.boostTime;
	}

	@Override
	public boolean isSpeedBoosting()
	{
		// Strictly above 80, so the boostTime of 80 written by the shinespark vector setter does
		// not count as speed boosting.
		return this.boostTime().get() > 80;
	}

	@Override
	public IntVariable shinesparking()
	{
		return this.shinesparking;
	}

	@Override
	public void preUpdate()
	{
		// The superclass variables are stepped first, then this class's isServer-built group;
		// postUpdate and postSynced below follow the same order.
		super.preUpdate();
		this.isCloaked.preUpdate();
		this.energyLevel.preUpdate();
		this.phazonLevel.preUpdate();
		this.missileCount.preUpdate();
		this.powerBombCount.preUpdate();
		this.darkBeamAmmoCount.preUpdate();
		this.lightBeamAmmoCount.preUpdate();
		this.universalAmmoCount.preUpdate();
		this.aeion.preUpdate();
		this.aeionRefillType.preUpdate();
	}

	@Override
	public void postUpdate()
	{
		super.postUpdate();
		this.isCloaked.postUpdate();
		this.energyLevel.postUpdate();
		this.phazonLevel.postUpdate();
		this.missileCount.postUpdate();
		this.powerBombCount.postUpdate();
		this.darkBeamAmmoCount.postUpdate();
		this.lightBeamAmmoCount.postUpdate();
		this.universalAmmoCount.postUpdate();
		this.aeion.postUpdate();
		this.aeionRefillType.postUpdate();
	}

	@Override
	public void postSynced()
	{
		super.postSynced();
		this.isCloaked.setSynced();
		this.energyLevel.setSynced();
		this.phazonLevel.setSynced();
		this.missileCount.setSynced();
		this.powerBombCount.setSynced();
		this.darkBeamAmmoCount.setSynced();
		this.lightBeamAmmoCount.setSynced();
		this.universalAmmoCount.setSynced();
		this.aeion.setSynced();
		this.aeionRefillType.setSynced();
	}

	@Override
	public void preUpdate2(boolean doOwner)
	{
		// Steps the isServerOrOwner-built group; postUpdate2 and postSynced2 cover the same eleven
		// variables in the same order.
		this.shinesparking.preUpdate();
		this.gravityBoosting.preUpdate();
		this.beamRoot.preUpdate();
		this.beamDirection.preUpdate();
		this.morphballDirection.preUpdate();
		this.boostTime.preUpdate();
		this.chargeType.preUpdate();
		this.chargeAmount.preUpdate();
		this.chargedTicks.preUpdate();
		this.spaceJumping.preUpdate();
		this.screwAttacking.preUpdate();
	}

	@Override
	public void postUpdate2(boolean doOwner)
	{
		this.shinesparking.postUpdate();
		this.gravityBoosting.postUpdate();
		this.beamRoot.postUpdate();
		this.beamDirection.postUpdate();
		this.morphballDirection.postUpdate();
		this.boostTime.postUpdate();
		this.chargeType.postUpdate();
		this.chargeAmount.postUpdate();
		this.chargedTicks.postUpdate();
		this.spaceJumping.postUpdate();
		this.screwAttacking.postUpdate();
	}

	@Override
	public void postSynced2(boolean doOwner)
	{
		this.shinesparking.setSynced();
		this.gravityBoosting.setSynced();
		this.beamRoot.setSynced();
		this.beamDirection.setSynced();
		this.morphballDirection.setSynced();
		this.boostTime.setSynced();
		this.chargeType.setSynced();
		this.chargeAmount.setSynced();
		this.chargedTicks.setSynced();
		this.spaceJumping.setSynced();
		this.screwAttacking.setSynced();
	}

}
