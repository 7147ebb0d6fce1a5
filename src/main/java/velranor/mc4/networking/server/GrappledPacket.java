/*
 * Tells the server whether the sending player's grapple is attached. The boolean is written as a
 * single byte and copied into the player's capability when the queued action runs; players without
 * the capability are skipped.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.common.CommonState;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

public class GrappledPacket extends ServerPacket
{
	private boolean attached = false;

	public GrappledPacket() {}

	public GrappledPacket(boolean attached)
	{
		this.attached = attached;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.attached = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeBoolean(this.attached);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player)
	{
		// Queued like the other server packets here, so the capability is changed on the
		// queued-action pass.
		CommonState.QUEUED_ACTIONS.add(() -> {
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null)
			{
				mc4Player.setGrappleAttached(attached);
			}
		});
	}

	public static class Handler extends ServerPacket.Handler<GrappledPacket> {}
}
