// Stand-in for the game's fence block (net.minecraft.block.BlockFence): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockFence extends Block
{
	/**
	 * No joins, unlike the game's fence.
	 */
	public BlockFence(Material material, MapColor color)
	{
		super(material, color);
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
