// Stand-in for the game's connection (net.minecraft.network.NetworkManager): plain, see README.
package net.minecraft.network;

/** No connection: client and server share the process. */
public class NetworkManager
{
}
