// Stand-in for the loader's message context (net.minecraftforge.fml.common.network.simpleimpl.MessageContext): plain, see README.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

/** Where a message arrived: the side handling it and that side's connection (on the server, the sending player's). */
public class MessageContext
{
	public final INetHandler netHandler;

	/**
	 * The side is dropped here; Forge's context keeps it in a public side field.
	 */
	public MessageContext(INetHandler netHandler, Side side)
	{
		this.netHandler = netHandler;
	}

	public NetHandlerPlayServer getServerHandler()
	{
		return (NetHandlerPlayServer) this.netHandler;
	}
}
