/*
 * Makes a breakable block that offers a grapple lock point at its centre to players with the
 * grappleLasso upgrade, and breaking happens when that lock is pulled, through onBroken. LockType
 * keeps only the position and rereads the world on each call, so a lock whose block was broken or
 * replaced stops working.
 */
package velranor.mc4.blocks;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.lockon.ILockable;
import velranor.mc4.api.lockon.LockData;
import velranor.mc4.api.lockon.LockDataGrapple;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.lockon.type.ILockGrappleLasso;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;

public class BlockBreakableLasso extends BlockBreakableBase implements ILockable {
	public static final class LockType implements ILockGrappleLasso {
		public final BlockPos blockPos;

		LockType(BlockPos blockPos) {
			this.blockPos = blockPos;
		}

		@Override
		public boolean canAcquire(IMC4Player player) {
			// A null player fails here, unlike getLockonPoints, where a null player skips the
			// upgrade check.
			if (player == null) return false;
			IBlockState blockState = player.getOwner().field_70170_p.func_180495_p(blockPos);
			return blockState.func_177230_c() instanceof BlockBreakableLasso && !blockState.func_177229_b(IS_BROKEN) && Upgrades.grappleLasso.isActive(player);
		}

		@Override
		public void onPulled(IMC4Player player) {
			IBlockState blockState = player.getOwner().field_70170_p.func_180495_p(blockPos);
			// Rechecks the block so pulling a broken or replaced block does nothing.
			if (blockState.func_177230_c() instanceof BlockBreakableLasso && !blockState.func_177229_b(IS_BROKEN)) ((BlockBreakableLasso) blockState.func_177230_c()).onBroken(blockState, player.getOwner().field_70170_p, blockPos);
		}
	}

	@Override
	public LockData[] getLockonPoints(EntityPlayer player, VisorType visormode, boolean seeker, BlockPos blockPos, IBlockState blockState) {
		IMC4Player mc4Player = player == null ? null : player.getCapability(Capabilities.mc4Player, null);
		// Seeker locks never get a point; with a null player any unbroken lasso block qualifies,
		// otherwise the player's capability must have the upgrade active.
		return !seeker && blockState.func_177230_c() instanceof BlockBreakableLasso && !blockState.func_177229_b(IS_BROKEN) && (player == null || (mc4Player != null && Upgrades.grappleLasso.isActive(mc4Player))) ? new LockData[] {this.getLockonPoint(blockPos)} : new LockData[0];
	}

	@Override
	public LockData getLockonPoint(EntityPlayer player, VisorType visormode, boolean seeker, BlockPos blockPos, IBlockState blockState, byte id) {
		IMC4Player mc4Player = player == null ? null : player.getCapability(Capabilities.mc4Player, null);
		// Same test as getLockonPoints; id is ignored.
		return !seeker && blockState.func_177230_c() instanceof BlockBreakableLasso && !blockState.func_177229_b(IS_BROKEN) && (player == null || (mc4Player != null && Upgrades.grappleLasso.isActive(mc4Player))) ? getLockonPoint(blockPos) : null;
	}

	public LockData getLockonPoint(BlockPos blockPos) {
		// Block centre, e.g. position (10, 64, -3) gives (10.5, 64.5, -2.5).
		return new LockDataGrapple(blockPos.func_177958_n() + 0.5, blockPos.func_177956_o() + 0.5, blockPos.func_177952_p() + 0.5, new LockType(blockPos));
	}

	@Override
	public void onLock(EntityPlayer player, VisorType visormode, boolean seeker, BlockPos blockPos, IBlockState blockState, LockOn lock) {}

	@Override
	public void tickLockon(EntityPlayer player, IMC4Player mc4Player, BlockPos blockPos, IBlockState blockState, byte id, int tick) {}
}
