/*
 * Decides whether a gravity well may pull a player, given its capability.
 */
package velranor.mc4.api.capabilities;

import net.minecraft.entity.player.EntityPlayer;

public interface IMC4GravityWell {

	public boolean canPull(EntityPlayer player, IMC4Player holder);

}
