/*
 * Replaces dirt around a point with a given state, in a disc three blocks thick. It runs only when
 * the centre block's material is Material.field_151586_h, and the biome decides which blocks count
 * as dirt.
 */
package velranor.mc4.world.gen;

import velranor.mc4.world.BiomeMC4;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class WorldGenMC4Clay extends WorldGenerator
{
    /** The block state of the clay blocks that this generator creates. */
    private final IBlockState blockState;
    /** Upper bound for the radius of the generated disc. */
    private final int numberOfBlocks;
    private final BiomeMC4 biome;

    public WorldGenMC4Clay(IBlockState state, int count, BiomeMC4 biome)
    {
        this.blockState = state;
        this.numberOfBlocks = count;
        this.biome = biome;
    }

    @Override
    public boolean func_180709_b(World worldIn, Random rand, BlockPos position)
    {
        if (worldIn.func_180495_p(position).func_185904_a() != Material.field_151586_h)
        {
            return false;
        }
        else
        {
            // The radius runs from 2 to numberOfBlocks - 1, e.g. 2 to 4 for a count of 5; a count
            // of 2 or less makes nextInt throw.
            int i = rand.nextInt(this.numberOfBlocks - 2) + 2;

            for (int k = position.func_177958_n() - i; k <= position.func_177958_n() + i; ++k)
            {
                for (int l = position.func_177952_p() - i; l <= position.func_177952_p() + i; ++l)
                {
                    int i1 = k - position.func_177958_n();
                    int j1 = l - position.func_177952_p();

                    // This keeps the shape a disc: at radius 2, offset (1, 1) gives 2 <= 4 and is
                    // kept, while (2, 1) gives 5 and is skipped.
                    if (i1 * i1 + j1 * j1 <= i * i)
                    {
                        for (int k1 = position.func_177956_o() - 1; k1 <= position.func_177956_o() + 1; ++k1)
                        {
                            BlockPos blockpos = new BlockPos(k, k1, l);
                            IBlockState state = worldIn.func_180495_p(blockpos);

                            if (biome.isDirt(state, blockpos))
                            {
                                worldIn.func_180501_a(blockpos, this.blockState, 2);
                            }
                        }
                    }
                }
            }

            // Returns true once the disc has been visited, even if no block was replaced.
            return true;
        }
    }
}
