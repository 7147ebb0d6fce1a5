/*
 * Abstract lock-on adapter for a tile entity. It offers only the lock-on capability, not scan
 * lock-on, and reports its location through getTilePos rather than through entity identity.
 */
package velranor.mc4.capabilities.lockon;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Lockable;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public abstract class LockableTileEntity implements IMC4Lockable, ICapabilityProvider {
	public final TileEntity tile;
	
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		// The facing is ignored, and a request for the scan lock-on capability gets false here and
		// null from getCapability.
		return capability == Capabilities.mc4Lockon;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		return capability == Capabilities.mc4Lockon ? (T) this : null;
	}
	
	public LockableTileEntity(TileEntity tile) {
		this.tile = tile;
	}

	@Override
	public boolean isTileEntity() {
		return true;
	}

	@Override
	public BlockPos getTilePos() {
		return this.tile.func_174877_v();
	}

	@Override
	public boolean isPlayer() {
		return false;
	}

	/**
	 * With no entity behind it, getEntityUUID, getEntityID and getEntity return null, 0 and null.
	 * isTileEntity returning true signals callers to use getTilePos instead.
	 */
	@Override
	public UUID getEntityUUID() {
		return null;
	}

	@Override
	public int getEntityID() {
		return 0;
	}

	@Override
	public Entity getEntity() {
		return null;
	}
}
