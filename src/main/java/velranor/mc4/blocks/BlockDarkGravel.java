/*
 * A falling block in the blocks tab that sometimes drops Items.field_151145_ak instead of its
 * normal item, and more often at higher fortune; func_180659_g returns a fixed map colour.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import java.util.Random;

import net.minecraft.block.BlockFalling;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockDarkGravel extends BlockFalling
{
	public BlockDarkGravel()
	{
		this.func_149711_c(0.6F);
		this.func_149672_a(SoundType.field_185849_b);
		this.func_149647_a(MC4Tabs.BLOCKS);
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		// Capping fortune keeps the bound positive: fortune 0 gives a 1 in 10 chance, 1 gives 1 in
		// 7, 2 gives 1 in 4, and 3 or more always gives the alternate item.
		if (fortune > 3) fortune = 3;

		return rand.nextInt(10 - fortune * 3) == 0 ? Items.field_151145_ak : super.func_180660_a(state, rand, fortune);
	}

	@Override
	public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return MapColor.field_151654_J;
	}

	@SideOnly(Side.CLIENT)
	public int func_189876_x(IBlockState state)
	{
		return -12648385;
	}
}
