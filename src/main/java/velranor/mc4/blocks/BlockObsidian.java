/*
 * Extends the vanilla obsidian block, passing 50.0 and 2000.0 to func_149711_c and func_149752_b
 * and setting a different sound type and a null tab. Harvesting it yields the
 * Blocks.field_150343_Z item instead of its own.
 */
package velranor.mc4.blocks;

import com.google.common.base.Predicate;

import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockObsidian extends net.minecraft.block.BlockObsidian
{
	public BlockObsidian()
	{
		super();
		this.func_149711_c(50.0f);
		this.func_149752_b(2000.0f);
		this.func_149672_a(SoundType.field_185851_d);
		this.func_149647_a(null);
	}

	@Override
	public boolean isReplaceableOreGen(IBlockState state, IBlockAccess world, BlockPos pos, Predicate<IBlockState> target)
	{
		// Matches when the ore-generation target accepts this state or the default state of
		// Blocks.field_150348_b, so generators aimed at that block also replace this one.
		return target.apply(state) || target.apply(Blocks.field_150348_b.func_176223_P());
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return Item.func_150898_a(Blocks.field_150343_Z);
	}
}
