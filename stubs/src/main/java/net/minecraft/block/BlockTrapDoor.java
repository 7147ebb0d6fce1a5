// Stand-in for the game's trapdoor block (net.minecraft.block.BlockTrapDoor): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockTrapDoor extends Block
{
	protected BlockTrapDoor(Material material)
	{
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
