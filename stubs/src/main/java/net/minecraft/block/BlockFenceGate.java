// Stand-in for the game's fence gate block (net.minecraft.block.BlockFenceGate): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockFenceGate extends Block
{
	public static final PropertyBool field_176465_b = PropertyBool.func_177716_a("powered");

	public BlockFenceGate(BlockPlanks.EnumType type)
	{
		super(Material.field_151575_d, MapColor.field_151663_o);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		// Only powered here; the game's gate also has facing, open and in_wall.
		return new BlockStateContainer(this, field_176465_b);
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
