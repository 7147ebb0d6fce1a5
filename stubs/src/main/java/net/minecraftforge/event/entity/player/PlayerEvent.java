// Stand-in for the loader's player event (net.minecraftforge.event.entity.player.PlayerEvent): plain, see README.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event
{
	private final EntityPlayer entityPlayer;

	public PlayerEvent(EntityPlayer player)
	{
		this.entityPlayer = player;
	}

	public EntityPlayer getEntityPlayer()
	{
		return this.entityPlayer;
	}

	/** Asks how fast the player breaks a block; listeners change the new speed. */
	@Cancelable
	public static class BreakSpeed extends PlayerEvent
	{
		private final IBlockState state;
		private float newSpeed;
		private final BlockPos pos;

		public BreakSpeed(EntityPlayer player, IBlockState state, float original, BlockPos pos)
		{
			super(player);
			this.state = state;
			// Forge also keeps original for getOriginalSpeed, but here it is only the starting new
			// speed.
			this.newSpeed = original;
			this.pos = pos;
		}

		public IBlockState getState()
		{
			return this.state;
		}

		public float getNewSpeed()
		{
			return this.newSpeed;
		}

		public void setNewSpeed(float newSpeed)
		{
			this.newSpeed = newSpeed;
		}

		public BlockPos getPos()
		{
			return this.pos;
		}
	}

	/** A player's new entity (respawn, return from the end) as it takes over from the old one. */
	public static class Clone extends PlayerEvent
	{
		private final EntityPlayer original;
		private final boolean wasDeath;

		public Clone(EntityPlayer player, EntityPlayer original, boolean wasDeath)
		{
			super(player);
			this.original = original;
			this.wasDeath = wasDeath;
		}

		public EntityPlayer getOriginal()
		{
			return this.original;
		}

		public boolean isWasDeath()
		{
			return this.wasDeath;
		}
	}
}
