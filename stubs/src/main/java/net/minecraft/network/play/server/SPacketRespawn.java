// Stand-in for the game's respawn packet (net.minecraft.network.play.server.SPacketRespawn): plain, see README.
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

/** Tells the client its player is new, in the given dimension. */
public class SPacketRespawn implements Packet<NetHandlerPlayClient>
{
	/**
	 * Carries only the dimension, unlike the game.
	 */
	private final int dimension;

	public SPacketRespawn(int dimension)
	{
		this.dimension = dimension;
	}

	@Override
	public void func_148833_a(NetHandlerPlayClient handler)
	{
		handler.func_147280_a(this);
	}

	public int func_149082_c()
	{
		return this.dimension;
	}
}
