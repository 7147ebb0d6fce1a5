/*
 * Light-world biome that mixes mossy stone into its lower stone layers. It plays catacomb music
 * low down and bog music higher up. On the client it tints grass from a noise field and returns
 * one fixed foliage colour.
 */
package velranor.mc4.world.aether;

import velranor.mc4.blocks.BlockStone;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Loops;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BiomeTorvusBog extends BiomeAether
{
    public BiomeTorvusBog()
    {
        super(new BiomeProperties("mc4.torvus_bog").func_185402_a(0x6A7039).func_185398_c(0.1F).func_185400_d(0.3F).func_185410_a(0.8F).func_185395_b(5000f),
        		Blocks.field_150349_c.func_176223_P(),
        		Blocks.field_150346_d.func_176223_P(),
        		Blocks.field_150348_b.func_176223_P());
        field_76760_I.field_76832_z = 5;
        field_76760_I.field_76803_B = 4;
    }

	@Override
	public ResourceLocation getMusic(EntityPlayer player, @Nullable ResourceLocation currentMusic)
	{
		// A null player skips the catacomb branch. The negated comparison sends exactly 96 to the
		// catacombs.
		if (player != null && !(player.field_70163_u > 96d)) return MC4Loops.TORVUS_CATACOMBS.sound;
		else return pickOne(currentMusic, MC4Loops.TORVUS_BOG_ENTRANCE.sound, MC4Loops.TORVUS_BOG.sound);
	}
	
	@Override
	public IBlockState getStoneBlock(int x, int y, int z, Random rand)
	{
		// At y <= 80 mossy stone is always chosen, which also keeps nextInt from getting a bound
		// of zero or less. From y = 160 upward plain stone is always used. In between, plain stone
		// wins when a draw below y exceeds 80; at y = 120 that is 39 of the 120 values (81 to
		// 119).
		return y > 80 && (y >= 160 || rand.nextInt(y) > 80) ? stoneBlock : MC4Blocks.MOSSY_STONE;
	}
	
	@Override
	public boolean isStoneBlock(IBlockState blockState, int x, int y, int z)
	{
		// Recognises vanilla field_150348_b, this biome's stone, and the MOSSY_STONE state only
		// with its own VARIANT value, so other BlockStone variants fail the test.
		return blockState.func_177230_c() == Blocks.field_150348_b ||
				blockState.func_177230_c() == stoneBlock.func_177230_c() ||
				(blockState.func_177230_c() == MC4Blocks.MOSSY_STONE.func_177230_c() && blockState.func_177229_b(BlockStone.VARIANT) == MC4Blocks.MOSSY_STONE.func_177229_b(BlockStone.VARIANT));
	}
	
	@SideOnly(Side.CLIENT)
    public int func_180627_b(BlockPos pos)
    {
		// Noise is sampled at 0.0225 per block, so one unit of noise input spans about 44 blocks.
		// Values below -0.1 give 0x4C763C; all others give 0x6A7039.
		double d0 = field_180281_af.func_151601_a((double)pos.func_177958_n() * 0.0225D, (double)pos.func_177952_p() * 0.0225D);
        return d0 < -0.1D ? 0x4C763C : 0x6A7039;
    }
    @SideOnly(Side.CLIENT)
    public int func_180625_c(BlockPos pos)
    {
    	// Foliage colour is the same at every position and matches the biome's base colour.
    	return 0x6A7039;
    }
}
