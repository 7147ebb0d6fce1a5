// Stand-in for the client's connection (net.minecraft.client.network.NetHandlerPlayClient): keeps what is sent, sends nothing; see README.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.util.text.ITextComponent;

public class NetHandlerPlayClient implements INetHandler
{
	/** The packets sent to the server, oldest first. */
	public final List<Packet<?>> sent = new ArrayList<>();

	public void func_147297_a(Packet<?> packet)
	{
		this.sent.add(packet);
	}

	public void func_147231_a(ITextComponent reason)
	{
	}
}
