/*
 * Centre block of an 11 by 11 landing pad. Placing it fills the surrounding square at the same
 * height with multiblock part blocks, and breaking it clears them again. The centre itself renders
 * nothing and holds a TileEntityLandingPad. Placement is allowed only if every one of the 121
 * positions passes the parent placement check.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Tabs;
import velranor.mc4.tileentity.TileEntityLandingPad;
import velranor.mechanimation.blocks.BlockBasicMultiblock;
import velranor.mechanimation.blocks.IBlockMultiblockParent;
import velranor.mechanimation.util.EnumOrientation;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockLandingPad extends BlockContainer implements IBlockMultiblockParent
{
	/**
	 * Spans from 4.5 blocks before to 5.5 blocks after the block's corner in x and z, which is the
	 * full 11-block square centred on this block, and is half a block high.
	 */
	public static final AxisAlignedBB COLLISION_BOX_A = new AxisAlignedBB(-4.5, 0.0, -4.5, 5.5, 0.5, 5.5);

	public BlockLandingPad()
	{
		super(Material.field_151573_f);
		this.func_149647_a(MC4Tabs.DECORATIONS);
	}

	@Override
	public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return false;
	}

	@Override
	public boolean func_149662_c(IBlockState blockState)
	{
		return false;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return COLLISION_BOX_A;
	}

	/**
	 * Only the underside of this block counts as solid for attaching.
	 */
	@Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
    {
		return face == EnumFacing.DOWN ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }

    /**
     * The bottom is solid only when the two positions differ by less than 5 in both x and z. A
     * part 4 east and 4 north of the centre is solid; one 5 east is not, so the outermost ring of
     * the square stays undefined.
     */
    public BlockFaceShape getBlockFaceShape(final IBlockAccess worldIn, final IBlockState state, final BlockPos pos, final EnumFacing face, final BlockPos multiBlockPos)
    {
		return face == EnumFacing.DOWN && Math.abs(multiBlockPos.func_177958_n() - pos.func_177958_n()) < 5 && Math.abs(multiBlockPos.func_177952_p() - pos.func_177952_p()) < 5 ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }

	@Override
	public TileEntity func_149915_a(final World worldIn, final int meta)
    {
        return new TileEntityLandingPad();
    }

	@Override
    public net.minecraft.util.EnumBlockRenderType func_149645_b(IBlockState state)
    {
        return net.minecraft.util.EnumBlockRenderType.INVISIBLE;
    }

	/**
	 * Writes 120 parts, the square minus the centre. The straight north and south arms face back
	 * toward the centre. Every position east of the centre faces WEST and every one west faces
	 * EAST, diagonals included, so a part 3 east and 2 north faces WEST.
	 */
	@Override
	public void func_180633_a(final World worldIn, final BlockPos pos, final IBlockState state, final EntityLivingBase placer, final ItemStack stack)
    {
		IBlockState newState = MC4Blocks.LANDING_PAD_MULTIBLOCK.func_176223_P().func_177226_a(BlockBasicMultiblock.DIRECTION, EnumFacing.SOUTH);
		for (int i = 1; i <= 5; i++) worldIn.func_175656_a(pos.func_177967_a(EnumFacing.NORTH, i), newState);
		newState = MC4Blocks.LANDING_PAD_MULTIBLOCK.func_176223_P().func_177226_a(BlockBasicMultiblock.DIRECTION, EnumFacing.NORTH);
		for (int i = 1; i <= 5; i++) worldIn.func_175656_a(pos.func_177967_a(EnumFacing.SOUTH, i), newState);
		newState = MC4Blocks.LANDING_PAD_MULTIBLOCK.func_176223_P().func_177226_a(BlockBasicMultiblock.DIRECTION, EnumFacing.WEST);
		for (int i = 1; i <= 5; i++)
		{
			final BlockPos eastPos = pos.func_177967_a(EnumFacing.EAST, i);
			worldIn.func_175656_a(eastPos, newState);
			for (int j = 1; j <= 5; j++) worldIn.func_175656_a(eastPos.func_177967_a(EnumFacing.NORTH, j), newState);
			for (int j = 1; j <= 5; j++) worldIn.func_175656_a(eastPos.func_177967_a(EnumFacing.SOUTH, j), newState);
		}
		newState = MC4Blocks.LANDING_PAD_MULTIBLOCK.func_176223_P().func_177226_a(BlockBasicMultiblock.DIRECTION, EnumFacing.EAST);
		for (int i = 1; i <= 5; i++)
		{
			final BlockPos westPos = pos.func_177967_a(EnumFacing.WEST, i);
			worldIn.func_175656_a(westPos, newState);
			for (int j = 1; j <= 5; j++) worldIn.func_175656_a(westPos.func_177967_a(EnumFacing.NORTH, j), newState);
			for (int j = 1; j <= 5; j++) worldIn.func_175656_a(westPos.func_177967_a(EnumFacing.SOUTH, j), newState);
		}
    }

	/**
	 * Clears the same 120 positions to air, skipping the centre, which is the block already being
	 * removed.
	 */
	@Override
    public void func_180663_b(final World worldIn, final BlockPos pos, final IBlockState state)
    {
		final BlockPos.MutableBlockPos mutPos = new BlockPos.MutableBlockPos();
		for (int x = pos.func_177958_n() - 5; x <= pos.func_177958_n() + 5; x++) for (int z = pos.func_177952_p() - 5; z <= pos.func_177952_p() + 5; z++) if (x != pos.func_177958_n() || z != pos.func_177952_p()) worldIn.func_175698_g(mutPos.func_181079_c(x, pos.func_177956_o(), z));
    }

	/**
	 * Checks all 121 positions, centre included, reusing one mutable position, and returns false
	 * at the first one that fails.
	 */
	@Override
	public boolean canPlaceAt(final ItemStack stack, final EntityPlayer player, final World world, final BlockPos pos, final EnumFacing side, final float hitX, final float hitY, final float hitZ, final IBlockState newState, final EnumOrientation orientation)
	{
		final BlockPos.MutableBlockPos pos1 = new BlockPos.MutableBlockPos();
		for (int x = pos.func_177958_n() - 5; x <= pos.func_177958_n() + 5; x++) for (int z = pos.func_177952_p() - 5; z <= pos.func_177952_p() + 5; z++)
		{
			pos1.func_181079_c(x, pos.func_177956_o(), z);
			if (!canPlaceAt(this, stack, player, world, pos1, side)) return false;
		}
		return true;
	}
}
