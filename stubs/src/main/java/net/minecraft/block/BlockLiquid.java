// Stand-in for the game's liquid block (net.minecraft.block.BlockLiquid): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public abstract class BlockLiquid extends Block
{
	public static final PropertyInteger field_176367_b = PropertyInteger.func_177719_a("level", 0, 15);

	protected BlockLiquid(Material material)
	{
		super(material);
	}

	/** A face is not drawn against the same liquid; else the top is, and any other as for a block. */
	@Override
	public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		if (world.func_180495_p(pos.func_177972_a(side)).func_185904_a() == this.field_149764_J) return false;
		return side == EnumFacing.UP || super.func_176225_a(state, world, pos, side);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, field_176367_b);
	}
}
