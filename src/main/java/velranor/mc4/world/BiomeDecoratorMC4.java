/*
 * Decorates one chunk area for a BiomeMC4 by placing ores, stone variants, sand, clay, gravel,
 * plants, lakes and emeralds. The constructor copies block states and ore-generation configs out
 * of the biome. Each call to func_180292_a stores the position in field_180294_c and rebuilds the
 * settings in field_180293_d and all mineable generators. It then runs func_150513_a, which runs
 * func_76797_b for underground ores before the surface features, and finally places emeralds.
 * func_150513_a, func_76797_b and genStandardOre3 read the stored position and settings, so they
 * only work after func_180292_a has set them for the current chunk.
 */
package velranor.mc4.world;

import velranor.api.config.ConfigValueOreGen;
import velranor.mc4.util.Utils;
import velranor.mc4.world.gen.WorldGenMC4Clay;
import velranor.mc4.world.gen.WorldGenMC4Sand;

import java.util.Random;

import net.minecraft.block.BlockFlower;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.block.state.pattern.BlockMatcher;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.gen.ChunkGeneratorSettings;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenDeadBush;
import net.minecraft.world.gen.feature.WorldGenLiquids;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraft.world.gen.feature.WorldGenPumpkin;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.common.ForgeModContainer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.OreGenEvent;
import net.minecraftforge.event.terraingen.TerrainGen;

public class BiomeDecoratorMC4 extends BiomeDecorator
{
	/**
	 * Stone-variant and vanilla-ore states taken from the biome once; func_180292_a wraps each in
	 * a fresh WorldGenMinable on every call.
	 */
	public final IBlockState dirtBlock, gravelBlock, graniteBlock, dioriteBlock, andesiteBlock;
	public final IBlockState coalOreBlock, ironOreBlock, goldOreBlock, redstoneOreBlock, diamondOreBlock, lapisOreBlock;
	/**
	 * Null when the biome supplies no emerald ore state, in which case func_180292_a skips the
	 * emerald pass.
	 */
	public final EmeraldGenerator emeraldGen;
	/**
	 * Per-ore settings read by func_76797_b: getDoesGen switches an ore on, getCount gives veins
	 * per chunk, getMinHeight and getMaxHeight bound Y, and getSize sets the vein size.
	 */
	public final ConfigValueOreGen configNickel, configCopper, configAluminum, configTin, configSilver, configTungsten, configTitanium, configRadion, configBendezium, configDenzium, configMaldium, configDarkCrystal, configLightCrystal, configSulfur;
	/**
	 * A null state here turns off that ore for this biome; its generator is then left null and
	 * func_76797_b never calls its config.
	 */
	public final IBlockState nickelOreBlock, copperOreBlock, aluminumOreBlock, tinOreBlock, silverOreBlock, tungstenOreBlock, titaniumOreBlock, radionOreBlock, bendeziumOreBlock, denziumOreBlock, maldiumOreBlock, darkCrystalOreBlock, lightCrystalOreBlock, sulfurOreBlock;
	/**
	 * Not final because func_180292_a replaces them on every call, using each config's current
	 * getSize value at that moment.
	 */
	public WorldGenMinable nickelGen, copperGen, aluminumGen, tinGen, silverGen, tungstenGen, titaniumGen, radionGen, bendeziumGen, denziumGen, maldiumGen, darkCrystalGen, lightCrystalGen, sulfurGen;

