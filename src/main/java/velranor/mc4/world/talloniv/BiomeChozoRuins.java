/*
 * Chozo Ruins biome: old sand over old sandstone, deep stone mixed with lava stone and obsidian,
 * and music chosen by the player's height and upgrades. getStoneBlock picks the stone for each
 * height. isStoneBlock accepts vanilla stone, the biome's stone and lava stone by block alone, so
 * obsidian is not accepted.
 */
package velranor.mc4.world.talloniv;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.blocks.BlockSand;
import velranor.mc4.blocks.BlockSandstone;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Loops;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class BiomeChozoRuins extends BiomeTallonIV
{
	public static final IBlockState LAVA_STONE = MC4Blocks.LAVA_STONE.func_176223_P();
	public static final IBlockState OBSIDIAN = MC4Blocks.OBSIDIAN.func_176223_P();
	
	public BiomeChozoRuins()
	{
		super(
				new Biome.BiomeProperties("mc4.chozo_ruins")
				.func_185402_a(0x00FF7F & 0xFFFFFF)
				.func_185398_c(0.4F)
				.func_185400_d(0.15F)
				.func_185410_a(1.4F)
				.func_185396_a(),
				MC4Blocks.SAND.func_176223_P().func_177226_a(BlockSand.VARIANT, BlockSand.EnumVariant.OLD_SAND),
				MC4Blocks.SANDSTONE.func_176223_P().func_177226_a(BlockSandstone.VARIANT, BlockSandstone.EnumVariant.OLD_SANDSTONE),
				Blocks.field_150348_b.func_176223_P());
		this.field_76760_I.field_76832_z = 1;
		this.field_76760_I.field_76803_B = 3;
	}
	
	public ResourceLocation getMusic(EntityPlayer player, @Nullable ResourceLocation currentMusic)
	{
		// A null player or a missing capability yields a null mc4, which skips both upgrade
		// branches and falls through to the intro pair.
		IMC4Player mc4 = player == null ? null : player.getCapability(Capabilities.mc4Player, null);
		// Height is checked first, so a player at y = 40 hears the Magmoor pair even with the
		// morph ball.
		if (player != null && player.field_70163_u <= 48) return pickOne(currentMusic, MC4Loops.MAGMOOR_CAVERNS_ENTRANCE.sound, MC4Loops.MAGMOOR_CAVERNS.sound);
		// The morph ball is tested before missiles, so a player with both gets the full Chozo
		// Ruins pair.
		if (mc4 != null && Upgrades.morphBall.hasUpgrade(mc4)) return pickOne(currentMusic, MC4Loops.CHOZO_RUINS.sound, MC4Loops.CHOZO_RUINS_EAST.sound);
		else if (mc4 != null && Upgrades.missiles.hasUpgrade(mc4)) return MC4Loops.CHOZO_RUINS_PRE_MORPH_BALL.sound;
		else return pickOne(currentMusic, MC4Loops.CHOZO_RUINS_INTRO.sound, MC4Loops.CHOZO_RUINS_PRE_MISSILES.sound);
	}

	@Override
	public IBlockState getStoneBlock(int x, int y, int z, Random rand)
	{
		// At y >= 64 the biome stone is used. Between 49 and 63, nextInt(y) > 48 succeeds for y -
		// 49 of the y possible values: 11 of 60 at y = 60, and never at y = 49. Otherwise the
		// result is lava stone 30% of the time and obsidian the rest.
		return y >= 64 || (y > 48 && rand.nextInt(y) > 48) ? stoneBlock : rand.nextFloat() < 0.3F ? LAVA_STONE : OBSIDIAN;
	}

	@Override
	public boolean isStoneBlock(IBlockState blockState, int x, int y, int z)
	{
		return blockState.func_177230_c() == Blocks.field_150348_b || blockState.func_177230_c() == stoneBlock.func_177230_c() || blockState.func_177230_c() == LAVA_STONE.func_177230_c();
	}
}
