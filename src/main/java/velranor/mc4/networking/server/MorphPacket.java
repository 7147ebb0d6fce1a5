/*
 * Reports the sender's morphed state to the server. When the queued action runs, the boolean is
 * copied into the player's capability, and players without the capability are skipped.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.common.CommonState;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

public class MorphPacket extends ServerPacket
{
	/**
	 * Defaults to false, so a packet built with the empty constructor and never read reports
	 * unmorphed.
	 */
	private boolean morphed = false;

	public MorphPacket() {}

	public MorphPacket(boolean morphed)
	{
		this.morphed = morphed;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.morphed = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeBoolean(this.morphed);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player)
	{
		CommonState.QUEUED_ACTIONS.add(() -> {
			IMC4Player mc4player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4player != null) {
				mc4player.setMorphed(morphed);
			}
		});
	}

	public static class Handler extends ServerPacket.Handler<MorphPacket> {}
}
