/*
 * Sends the client a compact update of its own player's synced variables: a bit mask saying which
 * variables are present, plus one buffer holding their values. The server-side constructor passes
 * each variable to the IVariablePacketHelper write call, which receives the running mask and that
 * variable's bit and returns the new mask. toBytes then sends the mask as a var-int followed by
 * the buffer. On the client, a queued action hands the same buffer and mask to the matching read
 * calls, one per variable, on ClientState.clientPlayer.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.client.ClientState;
import velranor.mc4.networking.IVariablePacketHelper;
import velranor.mc4.util.Utils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SelfDataSyncPacket extends ClientPacket implements IVariablePacketHelper
{
	/**
	 * The bit mask has one bit per variable, from 0x01 for frozenType up to 0x80000 for
	 * aeionRefillType: twenty bits in all, each a distinct power of two.
	 */
	private int varChangedBits = 0;
	/**
	 * Holds the variables' values in the order they were written. It is null for a packet made
	 * with the no-argument constructor until fromBytes fills it.
	 */
	private ByteBuf varPacket;
	
	public SelfDataSyncPacket() {}
	
	public SelfDataSyncPacket(IMC4Player player)
	{
		// The variables are written in a fixed order into one growable buffer. The mask is
		// threaded through every call so that each call can add its own bit.
		this.varPacket = Unpooled.buffer();
		this.varChangedBits = write(player.frozenType(), this.varPacket, this.varChangedBits, 0x01);
		this.varChangedBits = write(player.frozenTime(), this.varPacket, this.varChangedBits, 0x02);
		this.varChangedBits = write(player.hypermodeType(), this.varPacket, this.varChangedBits, 0x04);
		this.varChangedBits = write(player.timeInHypermode(), this.varPacket, this.varChangedBits, 0x08);
		this.varChangedBits = write(player.atmosphericTemperature(), this.varPacket, this.varChangedBits, 0x10);
		this.varChangedBits = write(player.atmosphericAlignment(), this.varPacket, this.varChangedBits, 0x20);
		this.varChangedBits = write(player.tookHeatDamage(), this.varPacket, this.varChangedBits, 0x40);
		this.varChangedBits = write(player.tookColdDamage(), this.varPacket, this.varChangedBits, 0x80);
		this.varChangedBits = write(player.tookLightDamage(), this.varPacket, this.varChangedBits, 0x100);
		this.varChangedBits = write(player.tookDarkDamage(), this.varPacket, this.varChangedBits, 0x200);
		this.varChangedBits = write(player.energyLevel(), this.varPacket, this.varChangedBits, 0x0400);
		this.varChangedBits = write(player.phazonLevel(), this.varPacket, this.varChangedBits, 0x0800);
		this.varChangedBits = write(player.cloaked(), this.varPacket, this.varChangedBits, 0x1000);
		this.varChangedBits = write(player.missileCount(), this.varPacket, this.varChangedBits, 0x2000);
		this.varChangedBits = write(player.powerBombCount(), this.varPacket, this.varChangedBits, 0x4000);
		this.varChangedBits = write(player.darkBeamAmmoCount(), this.varPacket, this.varChangedBits, 0x8000);
		this.varChangedBits = write(player.lightBeamAmmoCount(), this.varPacket, this.varChangedBits, 0x10000);
		this.varChangedBits = write(player.universalAmmoCount(), this.varPacket, this.varChangedBits, 0x20000);
		this.varChangedBits = write(player.aeion(), this.varPacket, this.varChangedBits, 0x40000);
		this.varChangedBits = write(player.aeionRefillType(), this.varPacket, this.varChangedBits, 0x80000);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// The var-int may use at most 5 bytes, but the mask needs only 20 bits. At 7 bits per
		// byte, even the largest mask, 0xFFFFF = 1048575, fits in 3 bytes.
		this.varChangedBits = ByteBufUtils.readVarInt(buf, 5);
		this.varPacket = Utils.readByteBuf(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeVarInt(buf, this.varChangedBits, 5);
		Utils.writeByteBuf(buf, this.varPacket);
	}
	
	public static class Handler extends ClientPacket.Handler<SelfDataSyncPacket> {}

    @SideOnly(Side.CLIENT)
	@Override
    public void handleClientSide()
    {
    	ClientState.QUEUED_ACTIONS.add(() -> {
        	if (Minecraft.func_71410_x().field_71439_g != null)
        	{
        		IMC4Player mc4Player = ClientState.clientPlayer;
            	if (mc4Player != null)
            	{
            		// These calls keep the constructor's order and the same bit for each variable.
            		// The values share one buffer, so reordering or renumbering one list without
            		// the other would misread every value after the change.
            		read(mc4Player.frozenType(), this.varPacket, this.varChangedBits, 0x01);
            		read(mc4Player.frozenTime(), this.varPacket, this.varChangedBits, 0x02);
            		read(mc4Player.hypermodeType(), this.varPacket, this.varChangedBits, 0x04);
            		read(mc4Player.timeInHypermode(), this.varPacket, this.varChangedBits, 0x08);
            		read(mc4Player.atmosphericTemperature(), this.varPacket, this.varChangedBits, 0x10);
            		read(mc4Player.atmosphericAlignment(), this.varPacket, this.varChangedBits, 0x20);
            		read(mc4Player.tookHeatDamage(), this.varPacket, this.varChangedBits, 0x40);
            		read(mc4Player.tookColdDamage(), this.varPacket, this.varChangedBits, 0x80);
            		read(mc4Player.tookLightDamage(), this.varPacket, this.varChangedBits, 0x100);
            		read(mc4Player.tookDarkDamage(), this.varPacket, this.varChangedBits, 0x200);
            		read(mc4Player.energyLevel(), this.varPacket, this.varChangedBits, 0x400);
            		read(mc4Player.phazonLevel(), this.varPacket, this.varChangedBits, 0x0800);
            		read(mc4Player.cloaked(), this.varPacket, this.varChangedBits, 0x1000);
            		read(mc4Player.missileCount(), this.varPacket, this.varChangedBits, 0x2000);
            		read(mc4Player.powerBombCount(), this.varPacket, this.varChangedBits, 0x4000);
            		read(mc4Player.darkBeamAmmoCount(), this.varPacket, this.varChangedBits, 0x8000);
            		read(mc4Player.lightBeamAmmoCount(), this.varPacket, this.varChangedBits, 0x10000);
            		read(mc4Player.universalAmmoCount(), this.varPacket, this.varChangedBits, 0x20000);
            		read(mc4Player.aeion(), this.varPacket, this.varChangedBits, 0x40000);
            		read(mc4Player.aeionRefillType(), this.varPacket, this.varChangedBits, 0x80000);
            	}
        	}
    	});
    }
}
