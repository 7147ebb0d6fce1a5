// Stand-in for the game's server side of a player's connection (net.minecraft.network.NetHandlerPlayServer): plain, see README.
package net.minecraft.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/** Knows its player; packets sent to the player are kept in a list (there is no wire). */
public class NetHandlerPlayServer implements INetHandler
{
	public EntityPlayerMP field_147369_b;
	/** Stand-in helper: the packets sent to this player, oldest first. */
	public final List<Packet<?>> sentPackets = new CopyOnWriteArrayList<>();

	public NetHandlerPlayServer(MinecraftServer server, NetworkManager manager, EntityPlayerMP player)
	{
		this.field_147369_b = player;
		player.field_71135_a = this;
	}

	public void func_147359_a(Packet<?> packet)
	{
		this.sentPackets.add(packet);
	}
}
