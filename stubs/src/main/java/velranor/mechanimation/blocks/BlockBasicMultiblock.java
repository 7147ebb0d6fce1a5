// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.blocks;

import java.util.Random;

import velranor.mechanimation.tileentity.multiblock.TileEntityMultiblockFluxReceiver;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * A cell of a multiblock: DIRECTION points to the next cell towards the parent block, so following
 * it finds the parent. Breaking a cell breaks the parent (which clears its cells); the face shape
 * is the parent's answer for the cell, and a neighbour change at the cell reaches the parent.
 * The cells' tile is registered as the first of these blocks is made, before any world loads.
 */
public class BlockBasicMultiblock<T extends Block & IBlockMultiblockParent> extends Block
{
	public static final PropertyEnum<EnumFacing> DIRECTION = PropertyEnum.func_177709_a("direction", EnumFacing.class);
	/** Longest chain of cells followed to the parent. */
	public static final int MAX_CHAIN = 64;

	public final T parentBlock;

	static
	{
		GameRegistry.registerTileEntity(TileEntityMultiblockFluxReceiver.class, new ResourceLocation("mechanimation", "multiblock_flux_receiver"));
	}

	public BlockBasicMultiblock(T parent, MapColor mapColor)
	{
		super(Material.field_151573_f, mapColor);
		this.parentBlock = parent;
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(DIRECTION, EnumFacing.NORTH));
	}

	/**
	 * The parent's position, or null when the chain of cells is broken.
	 */
	public BlockPos getParentPos(IBlockAccess world, BlockPos pos, IBlockState state)
	{
		for (int i = 0; i < MAX_CHAIN; i++)
		{
			if (state.func_177230_c() != this) return null;
			pos = pos.func_177972_a(state.func_177229_b(DIRECTION));
			state = world.func_180495_p(pos);
			if (state.func_177230_c() == this.parentBlock) return pos;
		}
		return null;
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, DIRECTION);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		return this.func_176223_P().func_177226_a(DIRECTION, EnumFacing.values()[meta % 6]);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(DIRECTION).ordinal();
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face)
	{
		BlockPos parentPos = this.getParentPos(world, pos, state);
		return parentPos == null ? BlockFaceShape.UNDEFINED : this.parentBlock.getBlockFaceShape(world, world.func_180495_p(parentPos), parentPos, face, pos);
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		BlockPos parentPos = this.getParentPos(world, pos, state);
		super.func_180663_b(world, pos, state);
		if (parentPos != null) world.func_175698_g(parentPos);
	}

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos)
	{
		BlockPos parentPos = this.getParentPos(world, pos, state);
		if (parentPos != null) world.func_180495_p(parentPos).func_189546_a(world, parentPos, block, fromPos);
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return Items.field_190931_a;
	}
}
