// Stand-in for the game's redstone wire block (net.minecraft.block.BlockRedstoneWire): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;

public class BlockRedstoneWire extends Block
{
	public static final PropertyInteger field_176351_O = PropertyInteger.func_177719_a("power", 0, 15);

	public BlockRedstoneWire()
	{
		super(Material.field_151579_a);
	}

	/**
	 * Only power here; the game's wire adds four side properties.
	 */
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, field_176351_O);
	}
}
