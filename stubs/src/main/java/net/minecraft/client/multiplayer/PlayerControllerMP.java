// Stand-in for the client's player controller (net.minecraft.client.multiplayer.PlayerControllerMP): plain, see README.
package net.minecraft.client.multiplayer;

public class PlayerControllerMP
{
}
