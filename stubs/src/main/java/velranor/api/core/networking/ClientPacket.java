// Stand-in for the maker's library (velranor.api.core.networking.ClientPacket): small working replacement, see README.
package velranor.api.core.networking;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** A message bound for the client; its handler runs handleClientSide there. */
public abstract class ClientPacket implements IMessage
{
	public abstract void handleClientSide();

	public static class Handler<T extends ClientPacket> implements IMessageHandler<T, IMessage>
	{
		@Override
		public IMessage onMessage(T message, MessageContext ctx)
		{
			message.handleClientSide();
			return null;
		}
	}
}
