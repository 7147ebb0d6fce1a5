// Stand-in for the block renderer dispatcher (net.minecraft.client.renderer.BlockRendererDispatcher): every state has the missing model, nothing is drawn; see README.
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockRendererDispatcher
{
	private final BlockModelRenderer modelRenderer = new BlockModelRenderer();
	private final TextureAtlasSprite missingSprite = new TextureAtlasSprite("missingno");
	/** No block model ships: every state has this model, with no quads and the missing sprite. */
	private final IBakedModel missingModel = new IBakedModel()
	{
		@Override
		public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand)
		{
			return Collections.emptyList();
		}

		@Override
		public TextureAtlasSprite func_177554_e()
		{
			return BlockRendererDispatcher.this.missingSprite;
		}
	};

	public BlockModelRenderer func_175019_b()
	{
		return this.modelRenderer;
	}

	public IBakedModel func_184389_a(IBlockState state)
	{
		return this.missingModel;
	}

	/** Draws nothing, so renders no quad. */
	public boolean func_175018_a(IBlockState state, BlockPos pos, IBlockAccess world, BufferBuilder buffer)
	{
		return false;
	}

	public void func_175020_a(IBlockState state, BlockPos pos, TextureAtlasSprite texture, IBlockAccess world)
	{
	}
}
