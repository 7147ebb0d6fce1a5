/*
 * Phendrana Drifts biome: snow for both top and filler, frost-variant stone, and music chosen only
 * by height. Deep stone becomes lava stone or obsidian below the same height bands as the Chozo
 * Ruins.
 */
package velranor.mc4.world.talloniv;

import velranor.mc4.blocks.BlockStone;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Loops;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class BiomePhendranaDrifts extends BiomeTallonIV
{
	public static final IBlockState LAVA_STONE = MC4Blocks.LAVA_STONE.func_176223_P();
	public static final IBlockState OBSIDIAN = MC4Blocks.OBSIDIAN.func_176223_P();
	
	public BiomePhendranaDrifts()
	{
		super(
				new Biome.BiomeProperties("mc4.phendrana_drifts")
				.func_185402_a(0x7F7FFF & 0xFFFFFF)
				.func_185398_c(0.8F)
				.func_185400_d(0.4F)
				.func_185410_a(0.0F)
				.func_185395_b(1000.0F),
				Blocks.field_150433_aE.func_176223_P(),
				Blocks.field_150433_aE.func_176223_P(),
				MC4Blocks.STONE.func_176223_P().func_177226_a(BlockStone.VARIANT, BlockStone.EnumVariant.FROST));
		this.field_76760_I.field_76832_z = 0;
		this.field_76760_I.field_76803_B = 0;
	}
	
	public ResourceLocation getMusic(EntityPlayer player, @Nullable ResourceLocation currentMusic)
	{
		// A null player skips the height test and gets the Phendrana pair; y <= 48 gives the
		// Magmoor pair.
		if (player != null && player.field_70163_u <= 48) return pickOne(currentMusic, MC4Loops.MAGMOOR_CAVERNS_ENTRANCE.sound, MC4Loops.MAGMOOR_CAVERNS.sound);
		else return pickOne(currentMusic, MC4Loops.PHENDRANA_DRIFTS.sound, MC4Loops.PHENDRANA_DRIFTS_EDGE.sound);
	}

	@Override
	public IBlockState getStoneBlock(int x, int y, int z, Random rand)
	{
		// The bands match BiomeChozoRuins: frost stone from y = 64 up, frost stone with chance (y
		// - 49)/y between 49 and 63, and below that lava stone 30% of the time and obsidian
		// otherwise.
		return y >= 64 || (y > 48 && rand.nextInt(y) > 48) ? stoneBlock : rand.nextFloat() < 0.3F ? LAVA_STONE : OBSIDIAN;
	}

	@Override
	public boolean isStoneBlock(IBlockState blockState, int x, int y, int z)
	{
		// The block comparison ignores the variant, so any variant of the frost stone's block
		// counts as stone.
		return blockState.func_177230_c() == Blocks.field_150348_b || blockState.func_177230_c() == stoneBlock.func_177230_c() || blockState.func_177230_c() == LAVA_STONE.func_177230_c();
	}

	@Override
	public IBlockState getEmeraldOreBlock()
	{
		// Replaces the inherited result with the default state of Blocks.field_150412_bA.
		return Blocks.field_150412_bA.func_176223_P();
	}
}
