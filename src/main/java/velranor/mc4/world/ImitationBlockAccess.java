/*
 * Wraps another IBlockAccess so that positions holding a TileEntityImitation report the imitated
 * block state instead of the real one. Block state, air checks and side solidity go through that
 * substitution; every other query is forwarded unchanged. setParent must be called before any
 * query, since each method dereferences parent.
 */
package velranor.mc4.world;

import velranor.mc4.blocks.BlockImitation;
import velranor.mc4.common.CommonState;
import velranor.mc4.tileentity.TileEntityImitation;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;

public class ImitationBlockAccess implements IBlockAccess
{
	public IBlockAccess parent;
	
	public ImitationBlockAccess()
	{
	}
	
	/**
	 * Returns this, so the same instance can be re-pointed and used in one expression.
	 */
	public ImitationBlockAccess setParent(IBlockAccess parent)
	{
		this.parent = parent;
		return this;
	}

	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		return parent.func_175625_s(pos);
	}

	@Override
	public int func_175626_b(BlockPos pos, int lightValue) {
		return parent.func_175626_b(pos, lightValue);
	}

	@Override
	public IBlockState func_180495_p(BlockPos pos) {
		// An imitation reads as air when it is hidden or holds no state; otherwise its stored
		// state is returned.
		TileEntity tile = parent.func_175625_s(pos);
		if (tile instanceof TileEntityImitation) {
			if (!isVisible(((TileEntityImitation) tile))) {
				return Blocks.field_150350_a.func_176223_P();
			} else
			{
				IBlockState state = ((TileEntityImitation) tile).getBlockState();
				if (state == null) return Blocks.field_150350_a.func_176223_P();
				return state;
			}
		} else return parent.func_180495_p(pos);
	}

	@Override
	public boolean func_175623_d(BlockPos pos) {
		TileEntity tile = parent.func_175625_s(pos);
		if (tile instanceof TileEntityImitation) {
			if (!isVisible(((TileEntityImitation) tile))) {
				return true;
			} else
			{
				IBlockState state = ((TileEntityImitation) tile).getBlockState();
				if (state == null) return true;
				// Agrees with func_180495_p: not air only when a visible state exists.
				return false;
			}
		} else return parent.func_175623_d(pos);
	}

	@Override
	public Biome func_180494_b(BlockPos pos) {
		return parent.func_180494_b(pos);
	}

	@Override
	public int func_175627_a(BlockPos pos, EnumFacing direction) {
		return parent.func_175627_a(pos, direction);
	}

	@Override
	public WorldType func_175624_G() {
		return parent.func_175624_G();
	}

	@Override
	public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default) {
		TileEntity tile = parent.func_175625_s(pos);
		if (tile instanceof TileEntityImitation) {
			if (!isVisible(((TileEntityImitation) tile))) {
				return _default;
			} else
			{
				IBlockState state = ((TileEntityImitation) tile).getBlockState();
				if (state == null) return _default;
				// Solidity is evaluated against this wrapper, so the state sees neighbouring
				// imitations substituted too.
				return state.isSideSolid(this, pos, side);
			}
		} else return parent.isSideSolid(pos, side, _default);
	}

	public static boolean isVisible(TileEntityImitation tile)
	{
		// Outside a render tick, an imitation is always treated as visible.
		if (!CommonState.isRenderTick) return true;
		IBlockState imiteeState = tile.func_145831_w().func_180495_p(tile.func_174877_v());
		// Visibility is decided by the block in the tile's own world, not by parent. If that block
		// is not a BlockImitation, the result is false.
		if (imiteeState.func_177230_c() instanceof BlockImitation)
		{
			IBlockState state = tile.getBlockState();
			// A missing state hides the tile unless the block chooses to ignore it. Otherwise it
			// is visible only when isVisible holds and renderTrue does not.
			if (state == null && !((BlockImitation) imiteeState.func_177230_c()).ignoreMissingImitation(tile, imiteeState)) return false;
			return ((BlockImitation) imiteeState.func_177230_c()).isVisible(tile, imiteeState) && !((BlockImitation) imiteeState.func_177230_c()).renderTrue(tile, imiteeState);
		} else return false;
	}
}
