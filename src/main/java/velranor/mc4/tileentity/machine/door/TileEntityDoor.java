/*
 * An abstract door block entity, generic over a shield enum S and a hatch enum H given by
 * subclasses, that runs a State machine on each update: power and the locked flag force
 * transitions, timed TO_ states end after subclass durations, and entities in a detection box open
 * a READY door and keep an OPEN one open. onDamaged can strip a hatch or move CLOSED to READY
 * through the subclass's canUnHatch and canOpen. readTag and writeTag carry state, orientation,
 * shield, hatch and texture for both saving and client sync, while the power fields and locked go
 * only into the full save.
 */
package velranor.mc4.tileentity.machine.door;

import velranor.mc4.Main;
import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.util.EnumBeamReaction;
import velranor.mc4.networking.client.MessagePacket;
import velranor.mc4.util.Utils;
import velranor.mechanimation.tileentity.machine.base.IOrientedMachine;
import velranor.mechanimation.util.EnumOrientation;
import velranor.mechanimation.util.flux.EnergyStorageWrapper;
import velranor.mechanimation.util.flux.IFluxReceiver;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;

public abstract class TileEntityDoor<S extends Enum<S>, H extends Enum<H>> extends TileEntity implements ITickable, IFluxReceiver, IOrientedMachine
{
	public boolean isModel = false;

	/**
	 * The flags say which parts are shown and whether the state is a timed transition. Only
	 * TO_LOCKED, TO_UNLOCKED, TO_OPEN and TO_CLOSE have isTransition set, and only TO_OPEN, OPEN
	 * and TO_CLOSE hide the hatch.
	 */
	public enum State
	{
		TO_LOCKED(true, true, true, true),
		LOCKED(true, true, true, false),
		TO_UNLOCKED(true, true, true, true),
		UNPOWERED(false, true, false, false),
		CLOSED(true, true, false, false),
		READY(false, true, false, false),
		TO_OPEN(false, false, false, true),
		OPEN(false, false, false, false),
		TO_CLOSE(false, false, false, true);

		public final boolean showShield;
		public final boolean showHatch;
		public final boolean showLock;
		public final boolean isTransition;

		private State(boolean showShield, boolean showHatch, boolean showLock, boolean isTransition)
		{
			this.showShield = showShield;
			this.showLock = showLock;
			this.showHatch = showHatch;
			this.isTransition = isTransition;
		}
	}

	/**
	 * Unlike setTextureStateNoUpdate, this also clears isFullBlock and pushes the change to
	 * players at once through mark.
	 */
	public void setTextureState(IBlockState state)
	{
		this.setTextureStateNoUpdate(state);
		this.isFullBlock = false;
		this.mark();
	}

	public void setTextureStateNoUpdate(IBlockState state)
	{
		// Null or the Blocks.field_150350_a block both store null, and writeTag then omits the
		// textureState key.
		if (state != null && (state.func_177230_c() != Blocks.field_150350_a)) this.textureState = state;
		else this.textureState = null;
	}

	/**
	 * Sends the update packet right away instead of waiting for needsUpdate, but only to
	 * EntityPlayerMP players whose func_174818_b to this position is below 4096.0, and only while
	 * field_72995_K is false.
	 */
	public void mark()
	{
		this.field_145850_b.func_175646_b(this.field_174879_c, this);
		if (!this.field_145850_b.field_72995_K)
		{
			SPacketUpdateTileEntity packet = this.func_189518_D_();
			for (EntityPlayer player : this.field_145850_b.field_73010_i) if (player instanceof EntityPlayerMP && (player.func_174818_b(this.field_174879_c) < 4096.0)) ((EntityPlayerMP) player).field_71135_a.func_147359_a(packet);
		}
	}

	/**
	 * The "no shield" and "no hatch" constants are compared with ==. They are also read by field
	 * initializers below, which run before any subclass constructor body, so they must not depend
	 * on subclass instance fields.
	 */
	public abstract S getNoShield();
	public abstract S[] getAllShields();

	public abstract H getNoHatch();
	public abstract H[] getAllHatches();

