/*
 * Redirects chunk block-state reads and writes to imitation tile entities while a per-world
 * counter, an int field on World reached by reflection, is above zero. Each chunk hook checks the
 * counter, then sets it to zero while it fetches the tile entity at the position and puts the
 * saved value back afterwards. When that tile is a TileEntityImitation that passes isVisible,
 * reads return the tile's stored state and writes store the new state into the tile.
 */
package velranor.mc4.util;

import velranor.mc4.blocks.BlockImitation;
import velranor.mc4.common.CommonState;
import velranor.mc4.tileentity.TileEntityImitation;

import java.lang.reflect.Field;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class WorldHandler {
	static final Field mc4ImitationFlag; //pseudo-instance field added to the World class by the transformer
	
	static {
		// If the field is absent, the IllegalStateException escapes the static initializer, so the
		// class fails to initialize and every later use of WorldHandler fails too.
		Field imitationFlag = null;
		try {
			imitationFlag = World.class.getDeclaredField("mc4ImitationFlag");
		}
		catch (NoSuchFieldException | SecurityException e) {
			throw new IllegalStateException("Failed to get reflection of added mc4ImitationFlag field from net.minecraft.world.World", e);
		}
		mc4ImitationFlag = imitationFlag;
	}

	/**
	 * The counter lets sections nest: two sets and one unset leave the count at 1, so the flag
	 * still reads true until the second unset.
	 */
	public static void setWorldImitationFlag(World world) {
		setWorldImitationCount(world, getWorldImitationCount(world) + 1);
	}

	public static void unsetWorldImitationFlag(World world) {
		setWorldImitationCount(world, getWorldImitationCount(world) - 1);
	}

	public static boolean getWorldImitationFlag(World world) {
		return getWorldImitationCount(world) > 0;
	}

	private static void setWorldImitationCount(World world, int val) {
		try {
			mc4ImitationFlag.setInt(world, val);
		}
		catch (IllegalArgumentException | IllegalAccessException e) {
			throw new IllegalStateException("Failed to get reflection of added mc4ImitationFlag field from net.minecraft.world.World", e);
		}
	}

	private static int getWorldImitationCount(World world) {
		try {
			return mc4ImitationFlag.getInt(world);
		}
		catch (IllegalArgumentException | IllegalAccessException e) {
			throw new IllegalStateException("Failed to get reflection of added mc4ImitationFlag field from net.minecraft.world.World", e);
		}
	}

	/**
	 * Returns gotten untouched unless the flag is up and the position holds a TileEntityImitation.
	 * A hidden imitation, or a visible one with no stored state, yields the default state of
	 * Blocks.field_150350_a.
	 */
	public static IBlockState getBlockState(IBlockState gotten, Chunk chunk, int x, int y, int z) {
		World world = chunk.func_177412_p();
		if (getWorldImitationFlag(world)) {
			BlockPos pos = new BlockPos(x, y, z);
			//clear the count while fetching so the real tile entity is returned
			int oldCount = getWorldImitationCount(world);
			setWorldImitationCount(world, 0);
			TileEntity tile = chunk.func_177424_a(pos, Chunk.EnumCreateEntityType.IMMEDIATE);
			// The saved count is put back rather than set to 1, so the nesting depth survives the
			// lookup.
			setWorldImitationCount(world, oldCount);
			if (tile instanceof TileEntityImitation) {
				if (!isVisible(chunk, pos, gotten, (TileEntityImitation) tile)) return Blocks.field_150350_a.func_176223_P();
				else {
					IBlockState imitated = ((TileEntityImitation) tile).getBlockState();
					return imitated == null ? Blocks.field_150350_a.func_176223_P() : imitated;
				}
			}
			else return gotten;
		}
		else return gotten;
	}

	/**
	 * Writes only into the imitation tile, never into the chunk. Null comes back when the flag is
	 * down, no imitation tile is found or the block is not visible; newState comes back once it is
	 * stored.
	 */
	public static IBlockState setBlockState(Chunk chunk, BlockPos pos, IBlockState currentState, IBlockState newState) {
		World world = chunk.func_177412_p();
		if (getWorldImitationFlag(world)) {
			int oldCount = getWorldImitationCount(world);
			setWorldImitationCount(world, 0);
			TileEntity tile = chunk.func_177424_a(pos, Chunk.EnumCreateEntityType.IMMEDIATE);
			setWorldImitationCount(world, oldCount);
			if (tile instanceof TileEntityImitation) {
				if (!isVisible(chunk, pos, currentState, (TileEntityImitation) tile)) return null;
				else {
					((TileEntityImitation) tile).setBlockstate(newState);
					return newState;
				}
			}
			else return null;
		}
		else return null;
	}

	/**
	 * Outside a render tick every imitation counts as visible. During one, a missing imitated
	 * state hides the block when ignoreMissingImitation agrees. Otherwise a BlockImitation is
	 * visible only if isVisible holds and renderTrue does not, and any other block counts as
	 * hidden.
	 */
	public static boolean isVisible(Chunk chunk, BlockPos pos, IBlockState state, TileEntityImitation tile) {
		if (!CommonState.isRenderTick) return true;
		if (state.func_177230_c() instanceof BlockImitation) {
			IBlockState imitated = tile.getBlockState();
			if (imitated == null && ((BlockImitation) state.func_177230_c()).ignoreMissingImitation(tile, state)) return false;
			else {
				BlockImitation block = (BlockImitation) state.func_177230_c();
				return block.isVisible(tile, state) && !block.renderTrue(tile, state);
			}
		}
		else return false;
	}

	public static boolean blockTileEntity(Chunk chunk, BlockPos pos) {
		World world = chunk.func_177412_p();
		if (getWorldImitationFlag(chunk.func_177412_p())) {
			int oldCount = getWorldImitationCount(world);
			setWorldImitationCount(world, 0);
			TileEntity tile = chunk.func_177424_a(pos, Chunk.EnumCreateEntityType.CHECK);
			// Both the state lookup and isVisible run while the count is zero, before it is
			// restored, so neither sees the flag as set.
			boolean ret = tile instanceof TileEntityImitation && isVisible(chunk, pos, chunk.func_177435_g(pos), (TileEntityImitation) tile);
			setWorldImitationCount(world, oldCount);
			return ret;
		}
		else return false;
	}
}
