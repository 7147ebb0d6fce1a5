// Stand-in for the block model renderer (net.minecraft.client.renderer.BlockModelRenderer): draws nothing; see README.
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockModelRenderer
{
	/** Draws nothing, so renders no quad. */
	public boolean func_187493_a(IBlockAccess world, IBakedModel model, IBlockState state, BlockPos pos, BufferBuilder buffer, boolean checkSides, long rand)
	{
		return false;
	}
}