	/**
	 * Takes one ore-generation config per custom ore, in the same order as the fields, so mixing
	 * up two arguments pairs an ore block with the wrong config.
	 */
	public BiomeDecoratorMC4(BiomeMC4 biome, ConfigValueOreGen configNickel, ConfigValueOreGen configCopper, ConfigValueOreGen configAluminum, ConfigValueOreGen configTin,
			ConfigValueOreGen configSilver, ConfigValueOreGen configTungsten, ConfigValueOreGen configTitanium, ConfigValueOreGen configRadion, ConfigValueOreGen configBendezium,
			ConfigValueOreGen configDenzium, ConfigValueOreGen configMaldium, ConfigValueOreGen configDarkCrystal, ConfigValueOreGen configLightCrystal, ConfigValueOreGen configSulfur)
	{
		this.dirtBlock = biome.getDirtBlock();
		this.gravelBlock = biome.getGravelBlock();
		this.graniteBlock = biome.getGraniteBlock();
		this.dioriteBlock = biome.getDioriteBlock();
		this.andesiteBlock = biome.getAndesiteBlock();
		this.coalOreBlock = biome.getCoalOreBlock();
		this.ironOreBlock = biome.getIronOreBlock();
		this.goldOreBlock = biome.getGoldOreBlock();
		this.redstoneOreBlock = biome.getRedstoneOreBlock();
		this.diamondOreBlock = biome.getDiamondOreBlock();
		this.lapisOreBlock = biome.getLapisOreBlock();
		// The clay generator is built with size 4 and the biome's clay block. field_76810_g uses
		// size 7 with the biome's sand block, and field_76822_h reuses the sand generator class
		// with gravel and size 6.
		this.field_76809_f = new WorldGenMC4Clay(biome.getClayBlock(), 4, biome);
		this.field_76810_g = new WorldGenMC4Sand(biome.getSandBlock(), 7, biome);
		this.field_76822_h = new WorldGenMC4Sand(this.gravelBlock, 6, biome);
		IBlockState emeraldOreBlock = biome.getEmeraldOreBlock();
		// Only the emerald state is null-checked here; the other vanilla states are used as
		// returned by the biome.
		this.emeraldGen = emeraldOreBlock != null ? new EmeraldGenerator(emeraldOreBlock) : null;
		this.configNickel = configNickel;
		this.configCopper = configCopper;
		this.configAluminum = configAluminum;
		this.configTin = configTin;
		this.configSilver = configSilver;
		this.configTungsten = configTungsten;
		this.configTitanium = configTitanium;
		this.configRadion = configRadion;
		this.configBendezium = configBendezium;
		this.configDenzium = configDenzium;
		this.configMaldium = configMaldium;
		this.configDarkCrystal = configDarkCrystal;
		this.configLightCrystal = configLightCrystal;
		this.configSulfur = configSulfur;
		this.nickelOreBlock = biome.getNickelOreBlock();
		this.copperOreBlock = biome.getCopperOreBlock();
		this.aluminumOreBlock = biome.getAluminumOreBlock();
		this.tinOreBlock = biome.getTinOreBlock();
		this.silverOreBlock = biome.getSilverOreBlock();
		this.tungstenOreBlock = biome.getTungstenOreBlock();
		this.titaniumOreBlock = biome.getTitaniumOreBlock();
		this.radionOreBlock = biome.getRadionOreBlock();
		this.bendeziumOreBlock = biome.getBendeziumOreBlock();
		this.denziumOreBlock = biome.getDenziumOreBlock();
		this.maldiumOreBlock = biome.getMaldiumOreBlock();
		this.darkCrystalOreBlock = biome.getDarkCrystalOreBlock();
		this.lightCrystalOreBlock = biome.getLightCrystalOreBlock();
		this.sulfurOreBlock = biome.getSulfurOreBlock();
	}

	@Override
	public void func_180292_a(World worldIn, Random random, Biome biome, BlockPos pos)
	{
		// Throws when field_185425_a is already true, and clears the flag again once the chunk is
		// done.
		if (this.field_185425_a)
		{
			throw new RuntimeException("Already decorating");
		}
		else
		{
			// Builds the settings from the world's generator-options string: Factory.func_177865_a
			// parses it, Utils.applyChunkGeneratorFactoryTweaks adjusts the factory, and
			// func_177864_b produces the settings. This runs again for every chunk, so a change in
			// that string is picked up on the next chunk.
			this.field_180293_d = Utils.applyChunkGeneratorFactoryTweaks(ChunkGeneratorSettings.Factory.func_177865_a(worldIn.func_72912_H().func_82571_y())).func_177864_b();
			// Every later offset in func_150513_a, func_76797_b and genStandardOre3 is taken from
			// this stored position, so it has to be set before either of them runs.
			this.field_180294_c = pos;
			// The vanilla generators pair this biome's block states with vein sizes read from the
			// settings. They must exist before func_150513_a, because func_76797_b passes them to
			// TerrainGen.generateOre.
			this.field_76823_i = new WorldGenMinable(this.dirtBlock, this.field_180293_d.field_177789_I);
			this.field_76820_j = new WorldGenMinable(this.gravelBlock, this.field_180293_d.field_177785_M);
			this.field_180296_j = new WorldGenMinable(this.graniteBlock, this.field_180293_d.field_177796_Q);
			this.field_180297_k = new WorldGenMinable(this.dioriteBlock, this.field_180293_d.field_177792_U);
			this.field_180295_l = new WorldGenMinable(this.andesiteBlock, this.field_180293_d.field_177800_Y);
			this.field_76821_k = new WorldGenMinable(this.coalOreBlock, this.field_180293_d.field_177844_ac);
			this.field_76818_l = new WorldGenMinable(this.ironOreBlock, this.field_180293_d.field_177848_ag);
			this.field_76819_m = new WorldGenMinable(this.goldOreBlock, this.field_180293_d.field_177828_ak);
			this.field_180299_p = new WorldGenMinable(this.redstoneOreBlock, this.field_180293_d.field_177836_ao);
			this.field_180298_q = new WorldGenMinable(this.diamondOreBlock, this.field_180293_d.field_177814_as);
			this.field_76831_p = new WorldGenMinable(this.lapisOreBlock, this.field_180293_d.field_177822_aw);
			// A custom generator is built only when its ore state is non-null. Its vein size comes
			// from the config at this moment, so config edits apply from the next chunk on.
			this.nickelGen = this.nickelOreBlock != null ? new WorldGenMinable(this.nickelOreBlock, this.configNickel.getSize()) : null;
			this.copperGen = this.copperOreBlock != null ? new WorldGenMinable(this.copperOreBlock, this.configCopper.getSize()) : null;
			this.aluminumGen = this.aluminumOreBlock != null ? new WorldGenMinable(this.aluminumOreBlock, this.configAluminum.getSize()) : null;
			this.tinGen = this.tinOreBlock != null ? new WorldGenMinable(this.tinOreBlock, this.configTin.getSize()) : null;
			this.silverGen = this.silverOreBlock != null ? new WorldGenMinable(this.silverOreBlock, this.configSilver.getSize()) : null;
			this.tungstenGen = this.tungstenOreBlock != null ? new WorldGenMinable(this.tungstenOreBlock, this.configTungsten.getSize()) : null;
			this.titaniumGen = this.titaniumOreBlock != null ? new WorldGenMinable(this.titaniumOreBlock, this.configTitanium.getSize()) : null;
			this.radionGen = this.radionOreBlock != null ? new WorldGenMinable(this.radionOreBlock, this.configRadion.getSize()) : null;
			this.bendeziumGen = this.bendeziumOreBlock != null ? new WorldGenMinable(this.bendeziumOreBlock, this.configBendezium.getSize()) : null;
			this.denziumGen = this.denziumOreBlock != null ? new WorldGenMinable(this.denziumOreBlock, this.configDenzium.getSize()) : null;
			this.maldiumGen = this.maldiumOreBlock != null ? new WorldGenMinable(this.maldiumOreBlock, this.configMaldium.getSize()) : null;
			this.darkCrystalGen = this.darkCrystalOreBlock != null ? new WorldGenMinable(this.darkCrystalOreBlock, this.configDarkCrystal.getSize()) : null;
			this.lightCrystalGen = this.lightCrystalOreBlock != null ? new WorldGenMinable(this.lightCrystalOreBlock, this.configLightCrystal.getSize()) : null;
			this.sulfurGen = this.sulfurOreBlock != null ? new WorldGenMinable(this.sulfurOreBlock, this.configSulfur.getSize()) : null;
			// Runs all ores and surface features before the emerald pass below.
			this.func_150513_a(biome, worldIn, random);

			// Emeralds get their own OreGenEvent Pre/Post pair. The short-circuit means
			// TerrainGen.generateOre is not consulted at all for biomes without emerald ore.
			if (this.emeraldGen != null && TerrainGen.generateOre(worldIn, random, this.emeraldGen, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.EMERALD))
			{
				MinecraftForge.ORE_GEN_BUS.post(new OreGenEvent.Pre(worldIn, random, this.field_180294_c));
				this.emeraldGen.func_180709_b(worldIn, random, pos);
				MinecraftForge.ORE_GEN_BUS.post(new OreGenEvent.Post(worldIn, random, this.field_180294_c));
			}

			this.field_185425_a = false;
		}
	}

