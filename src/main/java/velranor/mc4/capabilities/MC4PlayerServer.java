/*
 * Keeps the server's copy of a player's suit, beam, visor, morph, grapple and aeion state, and
 * pushes each change to clients. Each setter first checks that the change is allowed (upgrade
 * active, Forge SwitchEvent not canceled). It then sends the owner a Self packet, and only when
 * the value really differs does it broadcast a sync packet to trackers and store the value.
 * validateAll falls back to defaults when an upgrade is no longer active, sending the same packet
 * pairs. updatePlayer runs after the parent's update and applies server-side effects: the
 * gravity-well pull, screw attack and booster damage, hypermode timing, speed modifiers and scan
 * progress.
 */
package velranor.mc4.capabilities;

import velranor.mc4.Main;
import velranor.mc4.api.aeion.AeionAbility;
import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.blocks.IBlockDamageable;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4GravityWell;
import velranor.mc4.api.capabilities.IWorldConfiguration;
import velranor.mc4.api.damage.MetroidEntityDamageSource;
import velranor.mc4.api.enums.EnumAeionRefillType;
import velranor.mc4.api.enums.EnumChargeType;
import velranor.mc4.api.enums.HypermodeType;
import velranor.mc4.api.event.SwitchEvent;
import velranor.mc4.api.lockon.LockData;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.lockon.type.ILockGrappleLasso;
import velranor.mc4.api.scan.ScanData;
import velranor.mc4.api.scan.ScanLockOn;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.suits.SuitAttributes;
import velranor.mc4.api.type.BeamType;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.blocks.BlockBreakableScrewAttack;
import velranor.mc4.blocks.BlockBreakableSpeedBooster;
import velranor.mc4.common.CommonState;
import velranor.mc4.config.ConfigOptions;
import velranor.mc4.networking.client.AeionAbilitySyncPacket;
import velranor.mc4.networking.client.BeamEnabledSyncPacket;
import velranor.mc4.networking.client.BeamStateDataPacket;
import velranor.mc4.networking.client.BeamStateEventSyncPacket;
import velranor.mc4.networking.client.BeamStateSyncPacket;
import velranor.mc4.networking.client.BeamTypeSyncPacket;
import velranor.mc4.networking.client.GrappledSyncPacket;
import velranor.mc4.networking.client.MorphedSyncPacket;
import velranor.mc4.networking.client.PlayerLockPacket;
import velranor.mc4.networking.client.PlayerScanLockPacket;
import velranor.mc4.networking.client.ScanOpenPacket;
import velranor.mc4.networking.client.SelfAeionAbilityPacket;
import velranor.mc4.networking.client.SelfBeamEnabledPacket;
import velranor.mc4.networking.client.SelfBeamTypePacket;
import velranor.mc4.networking.client.SelfGrappledPacket;
import velranor.mc4.networking.client.SelfMorphedPacket;
import velranor.mc4.networking.client.SelfScanLockPacket;
import velranor.mc4.networking.client.SelfSuitPacket;
import velranor.mc4.networking.client.SelfVisorDeactivatePacket;
import velranor.mc4.networking.client.SelfVisorTypePacket;
import velranor.mc4.networking.client.SuitSyncPacket;
import velranor.mc4.networking.client.VisorDeactivatePacket;
import velranor.mc4.networking.client.VisorTypeSyncPacket;
import velranor.mc4.util.Constants;
import velranor.mc4.util.Utils;
import velranor.mc4.util.damage.MC4DamageSources;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Vector3d;

public class MC4PlayerServer extends MC4Player
{
	public MC4PlayerServer(EntityPlayer player)
	{
		super(player, false, false);
	}