	public State state = State.CLOSED;
	public int stateTime = 0;
	protected EnumOrientation orientation = EnumOrientation.UP_SOUTH;
	/**
	 * requiredPower is both the threshold and the reported capacity, and zero turns all power
	 * logic off. With requiredPower 100, receivedPower 100 and powerPerTick 2, one update leaves
	 * 98, so the next update counts as unpowered unless receiveEnergy has added the missing 2.
	 */
	public int requiredPower = 0;
	public float receivedPower = 0;
	public float powerPerTick = 0;
	protected S shieldType = this.getNoShield();
	protected H hatchType = this.getNoHatch();
	public boolean locked = false;
	public boolean unpowered = false;
	protected boolean needsUpdate = false;
	public boolean allowNonPlayers = true;
	public IBlockState textureState = null;
	public boolean isFullBlock = false;

	/**
	 * Syncing is deferred: the packet goes out at the end of the next update, so several changes
	 * within one update send a single packet.
	 */
	public void setNeedsUpdate()
	{
		this.needsUpdate = true;
		this.func_70296_d();
	}

	@Override
	public void func_73660_a()
	{
		// stateTime counts updates since the last setState, which resets it, and the TO_ cases
		// compare it with the subclass durations.
		this.stateTime++;
		// Covers states assigned directly by readTag; setState already maps CLOSED to READY when
		// there is no shield.
		if (this.state == State.CLOSED && this.shieldType == this.getNoShield()) this.setState(State.READY);
		if (!this.field_145850_b.field_72995_K)
		{
			this.func_70296_d();
			boolean unpowered = false;
			if (this.requiredPower > 0)
			{ //if requires power
				if (this.receivedPower >= this.requiredPower)
				{ //if has power, reduce by power use
					this.receivedPower -= this.powerPerTick;
					// Restored power moves UNPOWERED to CLOSED, which setState turns into READY
					// when there is no shield.
					if (this.state == State.UNPOWERED) this.setState(State.CLOSED);
				}
				else
				{ //no power, immediately unlock & close if required
					unpowered = true;
					// OPEN starts closing and LOCKED starts unlocking, while transitions run to
					// their end first. After TO_UNLOCKED ends in CLOSED, a later update finds a
					// non-transition state and sets UNPOWERED.
					if (this.state == State.OPEN) this.close();
					else if (this.state == State.LOCKED) this.unlock();
					else if (!(this.state.isTransition || (this.state == State.UNPOWERED)))
					{
						this.setState(State.UNPOWERED);
					}
				}
			}
			// The locked flag is ignored while UNPOWERED. From OPEN, locking takes several
			// updates: TO_CLOSE, then CLOSED or READY, then TO_LOCKED.
			if ((this.state != State.UNPOWERED) && this.locked)
			{ //if locked
				if (this.state == State.OPEN) this.close();
				else if ((this.state == State.CLOSED) || (this.state == State.READY)) this.lock();
				else if (!(this.state.isTransition || (this.state == State.LOCKED)))
				{
					this.setState(State.LOCKED);
				}
			}
			else
			{
				// Reached when locked is false or the door is UNPOWERED, so a LOCKED door starts
				// unlocking.
				if (this.state == State.LOCKED)
				{
					this.unlock();
				}
			}
			// setUnpowered flags a sync only when the value changes.
			this.setUnpowered(unpowered);
		}

		// A present hatch forces an OPEN door shut. Unlike the block above, this and the switch
		// below run whatever field_72995_K is.
		if (this.hatchType != this.getNoHatch() && this.state == State.OPEN) this.close();
		switch (this.state)
		{
		case READY:
			// allowNonPlayers chooses EntityLivingBase or only EntityPlayer as the class searched
			// in the detection box, and a hatched READY door never opens.
			if (this.hatchType == this.getNoHatch() && !this.field_145850_b.func_72872_a(this.allowNonPlayers ? EntityLivingBase.class : EntityPlayer.class, this.getEntityDetectionBox()).isEmpty()) this.open();
			break;
		case OPEN:
			if (this.field_145850_b.func_72872_a(this.allowNonPlayers ? EntityLivingBase.class : EntityPlayer.class, this.getEntityDetectionBox()).isEmpty()) this.close();
			else switch (this.orientation)
			{
			// Only these eight orientations lift entities. An entity in the boost box with
			// field_70181_x strictly between 0 and 0.25 gains 0.075: 0.1 becomes 0.175, while 0.2
			// becomes 0.275 and is then no longer raised.
			case NORTH_EAST:
			case EAST_NORTH:
			case NORTH_WEST:
			case WEST_NORTH:
			case SOUTH_EAST:
			case EAST_SOUTH:
			case SOUTH_WEST:
			case WEST_SOUTH:
				this.field_145850_b.func_72872_a(this.allowNonPlayers ? EntityLivingBase.class : EntityPlayer.class, this.getEntityBoostBox()).forEach(entity -> {
					if (entity.field_70181_x > 0 && entity.field_70181_x < 0.25) entity.field_70181_x += 0.075f;
				});
				break;
			default:
			}
			break;
		case TO_OPEN:
			// Each TO_ state ends once stateTime reaches its subclass duration. TO_UNLOCKED ends
			// in CLOSED, not LOCKED or READY, though setState may still turn that into READY.
			if (this.stateTime >= this.getOpeningTime()) this.setState(State.OPEN);
			break;
		case TO_CLOSE:
			if (this.stateTime >= this.getClosingTime()) this.setState(State.CLOSED);
			break;
		case TO_LOCKED:
			if (this.stateTime >= this.getLockingTime()) this.setState(State.LOCKED);
			else this.func_70296_d();
			break;
		case TO_UNLOCKED:
			if (this.stateTime >= this.getUnlockingTime()) this.setState(State.CLOSED);
			else this.func_70296_d();
		}
		// The flag is cleared whatever field_72995_K is, but a packet goes out only when it is
		// false.
		if (this.needsUpdate)
		{
			this.needsUpdate = false;
			if (!this.field_145850_b.field_72995_K)
			{
				SPacketUpdateTileEntity packet = this.func_189518_D_();
				for (EntityPlayer player : this.field_145850_b.field_73010_i) if (player instanceof EntityPlayerMP && (player.func_174818_b(this.field_174879_c) < 4096.0)) ((EntityPlayerMP) player).field_71135_a.func_147359_a(packet);
			}
		}
	}

