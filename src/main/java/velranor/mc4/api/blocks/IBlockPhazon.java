/*
 * Marks a block as phazon; the default answers true everywhere unless an implementer overrides it.
 */
package velranor.mc4.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockPhazon
{
    public default boolean isPhazon(World world, BlockPos blockPos, IBlockState blockState)
    {
        return true;
    }
}
