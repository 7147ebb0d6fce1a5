/*
 * Scatters a given plant state near a point after first sinking the point through air and leaves.
 */
package velranor.mc4.world.gen;

import velranor.mc4.init.MC4Blocks;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class WorldGenDarkTallGrass extends WorldGenerator
{
    private final IBlockState tallGrassState;

    public WorldGenDarkTallGrass(IBlockState blockState)
    {
        this.tallGrassState = blockState;
    }

    @Override
	public boolean func_180709_b(World worldIn, Random rand, BlockPos position)
    {
        IBlockState iblockstate;

        // The loop stops at the first block that is neither air nor leaves, or once the height
        // reaches 0.
        for (iblockstate = worldIn.func_180495_p(position); (iblockstate.func_177230_c().isAir(iblockstate, worldIn, position) || iblockstate.func_177230_c().isLeaves(iblockstate, worldIn, position)) && position.func_177956_o() > 0; iblockstate = worldIn.func_180495_p(position))
        {
            position = position.func_177977_b();
        }

        for (int i = 0; i < 128; ++i)
        {
            // Each offset is the difference of two draws, so x and z fall in -7 to 7 and y in -3
            // to 3, weighted toward the centre.
            BlockPos blockpos = position.func_177982_a(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));

            if (worldIn.func_175623_d(blockpos) && MC4Blocks.DARK_TALL_GRASS.func_180671_f(worldIn, blockpos, this.tallGrassState))
            {
                worldIn.func_180501_a(blockpos, this.tallGrassState, 2);
            }
        }

        // Reports success even when none of the 128 tries placed a block.
        return true;
    }
}
