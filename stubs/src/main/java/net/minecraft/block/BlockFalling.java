// Stand-in for the game's falling block (net.minecraft.block.BlockFalling): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockFalling extends Block
{
	public BlockFalling()
	{
		// Ground here; the game defaults to sand.
		this(Material.field_151578_c);
	}

	public BlockFalling(Material material)
	{
		super(material);
	}

	public int func_189876_x(IBlockState state)
	{
		return -16777216;
	}
}
