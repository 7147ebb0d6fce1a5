/*
 * Sends a full snapshot of an IMC4Player to the client. The snapshot holds its NBT attributes, all
 * 31 variable fields written without any change mask, the morphed, grapple and beam flags, the
 * suit id as a string, and the lock-on state in its own buffer. toBytes and fromBytes keep that
 * exact field order on the wire. The client handler queues a task that applies each part to the
 * matching player's capability and ends with setSynced. If the suit id names no known suit, the
 * task stops before the suit, lock-on and setSynced are applied.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.client.ClientState;
import velranor.mc4.util.Utils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PlayerInitialSyncPacket extends ClientPacket
{
	private int entityId = 0;
	/**
	 * Comes from getNBTAttributes and travels as a whole NBT compound through
	 * ByteBufUtils.writeTag and readTag.
	 */
	private NBTTagCompound attributes = null;
	private ByteBuf varPacket;
	private boolean morphed = false;
	private boolean grappled = false;
	private boolean beamEnabled = false;
	/**
	 * An empty string means no suit; the constructor sends "" when getSuit() is null. The handler
	 * also treats null and the text "null" as no suit.
	 */
	private String suit = "";
	/**
	 * Holds the LockOn bytes separately from varPacket so the client can hand them straight to
	 * LockOn.readFromBuffer.
	 */
	private ByteBuf packet;

	public PlayerInitialSyncPacket() {}

	public PlayerInitialSyncPacket(int id, IMC4Player mc4player)
	{
		this.entityId = id;
		this.attributes = mc4player.getNBTAttributes();
		// 87 is only the starting capacity; an Unpooled buffer grows if the fields need more room.
		varPacket = Unpooled.buffer(87);
		// There is no mask here, so every read in handleClientSide must follow this sequence one
		// for one.
		mc4player.frozenType().write(varPacket);
		mc4player.frozenTime().write(varPacket);
		mc4player.hypermodeType().write(varPacket);
		mc4player.timeInHypermode().write(varPacket);
		mc4player.atmosphericTemperature().write(varPacket);
		mc4player.atmosphericAlignment().write(varPacket);
		mc4player.tookHeatDamage().write(varPacket);
		mc4player.tookColdDamage().write(varPacket);
		mc4player.tookLightDamage().write(varPacket);
		mc4player.tookDarkDamage().write(varPacket);
		mc4player.energyLevel().write(varPacket);
		mc4player.phazonLevel().write(varPacket);
		mc4player.beamRoot().write(varPacket);
		mc4player.beamDirection().write(varPacket);
		mc4player.morphballDirection().write(varPacket);
		mc4player.boostTime().write(varPacket);
		mc4player.shinesparking().write(varPacket);
		mc4player.chargeType().write(varPacket);
		mc4player.chargeAmount().write(varPacket);
		mc4player.chargedTicks().write(varPacket);
		mc4player.spaceJumping().write(varPacket);
		mc4player.screwAttacking().write(varPacket);
		mc4player.gravityBoosting().write(varPacket);
		mc4player.cloaked().write(varPacket);
		mc4player.missileCount().write(varPacket);
		mc4player.powerBombCount().write(varPacket);
		mc4player.darkBeamAmmoCount().write(varPacket);
		mc4player.lightBeamAmmoCount().write(varPacket);
		mc4player.universalAmmoCount().write(varPacket);
		mc4player.aeion().write(varPacket);
		mc4player.aeionRefillType().write(varPacket);
		this.morphed = mc4player.isMorphed();
		this.grappled = mc4player.isGrappleAttached();
		this.beamEnabled = mc4player.isBeamEnabled();
		this.suit = mc4player.getSuit() == null ? "" : mc4player.getSuit().getID().toString();
		// The assignment inside the argument creates packet before LockOn.writeToBuffer fills it;
		// the capacity of 1 grows as needed.
		LockOn.writeToBuffer(mc4player.getLockon(), packet = Unpooled.buffer(1));
	}

	@Override
	public void fromBytes(ByteBuf bytes)
	{
		this.entityId = bytes.readInt();
		// Every field after the int depends on this position. Moving a read here, or a write in
		// toBytes, shifts all the later fields.
		this.attributes = ByteBufUtils.readTag(bytes);
		this.varPacket = Utils.readByteBuf(bytes);
		this.morphed = bytes.readBoolean();
		this.grappled = bytes.readBoolean();
		this.beamEnabled = bytes.readBoolean();
		this.suit = ByteBufUtils.readUTF8String(bytes);
		this.packet = Utils.readByteBuf(bytes);
	}

	@Override
	public void toBytes(ByteBuf bytes)
	{
		bytes.writeInt(this.entityId);
		ByteBufUtils.writeTag(bytes, this.attributes);
		Utils.writeByteBuf(bytes, varPacket);
		bytes.writeBoolean(this.morphed);
		bytes.writeBoolean(this.grappled);
		bytes.writeBoolean(this.beamEnabled);
		ByteBufUtils.writeUTF8String(bytes, this.suit);
		Utils.writeByteBuf(bytes, packet);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			// This return leaves only the queued task, not handleClientSide, when there is no
			// world.
			if (Minecraft.func_71410_x().field_71441_e == null) return;
			Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(this.entityId);
			if (entity instanceof EntityPlayer)
			{
				IMC4Player mc4player = ((EntityPlayer) entity).getCapability(Capabilities.mc4Player, null);
				if (mc4player != null)
				{
					// The attributes are set first. The variable fields follow in constructor
					// order, with true passed to every read.
					mc4player.setNBTAttributes(attributes);
					mc4player.frozenType().read(varPacket, true);
					mc4player.frozenTime().read(varPacket, true);
					mc4player.hypermodeType().read(varPacket, true);
					mc4player.timeInHypermode().read(varPacket, true);
					mc4player.atmosphericTemperature().read(varPacket, true);
					mc4player.atmosphericAlignment().read(varPacket, true);
					mc4player.tookHeatDamage().read(varPacket, true);
					mc4player.tookColdDamage().read(varPacket, true);
					mc4player.tookLightDamage().read(varPacket, true);
					mc4player.tookDarkDamage().read(varPacket, true);
					mc4player.energyLevel().read(varPacket, true);
					mc4player.phazonLevel().read(varPacket, true);
					mc4player.beamRoot().read(varPacket, true);
					mc4player.beamDirection().read(varPacket, true);
					mc4player.morphballDirection().read(varPacket, true);
					mc4player.boostTime().read(varPacket, true);
					mc4player.shinesparking().read(varPacket, true);
					mc4player.chargeType().read(varPacket, true);
					mc4player.chargeAmount().read(varPacket, true);
					mc4player.chargedTicks().read(varPacket, true);
					mc4player.spaceJumping().read(varPacket, true);
					mc4player.screwAttacking().read(varPacket, true);
					mc4player.gravityBoosting().read(varPacket, true);
					mc4player.cloaked().read(varPacket, true);
					mc4player.missileCount().read(varPacket, true);
					mc4player.powerBombCount().read(varPacket, true);
					mc4player.darkBeamAmmoCount().read(varPacket, true);
					mc4player.lightBeamAmmoCount().read(varPacket, true);
					mc4player.universalAmmoCount().read(varPacket, true);
					mc4player.aeion().read(varPacket, true);
					mc4player.aeionRefillType().read(varPacket, true);
					mc4player.setMorphed(morphed);
					mc4player.setGrappleAttached(grappled);
					mc4player.setBeamEnabled(beamEnabled);
					// This local shadows the field: this.suit is the string id, and suit is the
					// resolved ISuit.
					ISuit suit;
					if (this.suit == null || this.suit.length() == 0 || this.suit.equals("null")) suit = null;
					else {
						suit = Upgrades.getSuit(new ResourceLocation(this.suit));
						// An id that Upgrades.getSuit cannot resolve is reported in chat and in
						// the log. The return then skips setSuit, setLockon and setSynced, while
						// the updates made above stay applied.
						if (suit == null)
						{
							String text = ((EntityPlayer) entity).func_70005_c_() + " activated missing/invalid suit " + this.suit;
							Minecraft.func_71410_x().func_147114_u().func_147231_a(new TextComponentString(text));
							Main.logger().warn(text);
							return;
						}
					}
					mc4player.setSuit(suit);
					// Reading from a copy leaves packet's own reader index unchanged; the lock-on
					// is resolved against the entity's field_70170_p world.
					mc4player.setLockon(LockOn.readFromBuffer(packet.copy(), entity.field_70170_p));
					// Runs only after the attributes, fields, flags, suit and lock-on have all
					// been set.
					mc4player.setSynced();
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<PlayerInitialSyncPacket> {}
}
