// Stand-in for Galacticraft's player helpers (dallatix.mods.galacticraft.core.util.PlayerUtil): plain, see README.
package dallatix.mods.galacticraft.core.util;

import net.minecraft.entity.player.EntityPlayer;

public final class PlayerUtil
{
	private PlayerUtil()
	{
	}

	public static String getName(EntityPlayer player)
	{
		return player == null ? null : player.func_70005_c_();
	}
}
