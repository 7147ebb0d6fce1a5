/*
 * A bush whose func_185514_i accepts only MC4Blocks.DARK_GRASS, MC4Blocks.DARK_DIRT or
 * Blocks.field_150458_ak; the three constructors pass material and map colour straight through to
 * BlockBush.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Blocks;

import net.minecraft.block.BlockBush;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

public class BlockDarkBush extends BlockBush
{
	protected BlockDarkBush() {}

	protected BlockDarkBush(Material materialIn)
	{
		super(materialIn);
	}

	protected BlockDarkBush(Material materialIn, MapColor mapColorIn)
	{
		super(materialIn, mapColorIn);
	}

	protected boolean func_185514_i(IBlockState state)
	{
		return state.func_177230_c() == MC4Blocks.DARK_GRASS || state.func_177230_c() == MC4Blocks.DARK_DIRT || state.func_177230_c() == Blocks.field_150458_ak;
	}
}
