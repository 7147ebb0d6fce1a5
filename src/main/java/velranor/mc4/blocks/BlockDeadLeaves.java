/*
 * Leaves block whose state is just the two vanilla leaf flags, field_176237_a (may decay) and
 * field_176236_b (decay check pending), packed into two metadata bits. The first bit is inverted,
 * so meta 0 is decaying leaves with no check pending. Breaking gives nothing; shearing gives one
 * item with damage 1, which places leaves that never decay. The wood type is fixed at oak whatever
 * the meta.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import java.util.Random;

import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Leaves of the Dark Aether's dead trees; they drop nothing but themselves when sheared. Metadata
 * bit 1 marks leaves that never decay (the item always places those), bit 2 CHECK_DECAY.
 */
public class BlockDeadLeaves extends BlockLeaves
{
	public BlockDeadLeaves()
	{
		// Placed or generated leaves default to decaying with a check pending.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176237_a, true).func_177226_a(field_176236_b, true));
		this.func_149647_a(MC4Tabs.DECORATIONS);
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return Items.field_190931_a;
	}

	@Override
	public BlockPlanks.EnumType func_176233_b(int meta)
	{
		// Ignores the meta, since no bits are left for a wood type.
		return BlockPlanks.EnumType.OAK;
	}

	@Override
	public NonNullList<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune)
	{
		// Damage 1 sets the no-decay bit, so sheared and replaced leaves stay put.
		return NonNullList.func_191197_a(1, new ItemStack(this, 1, 1));
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, field_176237_a, field_176236_b);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// E.g. meta 3 gives non-decaying leaves with a check pending; meta 0 gives decaying leaves
		// with no check.
		return this.func_176223_P().func_177226_a(field_176237_a, (meta & 1) == 0).func_177226_a(field_176236_b, (meta & 2) != 0);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		int meta = 0;
		if (!state.func_177229_b(field_176237_a)) meta |= 1;
		if (state.func_177229_b(field_176236_b)) meta |= 2;
		// Mirrors the decoding above, so any state round-trips through 0 to 3.
		return meta;
	}
}
