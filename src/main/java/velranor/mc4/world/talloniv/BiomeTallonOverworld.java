/*
 * Tallon Overworld biome: grass over dirt over vanilla stone, with mossy stone mixed into high
 * stone and music chosen by height and the spider ball upgrade.
 */
package velranor.mc4.world.talloniv;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;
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

public class BiomeTallonOverworld extends BiomeTallonIV
{
	public BiomeTallonOverworld()
	{
		super(
				new Biome.BiomeProperties("mc4.tallon_overworld")
				.func_185402_a(0x1FFF & 0xFFFFFF)
				.func_185398_c(0.125F)
				.func_185400_d(0.3F)
				.func_185410_a(0.8F)
				.func_185395_b(5000.0F),
				Blocks.field_150349_c.func_176223_P(),
				Blocks.field_150346_d.func_176223_P(),
				Blocks.field_150348_b.func_176223_P());
		this.field_76760_I.field_76832_z = 4;
		this.field_76760_I.field_76803_B = 5;
	}
	
	public ResourceLocation getMusic(EntityPlayer player, @Nullable ResourceLocation currentMusic)
	{
		IMC4Player mc4 = player == null ? null : player.getCapability(Capabilities.mc4Player, null);
		// The bands are checked top-down. y <= 24 gives the dark mines loop alone, above 24 up to
		// 48 gives the mines pair, and above that the spider ball decides. A null player or
		// capability falls through to the pre-spider-ball loop.
		if (player != null && player.field_70163_u <= 24) return MC4Loops.PHAZON_MINES_DARK.sound;
		else if (player != null && player.field_70163_u <= 48) return pickOne(currentMusic, MC4Loops.PHAZON_MINES_ENTRANCE.sound, MC4Loops.PHAZON_MINES.sound);
		else if (mc4 != null && Upgrades.spiderBall.hasUpgrade(mc4)) return MC4Loops.TALLON_OVERWORLD.sound;
		else return MC4Loops.TALLON_OVERWORLD_PRE_SPIDERBALL.sound;
	}

	@Override
	public IBlockState getStoneBlock(int x, int y, int z, Random rand)
	{
		// Mossy stone is possible only above y = 96, with chance (y - 96)/y; at y = 120 that is 24
		// of 120 values, or 20%.
		return y > 96 && rand.nextInt(y) >= 96 ? MC4Blocks.MOSSY_STONE : stoneBlock;
	}

	@Override
	public boolean isStoneBlock(IBlockState blockState, int x, int y, int z)
	{
		// && binds tighter than ||, so the third case needs both the mossy stone block and a
		// matching VARIANT value, while the first two match by block alone.
		return blockState.func_177230_c() == Blocks.field_150348_b || blockState.func_177230_c() == stoneBlock.func_177230_c() || blockState.func_177230_c() == MC4Blocks.MOSSY_STONE.func_177230_c() && blockState.func_177229_b(BlockStone.VARIANT) == MC4Blocks.MOSSY_STONE.func_177229_b(BlockStone.VARIANT);
	}
}
