// Stand-in for the loader's world events (net.minecraftforge.event.world.WorldEvent): plain, see README.
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class WorldEvent extends Event
{
	private final World world;

	public WorldEvent(World world)
	{
		this.world = world;
	}

	public World getWorld()
	{
		return this.world;
	}

	/** Posted when a world has loaded. */
	public static class Load extends WorldEvent
	{
		public Load(World world)
		{
			super(world);
		}
	}

	/** Posted when a world saves. */
	public static class Save extends WorldEvent
	{
		public Save(World world)
		{
			super(world);
		}
	}
}
