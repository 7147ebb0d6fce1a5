// Stand-in for the client world (net.minecraft.client.multiplayer.WorldClient): the game's world on the remote side; see README.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World
{
	public WorldClient()
	{
		super();
	}
}
