/*
 * Dark-world biome on dark grass, dirt and stone. Its music switches from the catacomb loop to the
 * bog loop above 96, and its stone check also accepts the mossy stone variant.
 */
package velranor.mc4.world.darkaether;

import velranor.mc4.blocks.BlockStone;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Loops;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;

public class BiomeDarkTorvusBog extends BiomeDarkAether
{
    public BiomeDarkTorvusBog()
    {
        super(new BiomeProperties("mc4.dark_torvus_bog").func_185402_a(0x7F007F).func_185398_c(0.1F).func_185400_d(0.3F).func_185410_a(0.8F).func_185395_b(5000f),
        		MC4Blocks.DARK_GRASS.func_176223_P(),
        		MC4Blocks.DARK_DIRT.func_176223_P(),
        		MC4Blocks.DARK_STONE);
        field_76760_I.field_76832_z = 5;
        field_76760_I.field_76803_B = 4;
    }

	@Override
	public ResourceLocation getMusic(EntityPlayer player, @Nullable ResourceLocation currentMusic)
	{
		// The negated test sends exactly 96 to the catacombs, and a null player gets the bog loop.
		if (player != null && !(player.field_70163_u > 96d)) return MC4Loops.DARK_TORVUS_CATACOMBS.sound;
		else return MC4Loops.DARK_TORVUS_BOG.sound;
	}
	
	@Override
	public boolean isStoneBlock(IBlockState blockState, int x, int y, int z)
	{
		// This is the same three-way test as in the light bog. This class keeps the inherited
		// getStoneBlock, though, unlike the light bog, which overrides it.
		return blockState.func_177230_c() == Blocks.field_150348_b ||
				blockState.func_177230_c() == stoneBlock.func_177230_c() ||
				(blockState.func_177230_c() == MC4Blocks.MOSSY_STONE.func_177230_c() && blockState.func_177229_b(BlockStone.VARIANT) == MC4Blocks.MOSSY_STONE.func_177229_b(BlockStone.VARIANT));
	}
}
