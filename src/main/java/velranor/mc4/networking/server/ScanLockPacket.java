/*
 * Sends the sender's scan lock-on to the server as an opaque block of bytes produced by
 * ScanLockOn.writeToBuffer. Before encoding, the client constructor also stores the lock-on on the
 * local capability. There is no length prefix, so fromBytes copies everything left in the incoming
 * buffer.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.scan.ScanLockOn;
import velranor.mc4.common.CommonState;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ScanLockPacket extends ServerPacket {
	private ByteBuf packet;

	public ScanLockPacket() {}

	@SideOnly(Side.CLIENT)
	public ScanLockPacket(IMC4Player mc4Player, ScanLockOn lockOn) {
		mc4Player.setScanLockon(lockOn);
		// The buffer starts with capacity 1 and grows as writeToBuffer appends.
		ScanLockOn.writeToBuffer(lockOn, this.packet = Unpooled.buffer(1));
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.packet = buf.copy();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		// Writes a copy, so the stored buffer's indexes are untouched and the packet can be
		// encoded more than once.
		buf.writeBytes(this.packet.copy());
	}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		CommonState.QUEUED_ACTIONS.add(() -> {
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null) {
				// Decodes from a fresh copy, so the stored buffer stays readable from the start.
				mc4Player.setScanLockon(ScanLockOn.readFromBuffer(this.packet.copy(), player.field_70170_p));
			}
		});
	}

	public static class Handler extends ServerPacket.Handler<ScanLockPacket> {}
}
