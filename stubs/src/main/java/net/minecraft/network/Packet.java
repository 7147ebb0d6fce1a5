// Stand-in for the game's packet (net.minecraft.network.Packet): plain, see README.
package net.minecraft.network;

public interface Packet<T extends INetHandler>
{
	/** The receiving side's handler acts on the packet. */
	void func_148833_a(T handler);
}
