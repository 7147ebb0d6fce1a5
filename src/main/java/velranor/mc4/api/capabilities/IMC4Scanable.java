/*
 * Scanable target that tells whether it is a tile entity or a player, and gives its block position
 * or entity identifiers.
 */
package velranor.mc4.api.capabilities;

import velranor.mc4.api.scan.IScanable;

import java.util.UUID;

import net.minecraft.util.math.BlockPos;

public interface IMC4Scanable extends IScanable {
	public boolean isTileEntity();
	
	public BlockPos getTilePos();
	
	public boolean isPlayer();
	
	public UUID getEntityUUID();
	
	public int getEntityID();
}
