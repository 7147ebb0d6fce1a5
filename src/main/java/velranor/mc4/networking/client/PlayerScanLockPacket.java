/*
 * Sends a player's ScanLockOn to the client as the entity id followed by the raw ScanLockOn bytes,
 * with no length prefix. fromBytes takes everything after the int as scan data. The client handler
 * queues a task that decodes it against the player's world and stores it with setScanLockon.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.scan.ScanLockOn;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PlayerScanLockPacket extends ClientPacket
{
	private int entityId = 0;
	private ByteBuf packet;

	public PlayerScanLockPacket() {}

	public PlayerScanLockPacket(int id, ScanLockOn lockOn)
	{
		this.entityId = id;
		// packet is created inline with capacity 1, and ScanLockOn.writeToBuffer fills it, growing
		// the buffer as needed.
		ScanLockOn.writeToBuffer(lockOn, packet = Unpooled.buffer(1));
	}

	@Override
	public void fromBytes(ByteBuf bytes)
	{
		this.entityId = bytes.readInt();
		// copy() takes every remaining readable byte, so the scan lock-on data must come last on
		// the wire and carries no length of its own.
		this.packet = bytes.copy();
	}

	@Override
	public void toBytes(ByteBuf bytes)
	{
		bytes.writeInt(this.entityId);
		// Writing a copy leaves packet's reader index untouched, so this data can be written again
		// later.
		bytes.writeBytes(this.packet.copy());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			if (Minecraft.func_71410_x().field_71441_e == null) return;
			Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(this.entityId);
			if (entity instanceof EntityPlayer)
			{
				IMC4Player mc4player = ((EntityPlayer) entity).getCapability(Capabilities.mc4Player, null);
				// Decodes from a fresh copy, so packet keeps all its bytes; a null world, a
				// non-player id or a missing capability means nothing is set.
				if (mc4player != null) mc4player.setScanLockon(ScanLockOn.readFromBuffer(this.packet.copy(), entity.field_70170_p));
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<PlayerScanLockPacket> {}
}