	/**
	 * Features run in a fixed order: ores, sand, clay, gravel, trees, big mushrooms, flowers,
	 * grass, dead bushes, lily pads, mushrooms, reeds, pumpkins, cacti, then lakes. Each group is
	 * gated by its own TerrainGen.decorate call, so a listener can cancel one group without
	 * affecting the rest. Reordering groups changes which random numbers each group draws, and
	 * with it the layout for a given seed.
	 */
	protected void func_150513_a(Biome biome, World worldIn, Random random)
	{
		// Null for biomes that are not BiomeMC4, which makes the lake passes fall back to the
		// fixed liquid blocks from Blocks.
		BiomeMC4 mc4Biome = biome instanceof BiomeMC4 ? (BiomeMC4) biome : null;
		net.minecraftforge.event.terraingen.DecorateBiomeEvent.Pre pre = new net.minecraftforge.event.terraingen.DecorateBiomeEvent.Pre(worldIn, random, new ChunkPos(this.field_180294_c));
		MinecraftForge.EVENT_BUS.post(pre);
		// Underground generation comes first, so the surface features below are placed on top of
		// already-generated ores.
		this.func_76797_b(worldIn, random);
		
		if (TerrainGen.decorate(worldIn, random, new ChunkPos(this.field_180294_c), DecorateBiomeEvent.Decorate.EventType.SAND))
		{
			// Each pass picks X and Z offsets in 8..23 (nextInt(16)+8) and takes the Y from
			// func_175672_r at that column. The clay and gravel loops below work the same way with
			// their own counts.
			for (int i = 0; i < this.field_76805_H; ++i)
			{
				int j = random.nextInt(16) + 8;
				int k = random.nextInt(16) + 8;
				this.field_76810_g.func_180709_b(worldIn, random, worldIn.func_175672_r(this.field_180294_c.func_177982_a(j, 0, k)));
			}
		}

		if (TerrainGen.decorate(worldIn, random, new ChunkPos(this.field_180294_c), DecorateBiomeEvent.Decorate.EventType.CLAY))
		{
			for (int i1 = 0; i1 < this.field_76806_I; ++i1)
			{
				int j1 = random.nextInt(16) + 8;
				int l1 = random.nextInt(16) + 8;
				this.field_76809_f.func_180709_b(worldIn, random, worldIn.func_175672_r(this.field_180294_c.func_177982_a(j1, 0, l1)));
			}
		}

		if (TerrainGen.decorate(worldIn, random, new ChunkPos(this.field_180294_c), DecorateBiomeEvent.Decorate.EventType.SAND_PASS2))
		{
			for (int k1 = 0; k1 < this.field_76801_G; ++k1)
			{
				int i2 = random.nextInt(16) + 8;
				int j2 = random.nextInt(16) + 8;
				this.field_76822_h.func_180709_b(worldIn, random, worldIn.func_175672_r(this.field_180294_c.func_177982_a(i2, 0, j2)));
			}
		}

		// The tree count is field_76832_z, plus one more with chance field_189870_A. For example,
		// 3 and 0.1 give 4 trees one time in ten and 3 trees otherwise.
		int l1 = this.field_76832_z;

		if (random.nextFloat() < this.field_189870_A)
		{
			++l1;
		}

		if (TerrainGen.decorate(worldIn, random, new ChunkPos(this.field_180294_c), DecorateBiomeEvent.Decorate.EventType.TREE))
		{
			for (int k2 = 0; k2 < l1; ++k2)
			{
				int l2 = random.nextInt(16) + 8;
				int i3 = random.nextInt(16) + 8;
				// The biome picks a tree generator for every attempt, so one chunk can mix tree
				// kinds. func_175904_e is called on it before placement.
				WorldGenAbstractTree worldgenabstracttree = biome.func_150567_a(random);
				worldgenabstracttree.func_175904_e();
				BlockPos blockpos = worldIn.func_175645_m(this.field_180294_c.func_177982_a(l2, 0, i3));

				// func_180711_a is only called when func_180709_b reports that the tree was
				// placed.
				if (worldgenabstracttree.func_180709_b(worldIn, random, blockpos))
				{
					worldgenabstracttree.func_180711_a(worldIn, random, blockpos);
				}
			}
		}

		if (TerrainGen.decorate(worldIn, random, new ChunkPos(this.field_180294_c), DecorateBiomeEvent.Decorate.EventType.BIG_SHROOM))
		{
			for (int l2 = 0; l2 < this.field_76807_J; ++l2)
			{
				int i3 = random.nextInt(16) + 8;
				int j3 = random.nextInt(16) + 8;
				this.field_76826_u.func_180709_b(worldIn, random, worldIn.func_175645_m(this.field_180294_c.func_177982_a(i3, 0, j3)));
			}
		}

		if (TerrainGen.decorate(worldIn, random, new ChunkPos(this.field_180294_c), DecorateBiomeEvent.Decorate.EventType.FLOWERS))
		{
			for (int i3 = 0; i3 < this.field_76802_A; ++i3)
			{
				int j3 = random.nextInt(16) + 8;
				int k3 = random.nextInt(16) + 8;
				// The random Y bound is the column height plus 32. For example, a height of 64
				// gives flower attempts at Y 0..95. The check below skips the column when the
				// bound is not positive, since nextInt rejects bounds of zero or less.
				int l3 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(j3, 0, k3)).func_177956_o() + 32;

				if (l3 > 0)
				{
					int i4 = random.nextInt(l3);
					BlockPos blockpos1 = this.field_180294_c.func_177982_a(j3, i4, k3);
					BlockFlower.EnumFlowerType blockflower$enumflowertype = biome.func_180623_a(random, blockpos1);
					BlockFlower blockflower = blockflower$enumflowertype.func_176964_a().func_180346_a();

					// The flower type comes from the biome at the chosen position. The generator
					// is retargeted to that flower and run only when the flower's default state
					// does not have material Material.field_151579_a.
					if (blockflower.func_176223_P().func_185904_a() != Material.field_151579_a)
					{
						this.field_150514_p.func_175914_a(blockflower, blockflower$enumflowertype);
						this.field_150514_p.func_180709_b(worldIn, random, blockpos1);
					}
				}
			}
		}