	public void open()
	{
		this.setState(State.TO_OPEN);
	}

	public void close()
	{
		this.setState(State.TO_CLOSE);
	}

	public void lock()
	{
		this.setState(State.TO_LOCKED);
	}

	public void unlock()
	{
		this.setState(State.TO_UNLOCKED);
	}

	public void setState(State state)
	{
		this.setState(state, 0);
	}

	public void setUnpowered(boolean unpowered)
	{
		if (unpowered != this.unpowered)
		{
			this.unpowered = unpowered;
			this.setNeedsUpdate();
		}
	}

	public void setHatchType(H hatchType)
	{
		this.hatchType = hatchType;
		this.setNeedsUpdate();
	}

	public H getHatch()
	{
		return this.hatchType;
	}

	public void setState(State state, int time)
	{
		// The shieldless CLOSED-to-READY mapping lives here, so every state change, including
		// open, close, lock and unlock, passes through it.
		this.state = (state == State.CLOSED && this.shieldType == this.getNoShield()) ? State.READY : state;
		this.stateTime = time;
		this.setNeedsUpdate();
	}

	public void setShield(S shieldType)
	{
		this.shieldType = shieldType;
		this.setNeedsUpdate();
	}

	public S getShield()
	{
		return this.shieldType;
	}

	public abstract int getOpeningTime();
	public abstract int getClosingTime();
	public abstract int getLockingTime();
	public abstract int getUnlockingTime();

	public abstract AxisAlignedBB getEntityDetectionBox();
	public abstract AxisAlignedBB getEntityBoostBox();

	@Override
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
	{
		// The packet holds only writeTag's fields, so the client never receives requiredPower,
		// receivedPower, powerPerTick or locked.
		this.readTag(pkt.func_148857_g());
	}

