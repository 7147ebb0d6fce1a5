/*
 * Lets a target supply lock-on points, either all at once as an array or one at a time by byte
 * index. It also has a callback for when a lock is made and a per-tick hook that receives a tick
 * count.
 */
package velranor.mc4.api.lockon;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.type.VisorType;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;

public interface ILockable
{
	/**
	 * Player, visor, position and state may each be null, so an implementation has to answer even
	 * when there is no block position or state.
	 */
	public LockData[] getLockonPoints(@Nullable EntityPlayer player, @Nullable VisorType visorType, boolean seeker, @Nullable BlockPos pos, @Nullable IBlockState state);
	public LockData getLockonPoint(@Nullable EntityPlayer player, @Nullable VisorType visorType, boolean seeker, @Nullable BlockPos pos, @Nullable IBlockState state, byte index);
	public void onLock(EntityPlayer player, VisorType visorType, boolean seeker, @Nullable BlockPos pos, @Nullable IBlockState state, LockOn lockOn);
	public void tickLockon(EntityPlayer player, IMC4Player mc4Player, @Nullable BlockPos pos, @Nullable IBlockState state, byte lockonPoint, int tickCount);
}