		if (TerrainGen.decorate(worldIn, random, new ChunkPos(this.field_180294_c), DecorateBiomeEvent.Decorate.EventType.GRASS))
		{
			for (int j4 = 0; j4 < this.field_76803_B; ++j4)
			{
				int k4 = random.nextInt(16) + 8;
				int l4 = random.nextInt(16) + 8;
				// The Y bound is twice the column height: a height of 64 gives a random Y in
				// 0..127. A height of zero or less skips the attempt, because nextInt needs a
				// positive bound.
				int i5 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(k4, 0, l4)).func_177956_o() * 2;

				if (i5 > 0)
				{
					int j5 = random.nextInt(i5);
					biome.func_76730_b(random).func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(k4, j5, l4));
				}
			}
		}

		if (TerrainGen.decorate(worldIn, random, new ChunkPos(this.field_180294_c), DecorateBiomeEvent.Decorate.EventType.DEAD_BUSH))
		{
			for (int k4 = 0; k4 < this.field_76804_C; ++k4)
			{
				int l4 = random.nextInt(16) + 8;
				int i5 = random.nextInt(16) + 8;
				// Uses the same doubled-height range as grass, with a new WorldGenDeadBush for
				// each attempt.
				int j5 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(l4, 0, i5)).func_177956_o() * 2;

				if (j5 > 0)
				{
					int k5 = random.nextInt(j5);
					(new WorldGenDeadBush()).func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(l4, k5, i5));
				}
			}
		}

		if (TerrainGen.decorate(worldIn, random, new ChunkPos(this.field_180294_c), DecorateBiomeEvent.Decorate.EventType.LILYPAD))
		{
			for (int l5 = 0; l5 < this.field_76833_y; ++l5)
			{
				int i6 = random.nextInt(16) + 8;
				int j6 = random.nextInt(16) + 8;
				// Starts at a random Y in the doubled-height range, like grass.
				int k6 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(i6, 0, j6)).func_177956_o() * 2;

				if (k6 > 0)
				{
					int l6 = random.nextInt(k6);
					BlockPos blockpos2;

					// Moves downward one step at a time while func_175623_d is true for the block
					// below. It stops at the first block where that is false, or at Y 0, and then
					// tries the lily-pad generator at the position reached.
					for (blockpos2 = this.field_180294_c.func_177982_a(i6, l6, j6); blockpos2.func_177956_o() > 0; blockpos2 = blockpos2.func_177977_b())
					{
						BlockPos blockpos3 = blockpos2.func_177977_b();

						if (!worldIn.func_175623_d(blockpos3))
						{
							break;
						}
					}

					this.field_76834_x.func_180709_b(worldIn, random, blockpos2);
				}
			}
		}

		if (TerrainGen.decorate(worldIn, random, new ChunkPos(this.field_180294_c), DecorateBiomeEvent.Decorate.EventType.SHROOM))
		{
			// Each of the field_76798_D rounds tries field_76828_s with chance 1/4 at the column's
			// returned position. It then tries field_76827_t with chance 1/8 at a random Y below
			// twice the height.
			for (int i6 = 0; i6 < this.field_76798_D; ++i6)
			{
				if (random.nextInt(4) == 0)
				{
					int j6 = random.nextInt(16) + 8;
					int k6 = random.nextInt(16) + 8;
					BlockPos blockpos4 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(j6, 0, k6));
					this.field_76828_s.func_180709_b(worldIn, random, blockpos4);
				}

				if (random.nextInt(8) == 0)
				{
					int j6 = random.nextInt(16) + 8;
					int k6 = random.nextInt(16) + 8;
					int l6 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(j6, 0, k6)).func_177956_o() * 2;

					if (l6 > 0)
					{
						int k7 = random.nextInt(l6);
						BlockPos blockpos5 = this.field_180294_c.func_177982_a(j6, k7, k6);
						this.field_76827_t.func_180709_b(worldIn, random, blockpos5);
					}
				}
			}

			// These two extra attempts, at 1/4 and 1/8, happen once per chunk whatever
			// field_76798_D is, even when it is zero.
			if (random.nextInt(4) == 0)
			{
				int i6 = random.nextInt(16) + 8;
				int j6 = random.nextInt(16) + 8;
				int k6 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(i6, 0, j6)).func_177956_o() * 2;

				if (k6 > 0)
				{
					int l6 = random.nextInt(k6);
					this.field_76828_s.func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(i6, l6, j6));
				}
			}

			if (random.nextInt(8) == 0)
			{
				int i6 = random.nextInt(16) + 8;
				int j6 = random.nextInt(16) + 8;
				int k6 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(i6, 0, j6)).func_177956_o() * 2;

				if (k6 > 0)
				{
					int l6 = random.nextInt(k6);
					this.field_76827_t.func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(i6, l6, j6));
				}
			}
		}

		if (TerrainGen.decorate(worldIn, random, new ChunkPos(this.field_180294_c), DecorateBiomeEvent.Decorate.EventType.REED))
		{
			// Makes field_76799_E attempts from the count, then always makes 10 more attempts in
			// the second loop.
			for (int j7 = 0; j7 < this.field_76799_E; ++j7)
			{
				int k7 = random.nextInt(16) + 8;
				int k4 = random.nextInt(16) + 8;
				int l4 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(k7, 0, k4)).func_177956_o() * 2;

				if (l4 > 0)
				{
					int i5 = random.nextInt(l4);
					this.field_76825_v.func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(k7, i5, k4));
				}
			}

			for (int k7 = 0; k7 < 10; ++k7)
			{
				int l7 = random.nextInt(16) + 8;
				int k4 = random.nextInt(16) + 8;
				int l4 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(l7, 0, k4)).func_177956_o() * 2;

				if (l4 > 0)
				{
					int i5 = random.nextInt(l4);
					this.field_76825_v.func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(l7, i5, k4));
				}
			}
		}

		if (TerrainGen.decorate(worldIn, random, new ChunkPos(this.field_180294_c), DecorateBiomeEvent.Decorate.EventType.PUMPKIN))
		{
			// Pumpkins are tried in only one chunk in 32 on average, with a single attempt at a
			// random Y below twice the column height.
			if (random.nextInt(32) == 0)
			{
				int j7 = random.nextInt(16) + 8;
				int l7 = random.nextInt(16) + 8;
				int k4 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(j7, 0, l7)).func_177956_o() * 2;

				if (k4 > 0)
				{
					int l4 = random.nextInt(k4);
					BlockPos blockpos6 = this.field_180294_c.func_177982_a(j7, l4, l7);
					(new WorldGenPumpkin()).func_180709_b(worldIn, random, blockpos6);
				}
			}
		}

		if (TerrainGen.decorate(worldIn, random, new ChunkPos(this.field_180294_c), DecorateBiomeEvent.Decorate.EventType.CACTUS))
		{
			// Cactus attempts use the same doubled-height Y range, with a count of field_76800_F.
			for (int j6 = 0; j6 < this.field_76800_F; ++j6)
			{
				int k7 = random.nextInt(16) + 8;
				int k4 = random.nextInt(16) + 8;
				int l4 = worldIn.func_175645_m(this.field_180294_c.func_177982_a(k7, 0, k4)).func_177956_o() * 2;

				if (l4 > 0)
				{
					int i5 = random.nextInt(l4);
					this.field_76824_w.func_180709_b(worldIn, random, this.field_180294_c.func_177982_a(k7, i5, k4));
				}
			}
		}

		// Both lake passes are skipped entirely when field_76808_K is false.
		if (this.field_76808_K)
		{
			if (TerrainGen.decorate(worldIn, random, new ChunkPos(this.field_180294_c), DecorateBiomeEvent.Decorate.EventType.LAKE_WATER))
			{
				// Makes 50 water attempts. A BiomeMC4 supplies its own water block; other biomes
				// use the fallback from Blocks.
				for (int k6 = 0; k6 < 50; ++k6)
				{
					int l7 = random.nextInt(16) + 8;
					int k4 = random.nextInt(16) + 8;
					// i5 falls in 8..255, and the final Y is drawn below it, so low Y values come
					// up more often. For example, i5 = 20 allows only Y 0..19.
					int i5 = random.nextInt(248) + 8;

					if (i5 > 0)
					{
						int j5 = random.nextInt(i5);
						BlockPos blockpos7 = this.field_180294_c.func_177982_a(l7, j5, k4);
						(new WorldGenLiquids(mc4Biome != null ? mc4Biome.getWaterBlock().func_177230_c() : Blocks.field_150358_i)).func_180709_b(worldIn, random, blockpos7);
					}
				}
			}

			if (TerrainGen.decorate(worldIn, random, new ChunkPos(this.field_180294_c), DecorateBiomeEvent.Decorate.EventType.LAKE_LAVA))
			{
				for (int k6 = 0; k6 < 20; ++k6)
				{
					int l7 = random.nextInt(16) + 8;
					int k4 = random.nextInt(16) + 8;
					// Three nested draws push the lava Y strongly downward. The innermost draw
					// gives 8..247, the middle one gives 8..(that minus 1 plus 8), and the outer
					// one picks a value below that. So an inner result of 8 limits Y to 0..15.
					int j5 = random.nextInt(random.nextInt(random.nextInt(240) + 8) + 8);
					BlockPos blockpos8 = this.field_180294_c.func_177982_a(l7, j5, k4);
					(new WorldGenLiquids(mc4Biome != null ? mc4Biome.getLavaBlock().func_177230_c() : Blocks.field_150356_k)).func_180709_b(worldIn, random, blockpos8);
				}
			}
		}

		// The Post event uses the same chunk position as the Pre event posted at the start of this
		// method.
		MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.terraingen.DecorateBiomeEvent.Post(worldIn, random, new ChunkPos(this.field_180294_c)));
	}

	@Override
	protected void func_76797_b(World worldIn, Random random)
	{
		// All vanilla and custom ores are placed between one OreGenEvent Pre and Post pair.
		MinecraftForge.ORE_GEN_BUS.post(new OreGenEvent.Pre(worldIn, random, this.field_180294_c));
		// Each vanilla block type runs only if TerrainGen.generateOre allows it. Its vein count
		// and height bounds come from the settings built in func_180292_a.
		if (TerrainGen.generateOre(worldIn, random, this.field_76823_i, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.DIRT)) func_76795_a(worldIn, random, this.field_180293_d.field_177790_J, this.field_76823_i, this.field_180293_d.field_177791_K, this.field_180293_d.field_177784_L);
		if (TerrainGen.generateOre(worldIn, random, this.field_76820_j, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.GRAVEL)) func_76795_a(worldIn, random, this.field_180293_d.field_177786_N, this.field_76820_j, this.field_180293_d.field_177787_O, this.field_180293_d.field_177797_P);
		if (TerrainGen.generateOre(worldIn, random, this.field_180297_k, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.DIORITE)) func_76795_a(worldIn, random, this.field_180293_d.field_177795_V, this.field_180297_k, this.field_180293_d.field_177794_W, this.field_180293_d.field_177801_X);
		if (TerrainGen.generateOre(worldIn, random, this.field_180296_j, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.GRANITE)) func_76795_a(worldIn, random, this.field_180293_d.field_177799_R, this.field_180296_j, this.field_180293_d.field_177798_S, this.field_180293_d.field_177793_T);
		if (TerrainGen.generateOre(worldIn, random, this.field_180295_l, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.ANDESITE)) func_76795_a(worldIn, random, this.field_180293_d.field_177802_Z, this.field_180295_l, this.field_180293_d.field_177846_aa, this.field_180293_d.field_177847_ab);
		if (TerrainGen.generateOre(worldIn, random, this.field_76821_k, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.COAL)) func_76795_a(worldIn, random, this.field_180293_d.field_177845_ad, this.field_76821_k, this.field_180293_d.field_177851_ae, this.field_180293_d.field_177853_af);
		if (TerrainGen.generateOre(worldIn, random, this.field_76818_l, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.IRON)) func_76795_a(worldIn, random, this.field_180293_d.field_177849_ah, this.field_76818_l, this.field_180293_d.field_177832_ai, this.field_180293_d.field_177834_aj);
		if (TerrainGen.generateOre(worldIn, random, this.field_76819_m, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.GOLD)) func_76795_a(worldIn, random, this.field_180293_d.field_177830_al, this.field_76819_m, this.field_180293_d.field_177840_am, this.field_180293_d.field_177842_an);
		if (TerrainGen.generateOre(worldIn, random, this.field_180299_p, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.REDSTONE)) func_76795_a(worldIn, random, this.field_180293_d.field_177838_ap, this.field_180299_p, this.field_180293_d.field_177818_aq, this.field_180293_d.field_177816_ar);
		if (TerrainGen.generateOre(worldIn, random, this.field_180298_q, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.DIAMOND)) func_76795_a(worldIn, random, this.field_180293_d.field_177812_at, this.field_180298_q, this.field_180293_d.field_177826_au, this.field_180293_d.field_177824_av);
		// Lapis goes through func_76793_b with its own settings fields, not through func_76795_a
		// like the other types.
		if (TerrainGen.generateOre(worldIn, random, this.field_76831_p, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.LAPIS)) func_76793_b(worldIn, random, this.field_180293_d.field_177820_ax, this.field_76831_p, this.field_180293_d.field_177807_ay, this.field_180293_d.field_177805_az);

		// Custom ores need a non-null generator, getDoesGen true, and approval from
		// TerrainGen.generateOre under EventType.CUSTOM. Thanks to short-circuiting, no event is
		// posted for a disabled or absent ore. Any fractional count is passed on to
		// genStandardOre3 as a double.
		if (this.nickelGen != null && this.configNickel.getDoesGen() && TerrainGen.generateOre(worldIn, random, this.nickelGen, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.CUSTOM)) this.genStandardOre3(worldIn, random, this.configNickel.getCount(), this.nickelGen, this.configNickel.getMinHeight(), this.configNickel.getMaxHeight());
		if (this.copperGen != null && this.configCopper.getDoesGen() && TerrainGen.generateOre(worldIn, random, this.copperGen, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.CUSTOM)) this.genStandardOre3(worldIn, random, this.configCopper.getCount(), this.copperGen, this.configCopper.getMinHeight(), this.configCopper.getMaxHeight());
		if (this.aluminumGen != null && this.configAluminum.getDoesGen() && TerrainGen.generateOre(worldIn, random, this.aluminumGen, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.CUSTOM)) this.genStandardOre3(worldIn, random, this.configAluminum.getCount(), this.aluminumGen, this.configAluminum.getMinHeight(), this.configAluminum.getMaxHeight());
		if (this.tinGen != null && this.configTin.getDoesGen() && TerrainGen.generateOre(worldIn, random, this.tinGen, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.CUSTOM)) this.genStandardOre3(worldIn, random, this.configTin.getCount(), this.tinGen, this.configTin.getMinHeight(), this.configTin.getMaxHeight());
		if (this.silverGen != null && this.configSilver.getDoesGen() && TerrainGen.generateOre(worldIn, random, this.silverGen, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.CUSTOM)) this.genStandardOre3(worldIn, random, this.configSilver.getCount(), this.silverGen, this.configSilver.getMinHeight(), this.configSilver.getMaxHeight());
		if (this.tungstenGen != null && this.configTungsten.getDoesGen() && TerrainGen.generateOre(worldIn, random, this.tungstenGen, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.CUSTOM)) this.genStandardOre3(worldIn, random, this.configTungsten.getCount(), this.tungstenGen, this.configTungsten.getMinHeight(), this.configTungsten.getMaxHeight());
		if (this.titaniumGen != null && this.configTitanium.getDoesGen() && TerrainGen.generateOre(worldIn, random, this.titaniumGen, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.CUSTOM)) this.genStandardOre3(worldIn, random, this.configTitanium.getCount(), this.titaniumGen, this.configTitanium.getMinHeight(), this.configTitanium.getMaxHeight());
		if (this.radionGen != null && this.configRadion.getDoesGen() && TerrainGen.generateOre(worldIn, random, this.radionGen, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.CUSTOM)) this.genStandardOre3(worldIn, random, this.configRadion.getCount(), this.radionGen, this.configRadion.getMinHeight(), this.configRadion.getMaxHeight());
		if (this.bendeziumGen != null && this.configBendezium.getDoesGen() && TerrainGen.generateOre(worldIn, random, this.bendeziumGen, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.CUSTOM)) this.genStandardOre3(worldIn, random, this.configBendezium.getCount(), this.bendeziumGen, this.configBendezium.getMinHeight(), this.configBendezium.getMaxHeight());
		if (this.denziumGen != null && this.configDenzium.getDoesGen() && TerrainGen.generateOre(worldIn, random, this.denziumGen, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.CUSTOM)) this.genStandardOre3(worldIn, random, this.configDenzium.getCount(), this.denziumGen, this.configDenzium.getMinHeight(), this.configDenzium.getMaxHeight());
		if (this.maldiumGen != null && this.configMaldium.getDoesGen() && TerrainGen.generateOre(worldIn, random, this.maldiumGen, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.CUSTOM)) this.genStandardOre3(worldIn, random, this.configMaldium.getCount(), this.maldiumGen, this.configMaldium.getMinHeight(), this.configMaldium.getMaxHeight());
		if (this.darkCrystalGen != null && this.configDarkCrystal.getDoesGen() && TerrainGen.generateOre(worldIn, random, this.darkCrystalGen, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.CUSTOM)) this.genStandardOre3(worldIn, random, this.configDarkCrystal.getCount(), this.darkCrystalGen, this.configDarkCrystal.getMinHeight(), this.configDarkCrystal.getMaxHeight());
		if (this.lightCrystalGen != null && this.configLightCrystal.getDoesGen() && TerrainGen.generateOre(worldIn, random, this.lightCrystalGen, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.CUSTOM)) this.genStandardOre3(worldIn, random, this.configLightCrystal.getCount(), this.lightCrystalGen, this.configLightCrystal.getMinHeight(), this.configLightCrystal.getMaxHeight());
		if (this.sulfurGen != null && this.configSulfur.getDoesGen() && TerrainGen.generateOre(worldIn, random, this.sulfurGen, this.field_180294_c, OreGenEvent.GenerateMinable.EventType.CUSTOM)) this.genStandardOre3(worldIn, random, this.configSulfur.getCount(), this.sulfurGen, this.configSulfur.getMinHeight(), this.configSulfur.getMaxHeight());
		MinecraftForge.ORE_GEN_BUS.post(new OreGenEvent.Post(worldIn, random, this.field_180294_c));
	}

	/**
	 * Makes the random height draw valid for any pair of bounds. Reversed bounds are swapped;
	 * equal bounds are widened by one, since nextInt(0) would throw.
	 */
	protected void genStandardOre3(World worldIn, Random random, double count, WorldGenerator generator, int minY, int maxY)
	{
		if (maxY < minY)
		{
			int i = minY;
			minY = maxY;
			maxY = i;
		}
		else if (maxY == minY)
		{
			// Equal bounds below 255 raise maxY, so 40 and 40 always give Y 40. At 255 or above,
			// minY is lowered instead, so 255 and 255 always give Y 254.
			if (minY < 255)
			{
				++maxY;
			}
			else
			{
				--minY;
			}
		}

		// Floor of count. For example, 2.3 gives 2 guaranteed veins, and a third with chance 0.3.
		int j = MathHelper.func_76128_c(count);

		// A count of zero or less makes the loop run zero times.
		if (random.nextDouble() < count - j)
		{
			++j;
		}

		for (int k = 0; k < j; ++k)
		{
			// Y is drawn from minY up to maxY minus one, so maxY itself is never used. X and Z use
			// offsets 0..15, without the +8 used by the surface features.
			BlockPos blockpos = this.field_180294_c.func_177982_a(random.nextInt(16), random.nextInt(maxY - minY) + minY, random.nextInt(16));
			generator.func_180709_b(worldIn, random, blockpos);
		}
	}
	
	/**
	 * Scatters single ore blocks, not veins, and reports success whatever it places.
	 */
	private static class EmeraldGenerator extends WorldGenerator
	{
		final IBlockState blockState;

		public EmeraldGenerator(IBlockState state)
		{
			this.blockState = state;
		}

		@Override
		public boolean func_180709_b(World worldIn, Random rand, BlockPos position)
		{
			// Makes 6..17 placement attempts per call.
			int orePerChunk = 6 + rand.nextInt(12);
			for (int i = 0; i < orePerChunk; ++i)
			{
				// The extra offset of 8 on X and Z is applied only when
				// ForgeModContainer.fixVanillaCascading is true; otherwise the offsets are 0..15.
				final int n = ForgeModContainer.fixVanillaCascading ? 8 : 0;
				// Y is drawn from 8..63.
				BlockPos blockpos1 = position.func_177982_a(rand.nextInt(16) + n, rand.nextInt(56) + 8, rand.nextInt(16) + n);
				IBlockState iblockstate = worldIn.func_180495_p(blockpos1);
				// A block is replaced only if its own isReplaceableOreGen accepts it against a
				// matcher for Blocks.field_150348_b, so attempts on any other block place nothing.
				if (iblockstate.func_177230_c().isReplaceableOreGen(iblockstate, worldIn, blockpos1, BlockMatcher.func_177642_a(Blocks.field_150348_b)))
				{
					worldIn.func_180501_a(blockpos1, this.blockState, 18);
				}
			}
			// Returns true even when none of the attempts replaced a block.
			return true;
		}
	}
}
