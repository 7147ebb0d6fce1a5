// Stand-in for the loader's terrain generation hooks (net.minecraftforge.event.terraingen.TerrainGen): plain, see README.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event.Result;

/** Asks the listeners whether a generation step may run (false when one denies it). */
public class TerrainGen
{
	public static boolean decorate(World world, Random rand, ChunkPos chunkPos, DecorateBiomeEvent.Decorate.EventType type)
	{
		DecorateBiomeEvent.Decorate event = new DecorateBiomeEvent.Decorate(world, rand, chunkPos, type);
		MinecraftForge.TERRAIN_GEN_BUS.post(event);
		return event.getResult() != Result.DENY;
	}

	public static boolean generateOre(World world, Random rand, WorldGenerator generator, BlockPos pos, OreGenEvent.GenerateMinable.EventType type)
	{
		OreGenEvent.GenerateMinable event = new OreGenEvent.GenerateMinable(world, rand, generator, pos, type);
		MinecraftForge.ORE_GEN_BUS.post(event);
		return event.getResult() != Result.DENY;
	}
}
