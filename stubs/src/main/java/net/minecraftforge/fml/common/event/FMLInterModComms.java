// Stand-in for the loader's inter-mod messages (net.minecraftforge.fml.common.event.FMLInterModComms): plain, see README.
package net.minecraftforge.fml.common.event;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.Loader;

/** Messages between mods; no mod here fetches any, so a message only tells whether its receiver is loaded. */
public class FMLInterModComms
{
	public static boolean sendMessage(String modId, String key, NBTTagCompound value)
	{
		return Loader.isModLoaded(modId);
	}

	public static boolean sendMessage(String modId, String key, String value)
	{
		return Loader.isModLoaded(modId);
	}
}
