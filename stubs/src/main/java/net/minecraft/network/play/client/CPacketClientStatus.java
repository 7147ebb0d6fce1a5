// Stand-in for the game's client status packet (net.minecraft.network.play.client.CPacketClientStatus): plain, see README.
package net.minecraft.network.play.client;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;

public class CPacketClientStatus implements Packet<NetHandlerPlayServer>
{
	private final State status;

	public CPacketClientStatus(State status)
	{
		this.status = status;
	}

	@Override
	public void func_148833_a(NetHandlerPlayServer handler)
	{
		handler.func_147342_a(this);
	}

	public State func_149435_c()
	{
		return this.status;
	}

	public static enum State
	{
		PERFORM_RESPAWN, REQUEST_STATS;
	}
}
