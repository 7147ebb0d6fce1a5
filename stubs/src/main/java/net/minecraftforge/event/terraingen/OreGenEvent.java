// Stand-in for the loader's ore generation event (net.minecraftforge.event.terraingen.OreGenEvent): plain, see README.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.fml.common.eventhandler.Event;

public class OreGenEvent extends Event
{
	public OreGenEvent(World world, Random rand, BlockPos pos)
	{
	}

	public static class Pre extends OreGenEvent
	{
		public Pre(World world, Random rand, BlockPos pos)
		{
			super(world, rand, pos);
		}
	}

	public static class Post extends OreGenEvent
	{
		public Post(World world, Random rand, BlockPos pos)
		{
			super(world, rand, pos);
		}
	}

	/** One ore generator about to run; a listener's DENY result skips it. */
	public static class GenerateMinable extends OreGenEvent
	{
		public static enum EventType
		{
			COAL, DIAMOND, DIRT, GOLD, GRAVEL, IRON, LAPIS, REDSTONE, DIORITE, GRANITE, ANDESITE, EMERALD, CUSTOM
		}

		/**
		 * Drops generator and type, which Forge's event keeps for listeners.
		 */
		public GenerateMinable(World world, Random rand, WorldGenerator generator, BlockPos pos, EventType type)
		{
			super(world, rand, pos);
		}
	}
}
