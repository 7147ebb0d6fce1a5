// Stand-in for the game's stone button (net.minecraft.block.BlockButtonStone): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockButtonStone extends Block
{
	/**
	 * Adds no redstone behaviour, unlike the game's buttons.
	 */
	protected BlockButtonStone()
	{
		super(Material.field_151576_e);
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
