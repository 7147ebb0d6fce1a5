// Stand-in for the loader's launch handler (net.minecraftforge.fml.relauncher.FMLLaunchHandler): plain, see README.
package net.minecraftforge.fml.relauncher;

import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class FMLLaunchHandler
{
	/** The physical side this process runs. */
	public static Side side()
	{
		return FMLCommonHandler.instance().getSide();
	}

	/**
	 * True when the game runs under its readable names; the stand-ins carry the game's numbered
	 * names (func_…, field_…), so false unless the launcher's blackboard says otherwise.
	 */
	public static boolean isDeobfuscatedEnvironment()
	{
		Object value = Launch.blackboard.get("fml.deobfuscatedEnvironment");
		return value instanceof Boolean && (Boolean) value;
	}
}
