/*
 * Lets a client ask the server to resend initial sync data. A negative id asks for the sender's
 * own data and is answered with SelfInitialSyncPacket. Any other id is looked up, and a player
 * gets a PlayerInitialSyncPacket while any other entity gets an EntityInitialSyncPacket, each sent
 * only to the requester. A missing entity, or one without the matching capability, gets no reply.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.common.CommonState;
import velranor.mc4.networking.client.EntityInitialSyncPacket;
import velranor.mc4.networking.client.PlayerInitialSyncPacket;
import velranor.mc4.networking.client.SelfInitialSyncPacket;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class ResyncRequestPacket extends ServerPacket
{
	/**
	 * The -1 default marks a self request; every negative id is treated the same way.
	 */
	private int id = -1;

	public ResyncRequestPacket() {}

	public ResyncRequestPacket(int id)
	{
		this.id = id;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.id = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.id);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player)
	{
		CommonState.QUEUED_ACTIONS.add(() -> {
			if (this.id < 0)
			{
				IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
				if (mc4Player != null) {
					Main.network().sendTo(new SelfInitialSyncPacket(mc4Player), player);
				}
			}
			else
			{
				// The id is resolved through the requester's field_70170_p, and null means nothing
				// is sent.
				Entity entity = player.field_70170_p.func_73045_a(this.id);
				if (entity != null)
				{
					// Players are checked first because they carry the player capability, not the
					// entity one, and their reply uses a different packet.
					if (entity instanceof EntityPlayer)
					{
						IMC4Player mc4Player = entity.getCapability(Capabilities.mc4Player, null);
						if (mc4Player != null) {
							Main.network().sendTo(new PlayerInitialSyncPacket(this.id, mc4Player), player);
						}
					}
					else
					{
						IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
						if (mc4Entity != null) {
							Main.network().sendTo(new EntityInitialSyncPacket(this.id, mc4Entity), player);
						}
					}
				}
			}
		});
	}

	public static class Handler extends ServerPacket.Handler<ResyncRequestPacket> {}
}
