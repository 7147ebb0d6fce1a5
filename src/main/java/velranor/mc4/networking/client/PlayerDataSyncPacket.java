/*
 * Sends selected variable fields of an IMC4Player to the client, tagged by a bit mask. The sending
 * constructor walks 31 fields through IVariablePacketHelper.write, appending to varPacket and
 * threading varChangedBits through each call. On the wire this becomes the entity id, the mask as
 * a VarInt, then the buffer. On the client, handleClientSide queues a task that walks the same
 * fields with read, using the same mask and bits, so the two lists must stay aligned.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.client.ClientState;
import velranor.mc4.networking.IVariablePacketHelper;
import velranor.mc4.util.Utils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PlayerDataSyncPacket extends ClientPacket implements IVariablePacketHelper
{
	private int entityId = 0;
	/**
	 * Bit n belongs to the nth field in the constructor's list: bit 0 is frozenType and bit 30 is
	 * aeionRefillType. Only bits 0 to 30 are in use.
	 */
	private int varChangedBits = 0;
	/**
	 * Filled either by the sending constructor or by fromBytes. The no-arg constructor leaves it
	 * null, so one of those two must run before toBytes or the handler.
	 */
	private ByteBuf varPacket;

	public PlayerDataSyncPacket() {}

	public PlayerDataSyncPacket(int id, IMC4Player mc4player)
	{
		entityId = id;
		varPacket = Unpooled.buffer();
		// Each write gets the running mask and this field's bit and returns the new mask. The
		// order of these lines fixes the order in varPacket, so a new field needs an unused bit
		// here and a matching read at the same place in handleClientSide.
		varChangedBits = write(mc4player.frozenType(), varPacket, varChangedBits, 1 << 0);
		varChangedBits = write(mc4player.frozenTime(), varPacket, varChangedBits, 1 << 1);
		varChangedBits = write(mc4player.hypermodeType(), varPacket, varChangedBits, 1 << 2);
		varChangedBits = write(mc4player.timeInHypermode(), varPacket, varChangedBits, 1 << 3);
		varChangedBits = write(mc4player.atmosphericTemperature(), varPacket, varChangedBits, 1 << 4);
		varChangedBits = write(mc4player.atmosphericAlignment(), varPacket, varChangedBits, 1 << 5);
		varChangedBits = write(mc4player.tookHeatDamage(), varPacket, varChangedBits, 1 << 6);
		varChangedBits = write(mc4player.tookColdDamage(), varPacket, varChangedBits, 1 << 7);
		varChangedBits = write(mc4player.tookLightDamage(), varPacket, varChangedBits, 1 << 8);
		varChangedBits = write(mc4player.tookDarkDamage(), varPacket, varChangedBits, 1 << 9);
		varChangedBits = write(mc4player.energyLevel(), varPacket, varChangedBits, 1 << 10);
		varChangedBits = write(mc4player.phazonLevel(), varPacket, varChangedBits, 1 << 11);
		varChangedBits = write(mc4player.beamRoot(), varPacket, varChangedBits, 1 << 12);
		varChangedBits = write(mc4player.beamDirection(), varPacket, varChangedBits, 1 << 13);
		varChangedBits = write(mc4player.morphballDirection(), varPacket, varChangedBits, 1 << 14);
		varChangedBits = write(mc4player.boostTime(), varPacket, varChangedBits, 1 << 15);
		varChangedBits = write(mc4player.shinesparking(), varPacket, varChangedBits, 1 << 16);
		varChangedBits = write(mc4player.chargeType(), varPacket, varChangedBits, 1 << 17);
		varChangedBits = write(mc4player.chargeAmount(), varPacket, varChangedBits, 1 << 18);
		varChangedBits = write(mc4player.chargedTicks(), varPacket, varChangedBits, 1 << 19);
		varChangedBits = write(mc4player.spaceJumping(), varPacket, varChangedBits, 1 << 20);
		varChangedBits = write(mc4player.screwAttacking(), varPacket, varChangedBits, 1 << 21);
		varChangedBits = write(mc4player.gravityBoosting(), varPacket, varChangedBits, 1 << 22);
		varChangedBits = write(mc4player.cloaked(), varPacket, varChangedBits, 1 << 23);
		varChangedBits = write(mc4player.missileCount(), varPacket, varChangedBits, 1 << 24);
		varChangedBits = write(mc4player.powerBombCount(), varPacket, varChangedBits, 1 << 25);
		varChangedBits = write(mc4player.darkBeamAmmoCount(), varPacket, varChangedBits, 1 << 26);
		varChangedBits = write(mc4player.lightBeamAmmoCount(), varPacket, varChangedBits, 1 << 27);
		varChangedBits = write(mc4player.universalAmmoCount(), varPacket, varChangedBits, 1 << 28);
		varChangedBits = write(mc4player.aeion(), varPacket, varChangedBits, 1 << 29);
		varChangedBits = write(mc4player.aeionRefillType(), varPacket, varChangedBits, 1 << 30);
	}

	@Override
	public void fromBytes(ByteBuf bytes)
	{
		this.entityId = bytes.readInt();
		// Decoded as a VarInt of at most 5 bytes, which covers any 32-bit int. For example, a mask
		// with only bits 0 and 10 set is 1025, 11 significant bits, which takes 2 VarInt bytes.
		this.varChangedBits = ByteBufUtils.readVarInt(bytes, 5); //max bytes
		// Must mirror Utils.writeByteBuf in toBytes, so the field data comes back as its own
		// ByteBuf after the mask.
		varPacket = Utils.readByteBuf(bytes);
	}

	@Override
	public void toBytes(ByteBuf bytes)
	{
		bytes.writeInt(entityId);
		ByteBufUtils.writeVarInt(bytes, varChangedBits, 5); //max bytes
		Utils.writeByteBuf(bytes, varPacket);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			World world = Minecraft.func_71410_x().field_71441_e;
			if (world != null)
			{
				Entity entity = world.func_73045_a(this.entityId);
				if (entity instanceof EntityPlayer)
				{
					IMC4Player mc4player = ((EntityPlayer) entity).getCapability(Capabilities.mc4Player, null);
					if (mc4player != null)
					{
						// Must list the fields in exactly the constructor's order, each with the
						// same bit. Both walks share one varPacket and one mask, so a mismatch in
						// order or bit would pair values with the wrong fields.
						read(mc4player.frozenType(), varPacket, varChangedBits, 1 << 0);
						read(mc4player.frozenTime(), varPacket, varChangedBits, 1 << 1);
						read(mc4player.hypermodeType(), varPacket, varChangedBits, 1 << 2);
						read(mc4player.timeInHypermode(), varPacket, varChangedBits, 1 << 3);
						read(mc4player.atmosphericTemperature(), varPacket, varChangedBits, 1 << 4);
						read(mc4player.atmosphericAlignment(), varPacket, varChangedBits, 1 << 5);
						read(mc4player.tookHeatDamage(), varPacket, varChangedBits, 1 << 6);
						read(mc4player.tookColdDamage(), varPacket, varChangedBits, 1 << 7);
						read(mc4player.tookLightDamage(), varPacket, varChangedBits, 1 << 8);
						read(mc4player.tookDarkDamage(), varPacket, varChangedBits, 1 << 9);
						read(mc4player.energyLevel(), varPacket, varChangedBits, 1 << 10);
						read(mc4player.phazonLevel(), varPacket, varChangedBits, 1 << 11);
						read(mc4player.beamRoot(), varPacket, varChangedBits, 1 << 12);
						read(mc4player.beamDirection(), varPacket, varChangedBits, 1 << 13);
						read(mc4player.morphballDirection(), varPacket, varChangedBits, 1 << 14);
						read(mc4player.boostTime(), varPacket, varChangedBits, 1 << 15);
						read(mc4player.shinesparking(), varPacket, varChangedBits, 1 << 16);
						read(mc4player.chargeType(), varPacket, varChangedBits, 1 << 17);
						read(mc4player.chargeAmount(), varPacket, varChangedBits, 1 << 18);
						read(mc4player.chargedTicks(), varPacket, varChangedBits, 1 << 19);
						read(mc4player.spaceJumping(), varPacket, varChangedBits, 1 << 20);
						read(mc4player.screwAttacking(), varPacket, varChangedBits, 1 << 21);
						read(mc4player.gravityBoosting(), varPacket, varChangedBits, 1 << 22);
						read(mc4player.cloaked(), varPacket, varChangedBits, 1 << 23);
						read(mc4player.missileCount(), varPacket, varChangedBits, 1 << 24);
						read(mc4player.powerBombCount(), varPacket, varChangedBits, 1 << 25);
						read(mc4player.darkBeamAmmoCount(), varPacket, varChangedBits, 1 << 26);
						read(mc4player.lightBeamAmmoCount(), varPacket, varChangedBits, 1 << 27);
						read(mc4player.universalAmmoCount(), varPacket, varChangedBits, 1 << 28);
						read(mc4player.aeion(), varPacket, varChangedBits, 1 << 29);
						read(mc4player.aeionRefillType(), varPacket, varChangedBits, 1 << 30);
					}
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<PlayerDataSyncPacket> {}
}
