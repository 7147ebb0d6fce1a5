/*
 * Forwards a numbered beam-state event from the client to the player's current beam state on the
 * server. The id travels as a two-byte short. The handler queues a task that passes the id to
 * processEvent. The task skips the event when there is no capability or no current beam state.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.common.CommonState;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BeamStateEventPacket extends ServerPacket
{
	/**
	 * Stays at -1 until the constructor or fromBytes sets it. Only values in the short range,
	 * -32768 to 32767, can be sent.
	 */
	private short eventID = -1;

	public BeamStateEventPacket() {}

	/**
	 * Exists only on the client side. The server builds instances with the empty constructor and
	 * fills them in fromBytes.
	 */
	@SideOnly(Side.CLIENT)
	public BeamStateEventPacket(short eventID) {
		this.eventID = eventID;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		eventID = buf.readShort();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeShort(eventID);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		CommonState.QUEUED_ACTIONS.add(() -> {
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null) {
				IBeamState beamState = mc4Player.getBeamState();
				if (beamState != null) beamState.processEvent(eventID);
			}
		});
	}

	public static class Handler extends ServerPacket.Handler<BeamStateEventPacket> {}
}