	@Override
	public void setVariableListeners()
	{
		super.setVariableListeners();
		// Energy at or below zero forces the combat visor. If the deathOnSuitFailure option is on
		// and the flag read from the player's capabilities is false, the player call below is also
		// made with 0.0f.
		this.energyLevel.addListener((o, n) -> {
			if (n <= 0.0f) {
				this.deactivateVisor();
				if (ConfigOptions.INSTANCE.deathOnSuitFailure.val && !this.player.field_71075_bZ.field_75098_d) this.player.func_70606_j(0.0f);
			}
		});
		// The order of the two checks matters: a level of zero or less always ends hypermode
		// first. Only a PED hypermode with a level of 1.25 or more deals PHAZON_OVERLOAD damage of
		// Float.MAX_VALUE, and that damage is skipped under the same capabilities flag as the
		// energy check.
		this.phazonLevel.addListener((o, n) -> {
			if (n <= 0.0f) this.hypermodeType.set(HypermodeType.NONE);
			else if (hypermodeType.get().isPED && n >= 1.25f && !this.player.field_71075_bZ.field_75098_d) player.func_70097_a(MC4DamageSources.PHAZON_OVERLOAD, Float.MAX_VALUE);
		});
		// Adds or removes the cloak speed modifier on each change of the cloak flag, the same work
		// as updateCloakSpeedModifier.
		this.isCloaked.addListener((o, n) -> {
			if (n) this.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(Constants.PHANTOM_CLOAK_SPEED_MODIFIER);
			else this.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(Constants.PHANTOM_CLOAK_SPEED_MODIFIER);
		});
	}
	
	@Override
	public void setLockon(LockOn lockOn)
	{
		super.setLockon(lockOn);
		// The parent stores the lock first, and then the entity id and lock go to trackers; the
		// owner gets no packet from this method.
		Utils.sendToAllTracking(new PlayerLockPacket(player.func_145782_y(), lockOn), this.player);
	}

	@Override
	public void setScanLockon(ScanLockOn lockOn)
	{
		super.setScanLockon(lockOn);
		Utils.sendToAllTracking(new PlayerScanLockPacket(player.func_145782_y(), lockOn), this.player);
	}
	
	@Override
	public void setMorphed(boolean morphed)
	{
		// The owner is always told its morph state, even when nothing changes or a morph without
		// the morph ball is refused. Trackers are told only when the state actually changes.
		if(morphed && !Upgrades.morphBall.isActive(this)) morphed = false;
		if(this.player instanceof EntityPlayerMP) Main.network().sendTo(new SelfMorphedPacket(morphed), (EntityPlayerMP)this.player);
		if(this.morphed != morphed)
		{
			Utils.sendToAllTracking(new MorphedSyncPacket(this.player.func_145782_y(), morphed), this.player);
			this.morphed = morphed;
			if(morphed)
			{
				this.deactivateVisor();
				// A morphed player uses an eye height of 0.4, and unmorphing restores the entity's
				// default. Any change in either direction also interrupts a boost.
				this.player.eyeHeight = 0.4f;
			}
			else this.player.eyeHeight = this.player.getDefaultEyeHeight();
			this.interruptBoost();
		}
	}
	
	@Override
	public void setGrappleAttached(boolean attached)
	{
		if(this.player instanceof EntityPlayerMP) Main.network().sendTo(new SelfGrappledPacket(attached), (EntityPlayerMP)this.player);
		if(this.grappleAttached != attached)
		{
			Utils.sendToAllTracking(new GrappledSyncPacket(this.player.func_145782_y(), attached), this.player);
			this.grappleAttached = attached;
			// Releasing the grapple while a lock is held lets a lasso-type lock react through
			// onPulled. The lock itself is left in place.
			if (!attached && lockOn != null)
			{
				LockData lock = lockOn.getLockOnPosition(this.player.field_70170_p);
				if (lock != null && lock.type instanceof ILockGrappleLasso) ((ILockGrappleLasso) lock.type).onPulled(this);
			}
		}
	}

