// Stand-in for the game's client status packet (net.minecraft.network.play.client.CPacketClientStatus): plain, see README.
package net.minecraft.network.play.client;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;

public class CPacketClientStatus implements Packet<NetHandlerPlayServer>
{
	private final State field_149437_a;

	public CPacketClientStatus(State status)
	{
		this.field_149437_a = status;
	}

	public static enum State
	{
		PERFORM_RESPAWN, REQUEST_STATS;
	}
}
