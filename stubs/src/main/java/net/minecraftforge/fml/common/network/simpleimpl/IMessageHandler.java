// Stand-in for the loader's network message handler (net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler): plain, see README.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage>
{
	/** Handles the message; a non-null reply goes back to the side that sent it. */
	REPLY onMessage(REQ message, MessageContext ctx);
}
