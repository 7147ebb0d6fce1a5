/*
 * Client-side player state that adds visor rendering, charge-sound loops, seeker lock-on tracking
 * and boost timing on top of MC4Player. Listeners registered in setVariableListeners react to
 * changes in energy, charge and hypermode. They drop the visor, reset the pre-charge time or push
 * hypermode beam states. Visor changes for the local player also swap post-processors, the visor
 * shader and the visor sound, while other players only record the new visor. setBeamStateLocal
 * exits the old state and initialises the new one, and only for ClientState.clientPlayer sends it
 * to the server. The pre/post update hooks skip the local owner unless doOwner is set.
 */
package velranor.mc4.capabilities;

import gallador.api.PostProcessorRegistry;

import velranor.custombgm.api.ISoundLoop;
import velranor.custombgm.client.audio.LoopingSounds;
import velranor.mc4.Main;
import velranor.mc4.api.aeion.AeionAbility;
import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.capabilities.IWorldConfiguration;
import velranor.mc4.api.enums.EnumChargeType;
import velranor.mc4.api.enums.HypermodeType;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.state.BeamStateSwitch;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.type.BeamType;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.client.ClientProxy;
import velranor.mc4.client.ClientState;
import velranor.mc4.client.audio.StaticSound;
import velranor.mc4.client.util.ClientUtil;
import velranor.mc4.init.MC4Loops;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.networking.server.BeamStateEventPacket;
import velranor.mc4.networking.server.BeamStatePacket;
import velranor.mc4.states.hypermode.HyperBeamActivateState;
import velranor.mc4.states.hypermode.HyperBeamDeactivateState;
import velranor.mc4.states.hypermode.PhazonBeamActivateState;
import velranor.mc4.states.hypermode.PhazonBeamDeactivateState;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class MC4PlayerClient extends MC4Player
{
	/**
	 * Looping sound handles, one per charge kind; each start method stops the held loop before
	 * replacing it, and each stop method nulls it, so at most one loop per kind is held here.
	 */
	ISoundLoop beamChargeSound = null, seekerChargeSound = null, diffusionChargeSound = null;
	/**
	 * preChargeTime is reset to 0 whenever chargeAmount turns positive and whenever setChargeType
	 * is called with resetCharge.
	 */
	int preChargeTime = 0, preSeekerTime = 0;
	final List<LockOn> seekerLockOns = new ArrayList<>();
	LockOn lastSeekerTarget;
	/**
	 * Ticks left before lastSeekerTarget is forgotten; set to 10 by setLastSeekerTarget and
	 * counted down by tickSeekerTargetCooldown.
	 */
	int lastSeekerTargetCooldown;
	/**
	 * True only when the wrapped player is an EntityPlayerSP; the update hooks at the end of the
	 * class use it to skip that player unless doOwner is set.
	 */
	final boolean isOwner;
	
	public MC4PlayerClient(EntityPlayer player)
	{
		super(player, true, player instanceof EntityPlayerSP);
		this.isOwner = player instanceof EntityPlayerSP;
	}

	@Override
	public void setVariableListeners()
	{
		super.setVariableListeners();
		// Energy reaching zero or below forces the visor back to combat.
		this.energyLevel.addListener((o, n) -> {
			if (n <= 0) this.deactivateVisor();
		});
		this.chargeAmount.addListener((o, n) -> {
			if (n > 0) this.preChargeTime = 0;
		});
		this.hypermodeType.addListener((o, n) -> {
			if (n == HypermodeType.NONE)
			{
				// Leaving hypermode picks the deactivate state for the mode being left, and
				// entering from NONE picks the activate state; a change between two non-NONE modes
				// installs no beam state here.
				if (o == HypermodeType.OVERLOAD || o == HypermodeType.PED) this.setBeamState(new HyperBeamDeactivateState(this.player, this));
				else if (o == HypermodeType.PHAZON) this.setBeamState(new PhazonBeamDeactivateState(this.player, this));
			}
			else if (o == HypermodeType.NONE)
			{
				if (n == HypermodeType.OVERLOAD || n == HypermodeType.PED) this.setBeamState(new HyperBeamActivateState(this.player, this));
				else if (n == HypermodeType.PHAZON) this.setBeamState(new PhazonBeamActivateState(this.player, this));
			}
			// The charge type is reset unless both the old and the new mode are PED or OVERLOAD,
			// e.g. OVERLOAD to PED keeps the charge, while NONE to PHAZON resets it.
			if ((n != HypermodeType.PED && n != HypermodeType.OVERLOAD) || (o != HypermodeType.PED && o != HypermodeType.OVERLOAD)) this.setChargeType(EnumChargeType.NONE, true);
		});
	}

	@Override
    public void setLockon(LockOn lockon)
    {
		// Free-look offsets are zeroed when the new lock-on is null or differs from the current
		// one; re-setting an equal lock-on leaves them alone.
		if (!(lockon == null ? false : lockon.equals(this.lockOn)))
		{
			ClientUtil.freeLookX = ClientUtil.freeLookY = 0;
		}
        super.setLockon(lockon);
    }

	@Override
    public void setMorphed(boolean morphed)
    {
        if (morphed)
        {
            if (!this.morphed) //morphing
            {
                this.morphed = true;
                this.interruptBoost();
                // For the local player outside ViveCraft, field_74320_O is moved from 0 to 1 on
                // morphing; unmorphing moves it back only if it is still 1.
                if (!Main.isViveCraft && Main.proxy().isThePlayer(this.player) && Minecraft.func_71410_x().field_71474_y.field_74320_O == 0) Minecraft.func_71410_x().field_71474_y.field_74320_O = 1;
                // The visor-switch sound plays only if a non-combat visor was active and is about
                // to be dropped by deactivateVisor below.
                if (this.visor != VisorType.combat && Minecraft.func_71410_x().field_71439_g == this.player) Minecraft.func_71410_x().func_147118_V().func_147682_a(new StaticSound(MC4Sounds.SWITCH_VISOR_2.sound, SoundCategory.PLAYERS));
                this.deactivateVisor();
                this.player.eyeHeight = 0.4f;
            }
        }
        else if (this.morphed)
        {
            this.morphed = false;
            this.interruptBoost();
            this.player.eyeHeight = this.player.getDefaultEyeHeight();
            if (!Main.isViveCraft && Main.proxy().isThePlayer(this.player) && Minecraft.func_71410_x().field_71474_y.field_74320_O == 1) Minecraft.func_71410_x().field_71474_y.field_74320_O = 0;
        }
    }

	@Override
    public void setGrappleAttached(boolean attached)
    {
        this.grappleAttached = attached;
    }

	@Override
    public boolean setSuit(ISuit suit)
    {
        // Callbacks run only on a real change: the old suit is deactivated and the new one
        // activated before the field is replaced, then onSuitChanged runs.
        if (this.suit != suit)
        {
            if (this.suit != null) this.suit.onDeactivated(this);
            if (suit != null) suit.onActivated(this);
            this.suit = suit;
            this.onSuitChanged();
            return true;
        }
        return false;
    }

	@Override
    public boolean setBeamEnabled(boolean enabled)
    {
		if (this.beamEnabled != enabled)
		{
	        this.beamEnabled = enabled;
	        // Disabling the beam on the local player zeroes the free-look offsets; enabling it
	        // changes nothing else.
	        if (!this.beamEnabled && this.player == Minecraft.func_71410_x().field_71439_g)
	        {
	        	ClientUtil.freeLookX = ClientUtil.freeLookY = 0;
	        }
	        return true;
		}
		return false;
    }

	@Override
    public boolean setBeamType(BeamType beamType)
    {
		if (this.beam != beamType)
		{
			// Charge is zeroed and the charge loop stopped before switching. BeamStateSwitch is
			// built while this.beam still holds the old type, so the assignment must stay after
			// it.
			this.chargeAmount.set(0.0F);
			this.stopBeamChargeSound();
	        this.setBeamState(new BeamStateSwitch(this.player, this, this.beam, beamType));
	        this.beam = beamType;
			return true;
		}
		return false;
    }

	@Override
    public boolean setVisorType(VisorType type)
    {
		if (type != this.visor)
		{
			// A lock-on survives only if the new visor allows lock-on; dropping it also detaches
			// the grapple.
			if (this.lockOn != null)
			{
				if (!type.getAttribute(VisorAttributes.ALLOW_LOCKON))
				{
					this.lockOn = null;
					this.grappleAttached = false;
					if (this.player == Main.proxy().getPlayer()) ClientUtil.freeLookX = ClientUtil.freeLookY = 0;
				}
			}
			if (this.scanLockOn != null)
			{
				if (!type.getAttribute(VisorAttributes.SCAN)) this.scanLockOn = null;
			}
			// Post-processing is touched only for the local player: the old visor's processor is
			// removed first, so two visor processors are never registered together.
			if (this.player == Minecraft.func_71410_x().field_71439_g)
	        {
				if (this.visor.getPostProcessor() != null) PostProcessorRegistry.removePostProcessor(this.visor.getPostProcessor());
				boolean
				prevStatic = this.visor.getAttribute(VisorAttributes.RENDER_STATIC),
				newStatic = type.getAttribute(VisorAttributes.RENDER_STATIC);
				// The static processor is added or removed only when RENDER_STATIC differs between
				// the old and new visor, so it is never added twice or removed while still wanted.
				if (prevStatic)
				{
					if (!newStatic) PostProcessorRegistry.removePostProcessor(ClientProxy.staticPost);
				}
				else if (newStatic) PostProcessorRegistry.addPostProcessor(ClientProxy.staticPost);
				// The visor field is assigned inside this call, so the processor added on the next
				// line is the new visor's.
				ClientProxy.visorShader.setType(this.visor = type);
				if (this.visor.getPostProcessor() != null) PostProcessorRegistry.addPostProcessor(this.visor.getPostProcessor());
				ClientState.updateVisorSound(type.getSound());
				ClientState.shaderStartTick = ClientState.clientTicks;
	        }
			else this.visor = type;
			return true;
		}
		return false;
    }

	@Override
    public void deactivateVisor()
    {
        // scanLockOn is cleared unconditionally, unlike in setVisorType where the new visor's SCAN
        // attribute decides.
        if (this.lockOn != null)
        {
            this.lockOn = null;
            this.grappleAttached = false;
            if (this.player == Main.proxy().getPlayer()) ClientUtil.freeLookX = ClientUtil.freeLookY = 0;
        }
        this.scanLockOn = null;
        if (this.player == Minecraft.func_71410_x().field_71439_g)
        {
            if (this.visor.getPostProcessor() != null) PostProcessorRegistry.removePostProcessor(this.visor.getPostProcessor());
            // Static is removed whenever the previous visor rendered it, because combat is set
            // next without re-adding it.
            if (this.visor.getAttribute(VisorAttributes.RENDER_STATIC)) PostProcessorRegistry.removePostProcessor(ClientProxy.staticPost);
            ClientProxy.visorShader.setType(this.visor = VisorType.combat);
            if (this.visor.getPostProcessor() != null) PostProcessorRegistry.addPostProcessor(this.visor.getPostProcessor());
            ClientState.updateVisorSound(null);
            ClientState.shaderStartTick = ClientState.clientTicks;
        }
        else this.visor = VisorType.combat;
    }

	@Override
    public boolean setAeionAbility(AeionAbility ability)
    {
		if (ability != this.aeionAbility)
		{
			this.aeionAbility = ability;
            return true;
		}
		else return false;
    }

	@Override
    public void sendBeamStateEvent(short eventID)
	{
		Main.network().sendToServer(new BeamStateEventPacket(eventID));
	}

	@Override
    public void sendBeamStateData(ByteBuf data)
	{
		// Beam state data may only come from the server; the client logs an error with a fresh
		// Exception for its stack trace and sends nothing.
		Main.LOGGER.error("Tried to send a beam state data packet from client. This is not allowed.", new Exception());
	}
    
	@SideOnly(value = Side.CLIENT)
	@Override
	public void invalidateClient()
	{
        // Removes every post-processor this class may have registered: the visor's own, static if
        // the visor uses it, and blur.
        if (this.visor.getPostProcessor() != null) PostProcessorRegistry.removePostProcessor(this.visor.getPostProcessor());
        if (this.visor.getAttribute(VisorAttributes.RENDER_STATIC)) PostProcessorRegistry.removePostProcessor(ClientProxy.staticPost);
        PostProcessorRegistry.removePostProcessor(ClientProxy.blurPost);
	}

	@Override
	protected void setBeamStateLocal(IBeamState beamState)
	{
		// The old state's onExit runs before the field changes and the new state's init runs
		// after, so each sees this.beamState in the expected order.
		if (this.beamState != null) this.beamState.onExit();
        this.beamState = beamState;
        if (beamState != null) beamState.init();
        // Only the client's own player reports the new state, which may be null, to the server;
        // other players' states stay local.
        if (ClientState.clientPlayer == this)
        {
        	Main.network().sendToServer(new BeamStatePacket(beamState));
        }
	}

	@Override
	public int getPreChargeTime()
	{
		return this.preChargeTime;
	}

	@Override
	public void setPreChargeTime(int time)
	{
		this.preChargeTime = time;
	}
    
	@SideOnly(value = Side.CLIENT)
	@Override
	public void startBeamChargeSound()
	{
		if (this.beamChargeSound != null) this.beamChargeSound.stopSound();
		// PED hypermode overrides the beam's own charge sound with the hyper charge loop.
		this.beamChargeSound = LoopingSounds.playSound(this.hypermodeType.get().isPED ? MC4Loops.HYPER_CHARGE.sound : this.getBeamType().getChargeSound(this), SoundCategory.PLAYERS, true);
	}

	@Override
	public void setChargeType(EnumChargeType chargeType, boolean resetCharge)
	{
		if (resetCharge)
		{
			// The charge type is read before the super call changes it, so seeker lock-ons are
			// cleared only when leaving a seeker charge with a reset.
			if (this.chargeType.get() == EnumChargeType.SEEKER)
			{
				this.seekerLockOns.clear();
				this.lastSeekerTarget = null;
				this.lastSeekerTargetCooldown = 0;
			}
			this.preChargeTime = 0;
		}
		super.setChargeType(chargeType, resetCharge);
	}
	
	@SideOnly(value = Side.CLIENT)
	@Override
	public void startSeekerChargeSound()
	{
		if (this.seekerChargeSound != null) this.seekerChargeSound.stopSound();
		this.seekerChargeSound = LoopingSounds.playSound(MC4Loops.SEEKER_CHARGE.sound, SoundCategory.PLAYERS, true);
	}

	@SideOnly(value = Side.CLIENT)
	@Override
	public void startDiffusionChargeSound()
	{
		if (this.diffusionChargeSound != null) this.diffusionChargeSound.stopSound();
		this.diffusionChargeSound = LoopingSounds.playSound(MC4Loops.DIFFUSION_CHARGE.sound, SoundCategory.PLAYERS, true);
	}
    
	@SideOnly(value = Side.CLIENT)
	@Override
	public void updateSounds()
	{
		// Keeps only the loop that matches the current charge type and stops the rest; any other
		// type, such as NONE, stops all three.
		switch (this.chargeType().get())
		{
		case BEAM:
			this.stopSeekerChargeSound();
			this.stopDiffusionChargeSound();
			break;
		case SEEKER:
			this.stopBeamChargeSound();
			this.stopDiffusionChargeSound();
			break;
		case DIFFUSION:
			this.stopBeamChargeSound();
			this.stopSeekerChargeSound();
			break;
		default:
			this.stopBeamChargeSound();
			this.stopSeekerChargeSound();
			this.stopDiffusionChargeSound();
			break;
		}
	}
    
	@SideOnly(value = Side.CLIENT)
	@Override
	public void stopBeamChargeSound()
	{
		if (this.beamChargeSound != null)
		{
			this.beamChargeSound.stopSound();
			this.beamChargeSound = null;
		}
	}

	@SideOnly(value = Side.CLIENT)
	@Override
	public void stopSeekerChargeSound()
	{
		if (this.seekerChargeSound != null)
		{
			this.seekerChargeSound.stopSound();
			this.seekerChargeSound = null;
		}
	}

	@SideOnly(value = Side.CLIENT)
	@Override
	public void stopDiffusionChargeSound()
	{
		if (this.diffusionChargeSound != null)
		{
			this.diffusionChargeSound.stopSound();
			this.diffusionChargeSound = null;
		}
	}

	/**
	 * boostTempTime is a grace counter for a full boost, and boostStoreTime counts ticks a stored
	 * boost stays available.
	 */
	public int boostTempTime = 0, boostStoreTime = 0;

	/**
	 * call to increment boost charge
	 */
	@Override
	public void incrementBoostTime()
	{
		// Each call grants 3 grace ticks and adds one boost tick up to a cap of 80, consuming a
		// tick of any stored boost on the way.
		this.boostTempTime = 3;
		if (this.boostStoreTime > 0) this.boostStoreTime--; //remove stored boost when boosting
		if (this.boostTime.get() < 80) this.boostTime.add(1);
	}

	/** reset boost charge */
	@Override
	public void invalidateBoost()
	{
		this.boostTempTime = 0;
		this.boostTime.set(0);
	}
	
	@Override
	public boolean tickBoostInactive()
	{
		// A full boost (80) survives up to 3 inactive ticks, counting down the grace; a partial
		// boost, or one whose grace has run out, is reset at once. Returns true while a boost was
		// in progress.
		if (this.boostTime.get() > 0)
		{
			if (this.boostTime.get() >= 80 && this.boostTempTime > 0)
			{
				this.boostTempTime--;
			}
			else
			{
				this.boostTempTime = 0;
				this.boostTime.set(0);
			}
			return true;
		}
		else if (this.boostStoreTime > 0)
		{
			this.boostStoreTime--;
		}
		return false;
	}

	@Override
	public boolean isBoostStored()
	{
		return this.boostStoreTime > 0;
	}
	
	@Override
	public void startShinesparking()
	{
		// Shinesparking starts only from a stored boost, which it consumes entirely.
		if (this.boostStoreTime > 0)
		{
			this.boostStoreTime = 0;
			super.startShinesparking();
		}
	}

	@Override
	public void storeBoost()
	{
		// Only a full 80-tick boost can be stored; it becomes 60 ticks of stored boost.
		if (this.boostTime.get() >= 80)
		{
			this.boostTime.set(0);
			this.boostStoreTime = 60;
		}
	}
	
	@Override
	@SideOnly(value = Side.CLIENT)
	public boolean showBoostEffect()
	{
		return this.boostTime.get() >= 80 || this.boostStoreTime > 0 || this.shinesparking.get() > 0;
	}
    
	@Override
	@SideOnly(value = Side.CLIENT)
	public List<LockOn> getSeekerTargetList()
	{
		// Returns the live list itself, so callers that add or remove entries change this player's
		// seeker targets.
		return this.seekerLockOns;
	}
	
	@Override
	public LockOn getLastSeekerTarget()
	{
		return this.lastSeekerTarget;
	}
    
	@Override
	public void setLastSeekerTarget(LockOn lock)
	{
		this.lastSeekerTarget = lock;
		if (lock != null) this.lastSeekerTargetCooldown = 10;
	}
	
	@Override
	public void tickSeekerTargetCooldown()
	{
		// The target is cleared on the tick the counter reaches 0, e.g. 10 calls after
		// setLastSeekerTarget; with the counter already at 0 nothing happens.
		if (this.lastSeekerTargetCooldown > 0 && --this.lastSeekerTargetCooldown <= 0)
		{
			this.lastSeekerTarget = null;
		}
	}

	@Override
	public UUID getShipID()
	{
		// The client version always reports no ship.
		return null;
	}

	@Override
	public void setMoving(boolean isMoving) {}

	@Override
	protected void updateCloakSpeedModifier() {}

	@Override
	public IWorldConfiguration getWorldConfiguration()
	{
		// All client players share the one configuration held in ClientState.
		return ClientState.WORLD_CONFIGURATION;
	}

	@Override
	public void preUpdate2(boolean doOwner)
	{
		// Non-owner players always update; the local owner updates only on the pass where doOwner
		// is true.
		if (doOwner || !this.isOwner) super.preUpdate2(doOwner); //owner is only updated when doOwner is set
	}

	@Override
	public void postUpdate2(boolean doOwner)
	{
		if (doOwner || !this.isOwner) super.postUpdate2(doOwner); //owner is only updated when doOwner is set
	}

	@Override
	public void postSynced2(boolean doOwner)
	{
		if (doOwner || !this.isOwner) super.postSynced2(doOwner); //owner is only updated when doOwner is set
	}

	@Override
	public void consumePhantomCloakAeion(int amount) {}
}