	@Override
	public void handleUpdateTag(NBTTagCompound tag)
	{
		super.handleUpdateTag(tag);
		this.readTag(tag);
	}

	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		this.readTag(compound);
		this.requiredPower = compound.func_74762_e("requiredPower");
		this.receivedPower = compound.func_74760_g("receivedPower");
		this.powerPerTick = compound.func_74760_g("powerPerTick");
		this.locked = compound.func_74767_n("locked");
	}

	public void readTag(NBTTagCompound tag)
	{
		// Utils.getEnum is given a default for each enum, and the shield and hatch names are
		// looked up in the subclass's getAllShields and getAllHatches.
		this.state = Utils.getEnum(tag.func_74779_i("state"), State.values(), State.CLOSED);
		this.stateTime = tag.func_74762_e("stateTime");
		this.orientation = Utils.getEnum(tag.func_74779_i("orientation"), EnumOrientation.values(), EnumOrientation.UP_SOUTH);
		this.shieldType = Utils.getEnum(tag.func_74779_i("shieldType"), this.getAllShields(), this.getNoShield());
		this.hatchType = Utils.getEnum(tag.func_74779_i("hatchType"), this.getAllHatches(), this.getNoHatch());
		this.unpowered = tag.func_74767_n("unpowered");
		this.allowNonPlayers = tag.func_74767_n("allowNonPlayers");
		// Mirrors writeTag, which writes textureState and isFullBlock only when a texture is set.
		// Without the key, both are reset rather than left as they were.
		if (tag.func_74764_b("textureState"))
		{
			this.textureState = Utils.getBlockState(tag.func_74779_i("textureState"));
			this.isFullBlock = tag.func_74767_n("isFullBlock");
		}
		else
		{
			this.textureState = null;
			this.isFullBlock = false;
		}
		// Setting the flag makes the next update resend the read data to nearby players when
		// field_72995_K is false.
		this.needsUpdate = true;
	}

	@Override
	public SPacketUpdateTileEntity func_189518_D_()
	{
		NBTTagCompound tag = this.writeTag(new NBTTagCompound());
		return new SPacketUpdateTileEntity(this.field_174879_c, 3, tag);
	}

	@Override
	public NBTTagCompound func_189517_E_()
	{
		// The update tag is the superclass's tag with writeTag's fields added.
		return this.writeTag(super.func_189517_E_());
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		this.writeTag(compound);
		compound.func_74768_a("requiredPower", this.requiredPower);
		compound.func_74776_a("receivedPower", this.receivedPower);
		compound.func_74776_a("powerPerTick", this.powerPerTick);
		compound.func_74757_a("locked", this.locked);
		return compound;
	}

	public NBTTagCompound writeTag(NBTTagCompound tag)
	{
		tag.func_74778_a("state", this.state.name());
		tag.func_74768_a("stateTime", this.stateTime);
		tag.func_74778_a("orientation", this.orientation.name());
		tag.func_74778_a("shieldType", this.shieldType.name());
		tag.func_74778_a("hatchType", this.hatchType.name());
		tag.func_74757_a("unpowered", this.unpowered);
		tag.func_74757_a("allowNonPlayers", this.allowNonPlayers);
		if (this.textureState != null)
		{
			// Stored as the block state's toString, which readTag hands back to
			// Utils.getBlockState.
			tag.func_74778_a("textureState", this.textureState.toString());
			tag.func_74757_a("isFullBlock", this.isFullBlock);
		}
		return tag;
	}

	@Override
	public EnumOrientation getOrientation()
	{
		return this.orientation;
	}

	@Override
	public void setOrientation(EnumOrientation orientation)
	{
		this.orientation = orientation;
		this.setNeedsUpdate();
	}

	@Override
	public int receiveEnergy(EnumFacing from, int maxReceive, boolean simulate)
	{
		// Accepts at most the shortfall rounded up, capped at maxReceive, and a simulated call
		// changes nothing. With requiredPower 100, receivedPower 97.5 and maxReceive 10, it
		// returns ceil(2.5) = 3 and receivedPower becomes 100.5.
		int energyReceived = Math.min(MathHelper.func_76123_f(this.requiredPower - this.receivedPower), maxReceive);
		if (!simulate) this.receivedPower += energyReceived;
		return energyReceived;
	}

	@Override
	public int getEnergyStored(EnumFacing from)
	{
		// Stored energy is rounded down, while capacity is requiredPower rounded up.
		return MathHelper.func_76141_d(this.receivedPower);
	}

	@Override
	public int getMaxEnergyStored(EnumFacing from)
	{
		return MathHelper.func_76123_f(this.requiredPower);
	}

	@Override
	public boolean canConnectEnergy(EnumFacing from)
	{
		// Only doors that require power accept connections, even though hasCapability reports the
		// energy capability on every side.
		return this.requiredPower > 0;
	}

	EnergyStorageWrapper handlerEnergy = new EnergyStorageWrapper(this, null);

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		if (capability == CapabilityEnergy.ENERGY) return true;
		return super.hasCapability(capability, facing);
	}

	@SuppressWarnings("unchecked")
	@Nullable
	@Override
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		if (capability == CapabilityEnergy.ENERGY) return (T) this.handlerEnergy;
		return super.getCapability(capability, facing);
	}

	/**
	 * Returns REFLECT whenever field_72995_K is true. When the damage has BEAM or MISSILE and the
	 * cause is an EntityPlayerMP, a refusal also sends that player a message naming the reason:
	 * hatched, wrong_weapon, locked or unpowered.
	 */
	public EnumBeamReaction onDamaged(IAttributeHolder damage, @Nullable Entity cause, @Nullable Vec3d worldPosition)
	{
		if (this.func_145831_w().field_72995_K) return EnumBeamReaction.REFLECT;
		if (this.state == State.CLOSED)
		{
			// Removing a hatch takes priority; a hatched CLOSED door is never checked with
			// canOpen.
			if (this.hatchType != this.getNoHatch())
			{
				if (this.canUnHatch(damage,cause, worldPosition))
				{
					this.setHatchType(this.getNoHatch());
					return EnumBeamReaction.BLOCK;
				}
				else if ((damage.getAttribute(DamageAttributes.BEAM) | damage.getAttribute(DamageAttributes.MISSILE)) && (cause instanceof EntityPlayerMP))
				{
					Main.network().sendTo(new MessagePacket("msg.mc4.door.hatched"), (EntityPlayerMP) cause);
				}
				return EnumBeamReaction.REFLECT;
			}
			else
			{
				// A successful hit moves the door to READY, and the READY case in the update then
				// opens it for any entity in the detection box.
				if (this.canOpen(damage,cause, worldPosition))
				{
					this.setState(State.READY);
					return EnumBeamReaction.BLOCK;
				}
				else
				{
					if ((damage.getAttribute(DamageAttributes.BEAM) | damage.getAttribute(DamageAttributes.MISSILE)) && (cause instanceof EntityPlayerMP))
					{
						Main.network().sendTo(new MessagePacket("msg.mc4.door.wrong_weapon"), (EntityPlayerMP) cause);
					}
					return EnumBeamReaction.REFLECT;
				}
			}
		}
		else if (this.state == State.READY)
		{
			// A READY door without a hatch has no case here and falls through to DEFAULT, as does
			// every other state not handled here.
			if (this.hatchType != this.getNoHatch())
			{
				if (this.canUnHatch(damage,cause, worldPosition))
				{
					this.setHatchType(this.getNoHatch());
					return EnumBeamReaction.BLOCK;
				}
				else
				{
					if ((damage.getAttribute(DamageAttributes.BEAM) | damage.getAttribute(DamageAttributes.MISSILE)) && (cause instanceof EntityPlayerMP))
					{
						Main.network().sendTo(new MessagePacket("msg.mc4.door.hatched"), (EntityPlayerMP) cause);
					}
					return EnumBeamReaction.REFLECT;
				}
			}
		}
		else if (this.state == State.LOCKED)
		{
			if ((damage.getAttribute(DamageAttributes.BEAM) | damage.getAttribute(DamageAttributes.MISSILE)) && (cause instanceof EntityPlayerMP))
			{
				Main.network().sendTo(new MessagePacket("msg.mc4.door.locked"), (EntityPlayerMP) cause);
			}
			return EnumBeamReaction.REFLECT;
		}
		else if (this.state == State.UNPOWERED)
		{
			if ((damage.getAttribute(DamageAttributes.BEAM) | damage.getAttribute(DamageAttributes.MISSILE)) && (cause instanceof EntityPlayerMP))
			{
				Main.network().sendTo(new MessagePacket("msg.mc4.door.unpowered"), (EntityPlayerMP) cause);
			}
			return EnumBeamReaction.REFLECT;
		}
		return EnumBeamReaction.DEFAULT;
	}

	public abstract boolean canUnHatch(IAttributeHolder damage, @Nullable Entity cause, @Nullable Vec3d worldPosition);
	public abstract boolean canOpen(IAttributeHolder damage, @Nullable Entity cause, @Nullable Vec3d worldPosition);

	public World getTheWorld()
	{
		return this.func_145831_w();
	}

	public BlockPos getThePos()
	{
		return this.func_174877_v();
	}
}
