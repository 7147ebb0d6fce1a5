package velranor.mc4.common;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.GameType;

/**
 * What differs between the physical sides; this is the dedicated server's, which has no player of
 * its own.
 */
public class CommonProxy
{
	/**
	 * The player of this game instance: none on a dedicated server.
	 */
	public EntityPlayer getPlayer()
	{
		return null;
	}

	public boolean isThePlayer(Entity entity)
	{
		return entity != null && entity == getPlayer();
	}

	/**
	 * The player's game type, as its abilities show it.
	 */
	public GameType getGameType(EntityPlayer player)
	{
		if (player.func_175149_v()) return GameType.SPECTATOR;
		else if (player.field_71075_bZ.field_75098_d) return GameType.CREATIVE;
		else return player.field_71075_bZ.field_75099_e ? GameType.SURVIVAL : GameType.ADVENTURE;
	}
}
