// Stand-in for the client world (net.minecraft.client.multiplayer.WorldClient): the game's world on the remote side; see README.
package net.minecraft.client.multiplayer;

import java.io.File;

import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;

public class WorldClient extends World
{
	public WorldClient()
	{
		super();
	}

	/** The client's world of the dimension, with a provider made for it. */
	public WorldClient(int dimension)
	{
		super(() -> new File("."), new WorldInfo(0L, "", true), DimensionManager.createProviderFor(dimension), true);
	}
}
