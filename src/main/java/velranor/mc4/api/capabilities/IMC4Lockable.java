/*
 * Lock-on target that may be a tile entity, found by block position, or an entity, found by UUID
 * or numeric id; getEntity can return null.
 */
package velranor.mc4.api.capabilities;

import velranor.mc4.api.lockon.ILockable;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public interface IMC4Lockable extends ILockable
{
    public boolean isTileEntity();
    
	public BlockPos getTilePos();
	
	public boolean isPlayer();
	
	public UUID getEntityUUID();
	
	public int getEntityID();
	
	@Nullable
	public Entity getEntity();
}
