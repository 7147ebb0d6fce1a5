/*
 * Places six configurable overworld ore veins and random Dark Aether safe zones in each newly
 * generated chunk. The Forge entry point forwards with retrogen level 0 to the second generate.
 * That method rebuilds the ore generators from ConfigWorld and, by world provider, calls
 * generateSurface and generateDarkAether with block coordinates. Surface ores sit between Forge
 * ore-gen Pre and Post events, and genStandardOre3 scatters each one from its count and height
 * band. Both branches do nothing unless the retrogen level is below 1.
 */
package velranor.mc4.world.gen;

import velranor.mc4.config.ConfigWorld;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.world.darkaether.WorldProviderDarkAether;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.OreGenEvent;
import net.minecraftforge.event.terraingen.TerrainGen;
import net.minecraftforge.fml.common.IWorldGenerator;

public class WorldGenCustom implements IWorldGenerator
{
	public static final WorldGenCustom INSTANCE = new WorldGenCustom();

	// Dark Aether
	public final WorldGenSafeZones safeZones;

	// Overworld
	public WorldGenMinable radionGen;
	public WorldGenMinable bendeziumGen;
	public WorldGenMinable denziumGen;
	public WorldGenMinable maldiumGen;
	public WorldGenMinable darkCrystalGen;
	public WorldGenMinable lightCrystalGen;
	{
		safeZones = new WorldGenSafeZones();
	}
	
	@Override
    public void generate(final Random random, final int chunkX, final int chunkZ, final World world, final IChunkGenerator chunkGenerator, final IChunkProvider chunkProvider)
	{
		generate(random, chunkX, chunkZ, world, 0);
	}

	public void generate(final Random random, final int chunkX, final int chunkZ, final World world, final int retrogenLevel)
	{
		final ConfigWorld worldConfig = ConfigWorld.INSTANCE;

		// Rebuilding the generators on each call picks up the current vein sizes, which
		// generateSurface then reads back from these fields.
		radionGen = new WorldGenMinable(MC4Blocks.RADION_ORE, worldConfig.overworldRadion.getSize());
		bendeziumGen = new WorldGenMinable(MC4Blocks.BENDEZIUM_ORE, worldConfig.overworldBendezium.getSize());
		denziumGen = new WorldGenMinable(MC4Blocks.DENZIUM_ORE, worldConfig.overworldDenzium.getSize());
		maldiumGen = new WorldGenMinable(MC4Blocks.MALDIUM_ORE, worldConfig.overworldMaldium.getSize());
		darkCrystalGen = new WorldGenMinable(MC4Blocks.DARK_CRYSTAL_ORE, worldConfig.overworldDarkCrystal.getSize());
		lightCrystalGen = new WorldGenMinable(MC4Blocks.LIGHT_LIGHT_CRYSTAL_ORE, worldConfig.overworldLightCrystal.getSize());

		// The two checks are independent, so a provider that passes both gets ores and safe zones
		// in the same chunk.
		if (world.field_73011_w.func_76569_d()) // Surface worlds
		{
			// Multiplying by 16 gives the chunk's corner block, e.g. chunk (3, -2) starts at block
			// (48, -32).
			generateSurface(world, random, chunkX * 16, chunkZ * 16, retrogenLevel);
		}

		if (world.field_73011_w instanceof WorldProviderDarkAether)
		{
			generateDarkAether(world, random, chunkX * 16, chunkZ * 16, retrogenLevel);
		}
	}

