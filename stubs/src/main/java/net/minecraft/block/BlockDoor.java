// Stand-in for the game's door block (net.minecraft.block.BlockDoor): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockDoor extends Block
{
	public static final PropertyBool field_176522_N = PropertyBool.func_177716_a("powered");

	protected BlockDoor(Material material)
	{
		super(material);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		// Only powered here; the game's door also has facing, open, hinge and half.
		return new BlockStateContainer(this, field_176522_N);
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
