// Stand-in for the game's glass block (net.minecraft.block.BlockGlass): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockGlass extends Block
{
	public BlockGlass(Material material, boolean ignoreSimilarity)
	{
		// ignoreSimilarity is ignored here.
		super(material);
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
}