	private void generateSurface(final World world, final Random random, final int chunkX, final int chunkZ, final int retrogenLevel)
	{
		if (retrogenLevel < 1)
		{
			final ConfigWorld worldConfig = ConfigWorld.INSTANCE;

			BlockPos blockpos = new BlockPos(chunkX, 0, chunkZ);
			MinecraftForge.ORE_GEN_BUS.post(new OreGenEvent.Pre(world, random, blockpos));

			// Each ore needs its config flag and TerrainGen.generateOre's approval for the CUSTOM
			// type. All ores draw from one Random in this fixed order, so reordering them changes
			// the veins a given seed produces.
			if (radionGen != null && worldConfig.overworldRadion.getDoesGen() && TerrainGen.generateOre(world, random, radionGen, blockpos, OreGenEvent.GenerateMinable.EventType.CUSTOM))
			{
				this.genStandardOre3(blockpos, world, random, worldConfig.overworldRadion.getCount(), radionGen, worldConfig.overworldRadion.getMinHeight(), worldConfig.overworldRadion.getMaxHeight());
			}

			if (bendeziumGen != null && worldConfig.overworldBendezium.getDoesGen() && TerrainGen.generateOre(world, random, bendeziumGen, blockpos, OreGenEvent.GenerateMinable.EventType.CUSTOM))
			{
				this.genStandardOre3(blockpos, world, random, worldConfig.overworldBendezium.getCount(), bendeziumGen, worldConfig.overworldBendezium.getMinHeight(), worldConfig.overworldBendezium.getMaxHeight());
			}

			if (denziumGen != null && worldConfig.overworldDenzium.getDoesGen() && TerrainGen.generateOre(world, random, denziumGen, blockpos, OreGenEvent.GenerateMinable.EventType.CUSTOM))
			{
				this.genStandardOre3(blockpos, world, random, worldConfig.overworldDenzium.getCount(), denziumGen, worldConfig.overworldDenzium.getMinHeight(), worldConfig.overworldDenzium.getMaxHeight());
			}

			if (maldiumGen != null && worldConfig.overworldMaldium.getDoesGen() && TerrainGen.generateOre(world, random, maldiumGen, blockpos, OreGenEvent.GenerateMinable.EventType.CUSTOM))
			{
				this.genStandardOre3(blockpos, world, random, worldConfig.overworldMaldium.getCount(), maldiumGen, worldConfig.overworldMaldium.getMinHeight(), worldConfig.overworldMaldium.getMaxHeight());
			}

			if (darkCrystalGen != null && worldConfig.overworldDarkCrystal.getDoesGen() && TerrainGen.generateOre(world, random, darkCrystalGen, blockpos, OreGenEvent.GenerateMinable.EventType.CUSTOM))
			{
				this.genStandardOre3(blockpos, world, random, worldConfig.overworldDarkCrystal.getCount(), darkCrystalGen, worldConfig.overworldDarkCrystal.getMinHeight(), worldConfig.overworldDarkCrystal.getMaxHeight());
			}

			if (lightCrystalGen != null && worldConfig.overworldLightCrystal.getDoesGen() && TerrainGen.generateOre(world, random, lightCrystalGen, blockpos, OreGenEvent.GenerateMinable.EventType.CUSTOM))
			{
				this.genStandardOre3(blockpos, world, random, worldConfig.overworldLightCrystal.getCount(), lightCrystalGen, worldConfig.overworldLightCrystal.getMinHeight(), worldConfig.overworldLightCrystal.getMaxHeight());
			}

			MinecraftForge.ORE_GEN_BUS.post(new OreGenEvent.Post(world, random, blockpos));
		}
	}

	private void generateDarkAether(final World world, final Random random, final int chunkX, final int chunkZ, final int retrogenLevel)
	{
		if (retrogenLevel < 1)
		{
			// Generate "safe zones" in the Dark Aether
			if (random.nextInt(2) == 0)
			{
				// nextInt(2) == 0 gives each chunk a one in two chance, and the start lies in this
				// chunk's column at a height of 96 to 159.
				int randPosX = chunkX + random.nextInt(16);
				int randPosY = 96 + random.nextInt(64);
				int randPosZ = chunkZ + random.nextInt(16);

				// The safe zone search starts here and moves down, so the stand may end up well
				// below 96.
				safeZones.generate(world, new BlockPos(randPosX, randPosY, randPosZ));
			}
		}
	}

	protected void genStandardOre3(BlockPos chunkPos, World worldIn, Random random, double clusterCount, WorldGenerator generator, int minHeight, int maxHeight)
	{
		// A reversed band is swapped, so the bounds may come in either order.
		if (maxHeight < minHeight)
		{
			int i = minHeight;
			minHeight = maxHeight;
			maxHeight = i;
		}
		else if (maxHeight == minHeight)
		{
			// An empty band would make nextInt(0) throw, so it is widened by one, and at 255 it
			// widens downward: min = max = 255 becomes 254 to 255, and every cluster lands at Y
			// 254.
			if (minHeight < 255)
			{
				++maxHeight;
			}
			else
			{
				--minHeight;
			}
		}

		// For a count of 2.3, blockCount is 2 and a nextDouble below 0.3 adds a third cluster; a
		// count of zero or less yields no clusters.
		int blockCount = MathHelper.func_76128_c(clusterCount);

		// The fractional part of the count is the chance of one extra cluster
		if (random.nextDouble() < clusterCount - blockCount)
		{
			++blockCount;
		}

		for (int j = 0; j < blockCount; ++j)
		{
			// Heights run from minHeight to maxHeight - 1, because nextInt excludes its bound.
			BlockPos blockpos = chunkPos.func_177982_a(random.nextInt(16), random.nextInt(maxHeight - minHeight) + minHeight, random.nextInt(16));
			generator.func_180709_b(worldIn, random, blockpos);
		}
	}
}
