// Stand-in for the game's leaves block (net.minecraft.block.BlockLeaves): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.IShearable;

public abstract class BlockLeaves extends Block implements IShearable
{
	public static final PropertyBool field_176237_a = PropertyBool.func_177716_a("decayable");
	public static final PropertyBool field_176236_b = PropertyBool.func_177716_a("check_decay");
	protected boolean field_185686_c = true;

	public BlockLeaves()
	{
		// The game also sets hardness 0.2, light opacity 1 and random ticks; this stub sets none.
		super(Material.field_151575_d);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, field_176237_a, field_176236_b);
	}

	public abstract BlockPlanks.EnumType func_176233_b(int meta);

	@Override
	public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return true;
	}
}