	@Override
	public boolean setSuit(ISuit suit)
	{
		// Null means take the suit off, which needs Utils.canDisableSuit; a non-null suit needs
		// its upgrade. The method returns true only when the stored suit actually changes.
		if(suit == null && !Utils.canDisableSuit(this.getOwner(), this)) return false;
		if(suit != null && !suit.hasUpgrade(this)) return false;
		// A missing suit travels to clients as an empty name.
		String suitName = suit == null ? "" : suit.getID().toString();
		if(this.player instanceof EntityPlayerMP)
		{
			EntityPlayerMP playerMP = (EntityPlayerMP)this.player;
			if(playerMP.field_71135_a != null) Main.network().sendTo(new SelfSuitPacket(suitName), (EntityPlayerMP)this.player);
		}
		if(this.suit != suit)
		{
			Utils.sendToAllTracking(new SuitSyncPacket(this.player.func_145782_y(), suitName), this.player);
			// The old suit is deactivated before the new one is activated and stored.
			// onSuitChanged then rebuilds the suit speed modifier from the new suit.
			if(this.suit != null) this.suit.onDeactivated(this);
			if(suit != null) suit.onActivated(this);
			this.suit = suit;
			this.onSuitChanged();
			return true;
		}
		return false;
	}
	
	@Override
	public boolean setBeamEnabled(boolean enabled)
	{
		// Turning the beam off needs Utils.canDisableBeam. Without the powerBeam upgrade nothing
		// is sent in either direction and false is returned.
		if(!enabled && !Utils.canDisableBeam(this.getOwner(), this)) return false;
		if(Upgrades.powerBeam.isActive(this))
		{
			if(this.player instanceof EntityPlayerMP)
			{
				EntityPlayerMP playerMP = (EntityPlayerMP)this.player;
				if(playerMP.field_71135_a != null) Main.network().sendTo(new SelfBeamEnabledPacket(enabled), (EntityPlayerMP)this.player);
			}
			if(this.beamEnabled != enabled)
			{
				Utils.sendToAllTracking(new BeamEnabledSyncPacket(this.player.func_145782_y(), enabled), this.player);
				this.beamEnabled = enabled;
				return true;
			}
			return false;
		}
		return false;
	}
	
	@Override
	public boolean setVisorType(VisorType visorType)
	{
		if(visorType.isActive(this))
		{
			// The switch event is posted only for a real change; a canceled event refuses the
			// switch before any field is touched.
			if (visor != visorType && MinecraftForge.EVENT_BUS.post(new SwitchEvent.Visor(visor, visorType)))
				return false;
			// Choosing a visor that forbids lock-on drops the lock and the grapple, and one
			// without SCAN drops the scan lock. This happens even when the visor is unchanged.
			// These are direct field writes, so no lock packets are sent for them.
			if (this.lockOn != null && !visorType.getAttribute(VisorAttributes.ALLOW_LOCKON))
			{
				this.lockOn = null;
				this.grappleAttached = false;
			}
			if (this.scanLockOn != null && !visorType.getAttribute(VisorAttributes.SCAN))
				this.scanLockOn = null;
			String visorName = visorType.getID().toString();
			if(this.player instanceof EntityPlayerMP)
			{
				EntityPlayerMP playerMP = (EntityPlayerMP)this.player;
				if(playerMP.field_71135_a != null) Main.network().sendTo(new SelfVisorTypePacket(visorName), (EntityPlayerMP)this.player);
			}
			if(this.visor != visorType)
			{
				Utils.sendToAllTracking(new VisorTypeSyncPacket(this.player.func_145782_y(), visorName), this.player);
				this.visor = visorType;
				return true;
			}
			return false;
		}
		return false;
	}
	
	@Override
	public void deactivateVisor()
	{
		// The event is posted but its result is ignored, so returning to the combat visor cannot
		// be refused.
		if (visor != VisorType.combat)
			MinecraftForge.EVENT_BUS.post(new SwitchEvent.Visor(visor, VisorType.combat));
		// All three locks are cleared and the owner is notified even when the combat visor is
		// already active; trackers hear only of a real visor change.
		this.lockOn = null;
		this.grappleAttached = false;
		this.scanLockOn = null;
		if(this.player instanceof EntityPlayerMP)
		{
			EntityPlayerMP playerMP = (EntityPlayerMP)this.player;
			if(playerMP.field_71135_a != null) Main.network().sendTo(new SelfVisorDeactivatePacket(), (EntityPlayerMP)this.player);
		}
		if(this.visor != VisorType.combat)
		{
			Utils.sendToAllTracking(new VisorDeactivatePacket(this.player.func_145782_y()), this.player);
			this.visor = VisorType.combat;
		}
	}
	
