/*
 * Player adapter with no logbook or scan keys, so getScanPoint always yields null. isPlayer
 * returns true, and the UUID comes from func_146103_bH().getId().
 */
package velranor.mc4.capabilities.lockon;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

public class LockablePlayer extends LockableEntity {
	public final EntityPlayer player;
	
	public LockablePlayer(EntityPlayer player) {
		super(player, null, null);
		this.player = player;
	}

	@Override
	public boolean isPlayer() {
		return true;
	}
	
	@Override
	public UUID getEntityUUID() {
		return this.player.func_146103_bH().getId();
	}
}
