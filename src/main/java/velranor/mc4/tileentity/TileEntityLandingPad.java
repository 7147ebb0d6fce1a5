/*
 * Makes a landing pad a lock-on target for the command visor and spawns a ship above it once the
 * lock is held. The tile entity hands out its single Lockable through the mc4Lockon capability.
 * getLockonPoint offers a point only if a test ship placed 1.5 blocks above the pad centre
 * collides with nothing. tickLockon later spawns a real ship at that spot on the server and
 * records its id against the player's profile id in CommonState.
 */
package velranor.mc4.tileentity;

import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Lockable;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.lockon.LockData;
import velranor.mc4.api.lockon.LockDataCommand;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.common.CommonState;
import velranor.mc4.entity.item.EntityMetroidShip;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityLandingPad extends TileEntity
{
	public static class Lockable implements IMC4Lockable, ICapabilityProvider
	{
		public Lockable(TileEntityLandingPad tileEntity)
		{
			this.tileEntity = tileEntity;
		}

		public final TileEntityLandingPad tileEntity;

		/**
		 * One test ship is shared by every pad and player. It is created on first use and then
		 * moved between worlds, and it is only placed and tested for collisions, never spawned.
		 */
		public static EntityMetroidShip ship = null;

		@Override
		public boolean hasCapability(Capability<?> capability, EnumFacing facing)
		{
			return capability == Capabilities.mc4Lockon;
		}

		@Override
		public <C> C getCapability(Capability<C> capability, EnumFacing facing)
		{
			// returns this if the correct capability is requested
			return capability == Capabilities.mc4Lockon ? (C) this : null;
		}

		@Override
		public LockData[] getLockonPoints(EntityPlayer player, VisorType visormode, boolean seeker, BlockPos blockPos, IBlockState blockState)
		{
			LockData lock = this.getLockonPoint(player, visormode, seeker, blockPos, blockState, (byte) 0);
			// Wraps point 0, the only point this target has, or returns null when none is offered.
			return lock == null ? null : new LockData[] {lock};
		}

		@Override
		public LockData getLockonPoint(EntityPlayer player, VisorType visormode, boolean seeker, BlockPos blockPos, IBlockState blockState, byte id)
		{
			// Only point 0 exists, and only a visor with the COMMAND attribute sees it.
			if (id == 0 && visormode != null && visormode.getAttribute(VisorAttributes.COMMAND))
			{
				blockPos = tileEntity.field_174879_c;
				if (ship == null) ship = new EntityMetroidShip(player.field_70170_p);
				else ship.func_70029_a(player.field_70170_p);
				// For a pad at (10, 64, -3), the test ship sits at (10.5, 65.5, -2.5), and the
				// lock point returned below is one block above the pad at (10.5, 65, -2.5).
				ship.func_70107_b(blockPos.func_177958_n() + 0.5, blockPos.func_177956_o() + 1.5, blockPos.func_177952_p() + 0.5);
				if (ship.func_174813_aQ() != null)
				{
					// Any collision box in the ship's space hides the point, so no lock can start
					// where the ship would not fit.
					if (player.field_70170_p.func_184144_a(ship, ship.func_174813_aQ()).isEmpty()) return new LockDataCommand(tileEntity.field_174879_c.func_177958_n() + 0.5, tileEntity.field_174879_c.func_177956_o() + 1, tileEntity.field_174879_c.func_177952_p() + 0.5);
				}
			}
			return null;
		}

		@Override
		public void onLock(EntityPlayer player, VisorType visormode, boolean seeker, BlockPos blockPos, IBlockState blockState, LockOn lock) {}

		@Override
		public void tickLockon(EntityPlayer player, IMC4Player mc4Player, BlockPos blockPos, IBlockState blockState, byte id, int tick)
		{
			// Runs once, on the server, at exactly tick 20 of holding the lock on point 0; other
			// ticks do nothing.
			if (!player.field_70170_p.field_72995_K && id == 0 && tick == 20)
			{
				BlockPos pos = tileEntity.func_174877_v();
				// Spawns a new ship rather than the shared test ship, so the test ship stays free
				// for later checks.
				EntityMetroidShip ship = new EntityMetroidShip(player.field_70170_p);
				ship.func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1.5, pos.func_177952_p() + 0.5, ship.field_70177_z, ship.field_70125_A);
				ship.setOwner(player.func_146103_bH().getId(), player.func_70005_c_());
				ship.setVersion((byte) 1);
				player.field_70170_p.func_72838_d(ship);
				CommonState.putShipId(player.func_146103_bH().getId(), ship.getPersistentID());
			}
		}

		@Override
		public boolean isTileEntity()
		{
			return true;
		}

		@Override
		public boolean isPlayer()
		{
			return false;
		}

		@Override
		public BlockPos getTilePos()
		{
			return tileEntity.field_174879_c;
		}

		@Override
		public UUID getEntityUUID()
		{
			return null;
		}

		@Override
		public int getEntityID()
		{
			return 0;
		}

		@Override
		public Entity getEntity()
		{
			return null;
		}
	}

	public final Lockable lockable;

	{
		// Runs before any constructor body, so lockable is set for every instance.
		lockable = new Lockable(this);
	}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		if (capability == Capabilities.mc4Lockon) return true; // returns true if the correct capability is checked
		return super.hasCapability(capability, facing);
	}

	@SuppressWarnings("unchecked")
	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		if (capability == Capabilities.mc4Lockon) return (T) lockable; // returns the lockable if the correct capability is requested
		return super.getCapability(capability, facing);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public AxisAlignedBB getRenderBoundingBox()
	{
		BlockPos pos = this.func_174877_v();
		// Covers the 11 by 11 blocks around the pad, from pos-5 to pos+6, but only one block high.
		return new AxisAlignedBB(pos.func_177958_n() - 5, pos.func_177956_o(), pos.func_177952_p() - 5, pos.func_177958_n() + 6, pos.func_177956_o() + 1, pos.func_177952_p() + 6);
	}
}
