// Stand-in for Tinkers' material render info (slimeknights.tconstruct.library.client.MaterialRenderInfo): plain, keeps the texture, draws nothing, see README.
package slimeknights.tconstruct.library.client;

import net.minecraft.util.ResourceLocation;

public interface MaterialRenderInfo
{
	class BlockTexture implements MaterialRenderInfo
	{
		public BlockTexture(ResourceLocation texturePath)
		{
		}
	}
}