	@Override
	public boolean setAeionAbility(AeionAbility ability)
	{
		// Null clears the ability and is sent as an empty name.
		if(ability == null || ability.isActive(this))
		{
			// A null ability is always accepted and clears the ability. Like the visor and beam
			// switches, a canceled SwitchEvent.Aeion refuses only a real change.
			if (this.aeionAbility != ability && MinecraftForge.EVENT_BUS.post(new SwitchEvent.Aeion(this.aeionAbility, ability)))
				return false;
			String abilityName = ability == null ? "" : ability.getID().toString();
			if(this.player instanceof EntityPlayerMP)
			{
				EntityPlayerMP playerMP = (EntityPlayerMP)this.player;
				if(playerMP.field_71135_a != null) Main.network().sendTo(new SelfAeionAbilityPacket(abilityName), (EntityPlayerMP)this.player);
			}
			if(this.aeionAbility != ability)
			{
				Utils.sendToAllTracking(new AeionAbilitySyncPacket(this.player.func_145782_y(), abilityName), this.player);
				this.aeionAbility = ability;
				return true;
			}
			return false;
		}
		return false;
	}
	
	@Override
	public boolean setBeamType(BeamType beamType)
	{
		if(beamType.isActive(this))
		{
			// Same flow as setVisorType: the beam must be active, the event can veto a change, the
			// owner is always told, and trackers only on a change.
			if (this.beam != beamType && MinecraftForge.EVENT_BUS.post(new SwitchEvent.Beam(this.beam, beamType)))
				return false;
			String beamName = beamType.getID().toString();
			if(this.player instanceof EntityPlayerMP)
			{
				EntityPlayerMP playerMP = (EntityPlayerMP)this.player;
				if(playerMP.field_71135_a != null) Main.network().sendTo(new SelfBeamTypePacket(beamName), (EntityPlayerMP)this.player);
			}
			if(this.beam != beamType)
			{
				Utils.sendToAllTracking(new BeamTypeSyncPacket(this.player.func_145782_y(), beamName), this.player);
				this.beam = beamType;
				return true;
			}
			return false;
		}
		return false;
	}
	
	@Override
	public void sendBeamStateEvent(short eventID)
	{
		// Beam-state events go only to trackers, while sendBeamStateData below also sends the same
		// packet object to the owner.
		Utils.sendToAllTracking(new BeamStateEventSyncPacket(this.getOwner().func_145782_y(), eventID), this.getOwner());
	}

	@Override
	public void sendBeamStateData(ByteBuf data)
	{
		BeamStateDataPacket packet = new BeamStateDataPacket(getOwner().func_145782_y(), data);
		Utils.sendToAllTracking(packet, player);
		if (player instanceof EntityPlayerMP) Main.network().sendTo(packet, (EntityPlayerMP) player);
	}

