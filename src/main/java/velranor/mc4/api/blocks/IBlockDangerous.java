/*
 * Lets a block decide, per player, state and position, whether it counts as dangerous.
 */
package velranor.mc4.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockDangerous
{
    public boolean isDangerous(EntityPlayer player, IBlockState state, World world, BlockPos pos);
}
