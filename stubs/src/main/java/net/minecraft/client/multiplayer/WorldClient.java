// Stand-in for the client world (net.minecraft.client.multiplayer.WorldClient): the game's world on the remote side; see README.
package net.minecraft.client.multiplayer;

import java.io.File;

import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class WorldClient extends World
{
	/** The client's world of the dimension (seed 0), with a provider made for it; the loader's bus is told it loaded. */
	public WorldClient(int dimension)
	{
		super(() -> new File("."), new WorldInfo(0L, "", true), DimensionManager.createProviderFor(dimension), true);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(this));
	}
}
