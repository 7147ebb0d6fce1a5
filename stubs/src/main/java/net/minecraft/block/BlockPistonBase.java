// Stand-in for the game's piston block (net.minecraft.block.BlockPistonBase): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;

public class BlockPistonBase extends Block
{
	public static final PropertyBool field_176320_b = PropertyBool.func_177716_a("extended");

	public BlockPistonBase(boolean sticky)
	{
		super(Material.field_151576_e);
	}

	/**
	 * Only extended here; the game's piston also has facing.
	 */
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, field_176320_b);
	}
}
