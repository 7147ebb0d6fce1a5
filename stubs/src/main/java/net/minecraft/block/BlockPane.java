// Stand-in for the game's glass pane block (net.minecraft.block.BlockPane): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockPane extends Block
{
	protected BlockPane(Material material, boolean canDrop)
	{
		// canDrop is ignored here.
		super(material);
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
}
