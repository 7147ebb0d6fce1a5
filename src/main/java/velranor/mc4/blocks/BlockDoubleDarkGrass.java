/*
 * Two blocks tall Dark Aether grass sharing one block with a HALF property. Placement needs room
 * above, and placing by an entity writes the upper half directly above. Each half checks the
 * other: the upper stays only over a lower half, and the lower needs the parent's soil rule plus
 * an upper half. Breaking either half clears the other, and neither drops anything.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Two blocks tall grass of the Dark Aether. The lower half stands on dark soil and carries the
 * upper half; removing either half removes the other. Metadata 0 is the lower half, 1 the upper.
 */
public class BlockDoubleDarkGrass extends BlockDarkBush
{
	/**
	 * LOWER is the default state and meta 0; UPPER is meta 1.
	 */
	public static final PropertyEnum<EnumHalf> HALF = PropertyEnum.func_177709_a("half", EnumHalf.class);

	public BlockDoubleDarkGrass()
	{
		super(Material.field_151582_l);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(HALF, EnumHalf.LOWER));
		this.func_149672_a(SoundType.field_185850_c);
		this.func_149647_a(MC4Tabs.DECORATIONS);
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos)
	{
		// Besides the parent's soil rule, the space above must be air to hold the upper half.
		return super.func_176196_c(world, pos) && world.func_175623_d(pos.func_177984_a());
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// Flag 2 sends the new upper half to clients without a neighbour update.
		world.func_180501_a(pos.func_177984_a(), this.func_176223_P().func_177226_a(HALF, EnumHalf.UPPER), 2);
	}

	@Override
	public boolean func_180671_f(World world, BlockPos pos, IBlockState state)
	{
		// For a state of some other block only the parent's rule applies.
		if (state.func_177230_c() != this) return super.func_180671_f(world, pos, state);
		// The upper half ignores soil and needs only the lower half under it.
		if (state.func_177229_b(HALF) == EnumHalf.UPPER) return isHalf(world.func_180495_p(pos.func_177977_b()), EnumHalf.LOWER);
		// The lower half needs both valid soil and its upper half above it.
		return super.func_180671_f(world, pos, state) && isHalf(world.func_180495_p(pos.func_177984_a()), EnumHalf.UPPER);
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		super.func_180663_b(world, pos, state);
		BlockPos other = state.func_177229_b(HALF) == EnumHalf.UPPER ? pos.func_177977_b() : pos.func_177984_a();
		// Clears the other half only if it is still this block; its own breakBlock then finds air
		// where this half was and stops there.
		if (world.func_180495_p(other).func_177230_c() == this) world.func_180501_a(other, Blocks.field_150350_a.func_176223_P(), 3);
	}

	private boolean isHalf(IBlockState state, EnumHalf half)
	{
		return state.func_177230_c() == this && state.func_177229_b(HALF) == half;
	}

	@Override
	public boolean func_176200_f(IBlockAccess world, BlockPos pos)
	{
		// Always true, so placing a block here overwrites this half without breaking it first.
		return true;
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		// Dropping air means neither half yields an item.
		return Items.field_190931_a;
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, HALF);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Only bit 0 counts: odd meta is the upper half, even the lower.
		return this.func_176223_P().func_177226_a(HALF, (meta & 1) != 0 ? EnumHalf.UPPER : EnumHalf.LOWER);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(HALF) == EnumHalf.UPPER ? 1 : 0;
	}

	public static enum EnumHalf implements IStringSerializable
	{
		UPPER, LOWER;

		@Override
		public String toString()
		{
			return this.func_176610_l();
		}

		@Override
		public String func_176610_l()
		{
			return this == UPPER ? "upper" : "lower";
		}
	}
}
