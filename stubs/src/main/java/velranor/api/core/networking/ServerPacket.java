// Stand-in for the maker's library (velranor.api.core.networking.ServerPacket): small working replacement, see README.
package velranor.api.core.networking;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** A message bound for the server; its handler runs handleServerSide with the sending player. */
public abstract class ServerPacket implements IMessage
{
	public abstract void handleServerSide(EntityPlayerMP player);

	public static class Handler<T extends ServerPacket> implements IMessageHandler<T, IMessage>
	{
		@Override
		public IMessage onMessage(T message, MessageContext ctx)
		{
			message.handleServerSide(ctx.getServerHandler().field_147369_b);
			return null;
		}
	}
}