	@Override
	public void validateAll()
	{
		super.validateAll();
		// A player that is not an EntityPlayerMP, or whose field checked below is null, has its
		// owner packets skipped. Trackers are still told of every correction.
		EntityPlayerMP playerMP = this.player instanceof EntityPlayerMP ? (EntityPlayerMP)this.player : null;
		if(playerMP != null && playerMP.field_71135_a == null) playerMP = null;
		// A beam left enabled without the powerBeam upgrade is switched off.
		if (this.beamEnabled && !Upgrades.powerBeam.isActive(this))
		{
			this.beamEnabled = false;
			if(playerMP != null) Main.network().sendTo(new SelfBeamEnabledPacket(this.beamEnabled), playerMP);
			Utils.sendToAllTracking(new BeamEnabledSyncPacket(this.player.func_145782_y(), this.beamEnabled), this.player);
		}
		// A visor whose upgrade is gone falls back to combat and drops the scan lock with it; the
		// combat visor itself is never checked.
		if(this.visor != VisorType.combat && !this.visor.isActive(this))
		{
			this.visor = VisorType.combat;
			this.scanLockOn = null;
			String visorName = this.visor.getID().toString();
			if(playerMP != null) Main.network().sendTo(new SelfVisorTypePacket(visorName), playerMP);
			Utils.sendToAllTracking(new VisorTypeSyncPacket(this.player.func_145782_y(), visorName), this.player);
		}
		// An ability that is no longer active is cleared and sent as an empty name.
		if(this.aeionAbility != null && !this.aeionAbility.isActive(this))
		{
			this.aeionAbility = null;
			if(playerMP != null) Main.network().sendTo(new SelfAeionAbilityPacket(""), playerMP);
			Utils.sendToAllTracking(new AeionAbilitySyncPacket(this.player.func_145782_y(), ""), this.player);
		}
		// A beam type that is no longer active falls back to powerBeam, which is itself never
		// checked.
		if(this.beam != BeamType.powerBeam && !this.beam.isActive(this))
		{
			this.beam = BeamType.powerBeam;
			String beamName = this.beam.getID().toString();
			if(playerMP != null) Main.network().sendTo(new SelfBeamTypePacket(beamName), playerMP);
			Utils.sendToAllTracking(new BeamTypeSyncPacket(this.player.func_145782_y(), beamName), this.player);
		}
		// Losing the morph ball upgrade unmorphs the player and restores default eye height.
		// Unlike setMorphed, this does not interrupt a boost.
		if(this.morphed && !Upgrades.morphBall.isActive(this))
		{
			this.morphed = false;
			this.player.eyeHeight = this.player.getDefaultEyeHeight();
			if(playerMP != null) Main.network().sendTo(new SelfMorphedPacket(this.morphed), playerMP);
			Utils.sendToAllTracking(new MorphedSyncPacket(this.player.func_145782_y(), this.morphed), this.player);
		}
		// Walks back through earlier suits until one whose upgrade is active is found, or none is
		// left. For example, if the current suit and the suit before it both lack their upgrades
		// but the one before that has it, that third suit becomes active. canDisableSuit is not
		// consulted here.
		ISuit suit = this.suit;
		while (suit != null && !suit.hasUpgrade(this)) suit = suit.getPreviousSuit(this);
		if(suit != this.suit)
		{
			String suitName = suit == null ? "" : suit.getID().toString();
			if(playerMP != null) Main.network().sendTo(new SelfSuitPacket(suitName), playerMP);
			Utils.sendToAllTracking(new SuitSyncPacket(this.player.func_145782_y(), suitName), this.player);
			// Here the suit field is updated before onActivated runs, unlike in setSuit.
			if(this.suit != null) this.suit.onDeactivated(this);
			this.suit = suit;
			if(suit != null) suit.onActivated(this);
			this.onSuitChanged();
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void invalidateClient()
	{}

	@Override
	protected void setBeamStateLocal(IBeamState beamState)
	{
		// The old state gets onExit before it is replaced and the new one gets init. A null state
		// is allowed and is still broadcast.
		if (this.beamState != null) this.beamState.onExit();
		this.beamState = beamState;
		if (beamState != null) beamState.init();
		Utils.sendToAllTracking(new BeamStateSyncPacket(this.getOwner().func_145782_y(), beamState), this.getOwner());
	}

	/**
	 * The client-only charge, sound and seeker hooks in this class have no server behavior:
	 * getters return 0 or null, and setters do nothing.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public int getPreChargeTime()
	{
		return 0;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void setPreChargeTime(int time)
	{}

	@Override
	@SideOnly(Side.CLIENT)
	public void startBeamChargeSound()
	{}

	@Override
	@SideOnly(Side.CLIENT)
	public void stopBeamChargeSound()
	{}

	@Override
	@SideOnly(Side.CLIENT)
	public void startSeekerChargeSound()
	{}

	@Override
	@SideOnly(Side.CLIENT)
	public void stopSeekerChargeSound()
	{}

	@Override
	@SideOnly(Side.CLIENT)
	public void startDiffusionChargeSound()
	{}

	@Override
	@SideOnly(Side.CLIENT)
	public void stopDiffusionChargeSound()
	{}

	@Override
	@SideOnly(Side.CLIENT)
	public void updateSounds()
	{}

	/**
	 * Boost counting and storing do nothing here: the hooks are empty, and tickBoostInactive and
	 * isBoostStored always return false.
	 */
	@Override
	public void incrementBoostTime()
	{}

	@Override
	public void invalidateBoost()
	{}

	@Override
	public boolean tickBoostInactive()
	{
		return false;
	}

	@Override
	public boolean isBoostStored()
	{
		return false;
	}

	@Override
	public void storeBoost()
	{}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean showBoostEffect()
	{
		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public List<LockOn> getSeekerTargetList()
	{
		return null;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public LockOn getLastSeekerTarget()
	{
		return null;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void setLastSeekerTarget(LockOn lock)
	{}

	@Override
	@SideOnly(Side.CLIENT)
	public void tickSeekerTargetCooldown()
	{}
	
	@Override
	public UUID getShipID()
	{
		// The ship id is looked up in CommonState, keyed by the id taken from the owner by the
		// call below.
		return CommonState.getShipId(this.getOwner().func_146103_bH().getId());
	}
	public boolean needsAmmoSync = false;
	
	@Override
	public void updatePlayer()
	{
		super.updatePlayer();
		// isBoosting is recomputed on every call, while prevBoosting keeps the previous call's
		// value so the booster speed modifier is added or removed only when it changes.
		isBoosting = false;
		if (!this.isMorphed())
		{
			if (chargeType().get() == EnumChargeType.BEAM && chargeAmount().get() > 0)
			{
				double range = 16;
				// The pull center is beamRoot plus the (0,0,-1) offset turned by beamDirection,
				// moved to the player's position; entities are gathered from a cube of 16 blocks
				// each way around it.
				Vector3d beamRoot = beamDirection().get().transform(new Vector3d(0, 0, -1)).add(beamRoot().get()).add(player.field_70165_t, player.field_70163_u, player.field_70161_v);
				AxisAlignedBB box = new AxisAlignedBB(beamRoot.x - range, beamRoot.y - range, beamRoot.z - range, beamRoot.x + range, beamRoot.y + range, beamRoot.z + range);
				// pull gravity wells towards the charging beam
				player.field_70170_p.func_72839_b(player, box).forEach(otherEntity -> {
					IMC4GravityWell well;
					// An entity can be a gravity well itself or carry the gravity well capability,
					// and it must still agree through canPull.
					if (otherEntity instanceof IMC4GravityWell) well = (IMC4GravityWell) otherEntity;
					else well = otherEntity.getCapability(Capabilities.mc4GravityWell, null);
					if (well != null && well.canPull(player, this))
					{
						double dx = beamRoot.x - otherEntity.field_70165_t;
						double dy = beamRoot.y - otherEntity.field_70163_u;
						double dz = beamRoot.z - otherEntity.field_70161_v;
						double dis = dx * dx + dy * dy + dz * dz;
						// Only entities inside the 16-block sphere, and not exactly at the center,
						// are pulled.
						if (dis > 0 && dis  < range * range)
						{
							final double speed = 0.0075;
							// Scaling by 0.12 / distance gives a vector of length 0.12 toward the
							// center whatever the distance. For an entity 4 blocks east, the
							// factor is 0.12 / 4 = 0.03, giving (-0.12, 0, 0). The speed constant
							// is not used.
							dis = 0.12 / Math.sqrt(dis);
							if (!Double.isNaN(dis)) otherEntity.func_70024_g(dis * dx, dis * dy, dis * dz);
						}
					}
				});
			}
			// Boosting starts at a boost time of 75 or while shinesparking is positive, while
			// booster damage below needs 80. For a boost time of 75 to 79, the player gets the
			// speed modifier but deals no booster damage.
			if (this.boostTime().get() >= 75 || this.shinesparking.get() > 0) isBoosting = true;
			if (this.screwAttacking().get())
			{
				MetroidEntityDamageSource source = MC4DamageSources.causeScrewDamage(entity);
				// The static override flag is raised only around the block pass. Every
				// IBlockDamageable block touched by the area gets onDamaged with the screw damage
				// source.
				BlockBreakableScrewAttack.ignoreSpecialPhysicsOverride = true;
				AxisAlignedBB effect_area = player.func_174813_aQ().func_72321_a(player.field_70159_w, player.field_70181_x, player.field_70179_y);
				APIUtils.forEachBlockCollision(entity.field_70170_p, entity, effect_area, false, (world, blockPos, blockState, tile) ->
				{
					if (blockState.func_177230_c() instanceof IBlockDamageable) ((IBlockDamageable) blockState.func_177230_c()).onDamaged(source, blockState, world, blockPos, player, null);
					return false;
				});
				BlockBreakableScrewAttack.ignoreSpecialPhysicsOverride = false;
				List<EntityLivingBase> list = player.field_70170_p.<EntityLivingBase>func_72872_a(EntityLivingBase.class, effect_area);
				list.forEach(target -> {
					if (target != player)
					{
						// Every living entity in the area except the player starts from 100
						// damage, adjusted by APIUtils.getEntityDamage before being applied as
						// continuous damage.
						float damage = 100.0f;
						damage = APIUtils.getEntityDamage(target, source, damage);
						Utils.damageEntityContinuous(target, source, damage);
					}
				});
			}
		}
		else if (entity.func_184218_aH()) entity.func_184210_p();
		// Booster damage runs whether or not the player is morphed. It repeats the screw-attack
		// pass with the booster damage source and the speed-booster block flag.
		if (boostTime().get() >= 80 || this.isShinesparking())
		{
			MetroidEntityDamageSource source = MC4DamageSources.causeBoosterDamage(entity);
			BlockBreakableSpeedBooster.ignoreSpecialPhysicsOverride = true;
			AxisAlignedBB effect_area = player.func_174813_aQ().func_72321_a(player.field_70159_w, player.field_70181_x, player.field_70179_y);
			APIUtils.forEachBlockCollision(entity.field_70170_p, entity, effect_area, false, (world, blockPos, blockState, tile) ->
			{
				if (blockState.func_177230_c() instanceof IBlockDamageable) ((IBlockDamageable) blockState.func_177230_c()).onDamaged(source, blockState, world, blockPos, player, null);
				return false;
			});
			BlockBreakableSpeedBooster.ignoreSpecialPhysicsOverride = false;
			List<EntityLivingBase> list = player.field_70170_p.<EntityLivingBase>func_72872_a(EntityLivingBase.class, effect_area);
			list.forEach(target -> {
				if (target != player)
				{
					float damage = 100.0f;
					damage = APIUtils.getEntityDamage(target, source, damage);
					Utils.damageEntityContinuous(target, source, damage);
				}
			});
		}
		if (this.hypermodeType().get().isPED) 
		{
			if (Upgrades.ped.isActive(this))
			{
				int time = timeInHypermode().get();
				// A PED hypermode counts up once per call and ends when the counter reads 500.
				// Starting from 0, it ends on the 501st call, with the counter reset to 0.
				if (time == 500)
				{
					hypermodeType().set(HypermodeType.NONE);
					timeInHypermode().set(0);
				}
				else timeInHypermode().set(time + 1);
			}
			else
			{
				if (this.hypermodeType().get() == HypermodeType.OVERLOAD)
				{ }
				// Losing the PED upgrade ends any PED hypermode at once; for every other hypermode
				// type, the counter is held at 0.
				hypermodeType().set(HypermodeType.NONE);
				timeInHypermode().set(0);
			}
		}
		else timeInHypermode().set(0);
		ISuit suit = this.getActiveSuit();
		// A suit with EXTINGUISH_FIRE triggers the player call below on every update.
		if (suit != null && suit.getAttribute(SuitAttributes.EXTINGUISH_FIRE)) this.player.func_70066_B();
		if (!isBoosting)
		{
			if (prevBoosting)
			{
				this.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(Constants.SPEED_BOOSTER_SPEED);
				prevBoosting = false;
			}
		}
		else
		{
			if (!prevBoosting)
			{
				this.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(Constants.SPEED_BOOSTER_SPEED);
				prevBoosting = true;
			}
		}
		// A held scan counts its ticks: once they reach the target's scan time its logbook entry
		// unlocks and the owner's scan screen opens. A target with no scan data now (gone) is
		// sent back to the owner, whose client drops the lock if it can't find it either.
		if (this.scanLockOn != null && this.player instanceof EntityPlayerMP)
		{
			ScanData data = this.scanLockOn.getLockOnPosition(this.player.field_70170_p, this.player);
			if (data == null) Main.network().sendTo(new SelfScanLockPacket(this), (EntityPlayerMP) this.player);
			else if (this.scanLockOn.tick++ == data.getScanTime())
				Main.network().sendTo(new ScanOpenPacket(data.getScanTime() > 0, this.unlockLogBookEntry(this.scanLockOn.getLogbook(this.player.field_70170_p, this.player))), (EntityPlayerMP) this.player);
		}
	}
	
	/**
	 * Shared by the updatePlayer calls to detect boost start and end.
	 */
	boolean isBoosting = false;
	boolean prevBoosting = false;
	/**
	 * Set from outside through setMoving; this class only stores and returns it.
	 */
	public boolean isMoving;
	
	@Override
	public boolean isMoving()
	{
		return this.isMoving;
	}

	@Override
	public void setMoving(boolean isMoving)
	{
		this.isMoving = isMoving;
	}

	@Override
	protected void onSuitChanged()
	{
		super.onSuitChanged();
		// The suit modifier is always removed by its UUID first, so a change never stacks two
		// copies. It is re-added with operation 1 only when the multiplier differs from 1; a
		// multiplier of 1.25 gives an amount of 0.25.
		this.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_188479_b(Constants.SUIT_SPEED_MODIFIER_UUID);
		if (suit != null && suit.getAttribute(SuitAttributes.SPEED_MULTIPLIER) != 1.0f)
		{
			this.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(
				new AttributeModifier(Constants.SUIT_SPEED_MODIFIER_UUID, "MC4 Suit Speed Modifier", suit.getAttribute(SuitAttributes.SPEED_MULTIPLIER) - 1.0f, 1));
		}
	}

	@Override
	protected void updateCloakSpeedModifier()
	{
		if (isCloaked.get()) this.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(Constants.PHANTOM_CLOAK_SPEED_MODIFIER);
		else this.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(Constants.PHANTOM_CLOAK_SPEED_MODIFIER);
	}
	
	@Override
	public IWorldConfiguration getWorldConfiguration()
	{
		// Read from the capability on the player's current world.
		return player.field_70170_p.getCapability(Capabilities.worldConfiguration, null);
	}
	
	@Override
	public void consumePhantomCloakAeion(int amount)
	{
		if (isCloaked.get())
		{
			if (amount > 0)
			{
				// Any spend marks the aeion as waiting to refill, and the amount is cut by what
				// change reports. Whatever remains comes from energy at a quarter rate.
				aeionRefillType().set(EnumAeionRefillType.PHANTOM_CLOAK_WAIT);
				amount += aeion().change(-amount);
				if (amount > 0)
				{
					// aeion ran out, the rest is drawn from energy without going below 1
					float take = -amount * 0.25f;
					// Energy is never taken below 1. With 4 left over, take is -1.0; at an energy
					// of 1.5 this is clamped to -0.5, leaving 1.0 and ending the cloak. If energy
					// is already under 1, take becomes positive and nothing is applied, but the
					// cloak still ends.
					if (energyLevel.get() + take < 1.0f)
					{
						take = 1.0f - energyLevel.get();
						cloaked().set(false);
					}
					if (take < 0.0f) energyLevel().add(take);
				}
			}
		}
		else if (aeionRefillType.get() == EnumAeionRefillType.PHANTOM_CLOAK_WAIT) aeionRefillType().set(EnumAeionRefillType.PHANTOM_CLOAK_REFILL);
	}

}
