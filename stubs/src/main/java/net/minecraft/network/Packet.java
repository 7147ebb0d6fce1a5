// Stand-in for the game's packet (net.minecraft.network.Packet): plain, see README.
package net.minecraft.network;

public interface Packet<T extends INetHandler>
{
}
