// Stand-in for the game's client status packet (net.minecraft.network.play.client.CPacketClientStatus): plain, see README.
package net.minecraft.network.play.client;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;

public class CPacketClientStatus implements Packet<NetHandlerPlayServer>
{
	public CPacketClientStatus(State status)
	{
	}

	public static enum State
	{
		PERFORM_RESPAWN, REQUEST_STATS;
	}
}
