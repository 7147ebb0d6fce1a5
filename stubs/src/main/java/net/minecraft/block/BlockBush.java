// Stand-in for the game's plant block (net.minecraft.block.BlockBush): plain, see README.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockBush extends Block
{
	protected BlockBush()
	{
		this(Material.field_151585_k);
	}

	protected BlockBush(Material material)
	{
		this(material, MapColor.field_151651_C);
	}

	protected BlockBush(Material material, MapColor color)
	{
		super(material, color);
		// This stub's Block drops the flag, so unlike the game these plants get no random ticks.
		this.func_149675_a(true);
	}

	/**
	 * The game also accepts farmland.
	 */
	protected boolean func_185514_i(IBlockState state)
	{
		return state.func_177230_c() == Blocks.field_150349_c || state.func_177230_c() == Blocks.field_150346_d;
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos)
	{
		return super.func_176196_c(world, pos) && this.func_185514_i(world.func_180495_p(pos.func_177977_b()));
	}

	public boolean func_180671_f(World world, BlockPos pos, IBlockState state)
	{
		return this.func_185514_i(world.func_180495_p(pos.func_177977_b()));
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
