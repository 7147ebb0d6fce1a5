// Stand-in for the game's pressure plate block (net.minecraft.block.BlockPressurePlate): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockPressurePlate extends Block
{
	protected BlockPressurePlate(Material material, Sensitivity sensitivity)
	{
		// sensitivity is ignored here.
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

	public static enum Sensitivity
	{
		EVERYTHING, MOBS;
	}
}
