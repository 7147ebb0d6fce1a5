// Stand-in for the game's packet handler (net.minecraft.network.INetHandler): plain, see README.
package net.minecraft.network;

public interface INetHandler
{
}
