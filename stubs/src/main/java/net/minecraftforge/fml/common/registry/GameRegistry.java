// Stand-in for the loader's game registry (net.minecraftforge.fml.common.registry.GameRegistry): plain, see README.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

/** Tile entity classes by name and the world generators, run lightest weight first. */
public class GameRegistry
{
	private static final Map<ResourceLocation, Class<? extends TileEntity>> TILE_ENTITIES = new HashMap<>();
	private static final Map<Class<? extends TileEntity>, ResourceLocation> TILE_ENTITY_NAMES = new HashMap<>();
	private static final List<IWorldGenerator> WORLD_GENERATORS = new ArrayList<>();
	private static final Map<IWorldGenerator, Integer> WORLD_GENERATOR_WEIGHTS = new HashMap<>();

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key)
	{
		if (TILE_ENTITIES.containsKey(key)) throw new IllegalArgumentException("Duplicate tile entity id " + key);
		TILE_ENTITIES.put(key, tileEntityClass);
		TILE_ENTITY_NAMES.put(tileEntityClass, key);
	}

	/** Stand-in helper: the tile entity class registered under the name, or null. */
	public static Class<? extends TileEntity> getTileEntityClass(ResourceLocation key)
	{
		return TILE_ENTITIES.get(key);
	}

	/** Stand-in helper: the name a tile entity class was registered under, or null. */
	public static ResourceLocation getTileEntityName(Class<? extends TileEntity> tileEntityClass)
	{
		return TILE_ENTITY_NAMES.get(tileEntityClass);
	}

	public static void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight)
	{
		if (WORLD_GENERATORS.contains(generator)) return;
		WORLD_GENERATORS.add(generator);
		WORLD_GENERATOR_WEIGHTS.put(generator, modGenerationWeight);
		WORLD_GENERATORS.sort((a, b) -> Integer.compare(WORLD_GENERATOR_WEIGHTS.get(a), WORLD_GENERATOR_WEIGHTS.get(b)));
	}

	/** Runs every world generator on a chunk, each with the chunk's own seeded random. */
	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider)
	{
		long worldSeed = world.func_72905_C();
		Random fmlRandom = new Random(worldSeed);
		long xSeed = fmlRandom.nextLong() >> 2 + 1L;
		long zSeed = fmlRandom.nextLong() >> 2 + 1L;
		long chunkSeed = (xSeed * chunkX + zSeed * chunkZ) ^ worldSeed;
		for (IWorldGenerator generator : new ArrayList<>(WORLD_GENERATORS))
		{
			fmlRandom.setSeed(chunkSeed);
			generator.generate(fmlRandom, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
		}
	}
}
