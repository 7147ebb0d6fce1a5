// Stand-in for the loader's permission API (net.minecraftforge.server.permission.PermissionAPI): plain, see README.
package net.minecraftforge.server.permission;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

/** Permission nodes with their default level: ALL allows everyone, OP the operators (level 2), NONE and unknown nodes nobody. */
public class PermissionAPI
{
	private static final Map<String, DefaultPermissionLevel> NODES = new HashMap<>();

	public static boolean hasPermission(EntityPlayer player, String node)
	{
		// Nothing fills NODES, so this always gives false.
		DefaultPermissionLevel level = NODES.getOrDefault(node, DefaultPermissionLevel.NONE);
		if (level == DefaultPermissionLevel.ALL) return true;
		return level == DefaultPermissionLevel.OP && player.func_70003_b(2, "");
	}
}
