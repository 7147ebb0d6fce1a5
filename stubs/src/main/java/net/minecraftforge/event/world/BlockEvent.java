// Stand-in for the loader's block event (net.minecraftforge.event.world.BlockEvent): plain, see README.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event
{
	private final World world;
	private final BlockPos pos;
	private final IBlockState state;

	public BlockEvent(World world, BlockPos pos, IBlockState state)
	{
		this.world = world;
		this.pos = pos;
		this.state = state;
	}

	public World getWorld()
	{
		return this.world;
	}

	public BlockPos getPos()
	{
		return this.pos;
	}

	public IBlockState getState()
	{
		return this.state;
	}

	/** A block is about to drop its items; listeners change the list. */
	public static class HarvestDropsEvent extends BlockEvent
	{
		private final List<ItemStack> drops;
		private final boolean isSilkTouching;
		private final EntityPlayer harvester;

		/**
		 * fortuneLevel and dropChance are ignored here; the loader's event keeps them, with
		 * getFortuneLevel and a settable drop chance.
		 */
		public HarvestDropsEvent(World world, BlockPos pos, IBlockState state, int fortuneLevel, float dropChance, List<ItemStack> drops, EntityPlayer harvester, boolean isSilkTouching)
		{
			super(world, pos, state);
			this.drops = drops;
			this.isSilkTouching = isSilkTouching;
			this.harvester = harvester;
		}

		public List<ItemStack> getDrops()
		{
			return this.drops;
		}

		public boolean isSilkTouching()
		{
			return this.isSilkTouching;
		}

		public EntityPlayer getHarvester()
		{
			return this.harvester;
		}
	}
}
