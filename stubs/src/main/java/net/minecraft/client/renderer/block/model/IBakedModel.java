// Stand-in for a baked model (net.minecraft.client.renderer.block.model.IBakedModel): plain, see README.
package net.minecraft.client.renderer.block.model;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

public interface IBakedModel
{
	List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand);

	TextureAtlasSprite func_177554_e();
}
