// Stand-in for the loader's biome decoration event (net.minecraftforge.event.terraingen.DecorateBiomeEvent): plain, see README.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class DecorateBiomeEvent extends Event
{
	/**
	 * Ignores its arguments, and Decorate drops its type; the loader's events keep them for
	 * getters.
	 */
	public DecorateBiomeEvent(World world, Random rand, ChunkPos chunkPos)
	{
	}

	public static class Pre extends DecorateBiomeEvent
	{
		public Pre(World world, Random rand, ChunkPos chunkPos)
		{
			super(world, rand, chunkPos);
		}
	}

	public static class Post extends DecorateBiomeEvent
	{
		public Post(World world, Random rand, ChunkPos chunkPos)
		{
			super(world, rand, chunkPos);
		}
	}

	/** One decoration step; a listener's DENY result skips it. */
	public static class Decorate extends DecorateBiomeEvent
	{
		public static enum EventType
		{
			BIG_SHROOM, CACTUS, CLAY, DEAD_BUSH, FLOWERS, GRASS, LAKE_LAVA, LAKE_WATER, LILYPAD, PUMPKIN, REED, SAND, SAND_PASS2, SHROOM, TREE
		}

		public Decorate(World world, Random rand, ChunkPos chunkPos, EventType type)
		{
			super(world, rand, chunkPos);
		}
	}
}
