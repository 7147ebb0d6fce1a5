// Stand-in for the loader's inter-mod messages (net.minecraftforge.fml.common.event.FMLInterModComms): plain, see README.
package net.minecraftforge.fml.common.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

/** Messages between mods, queued per receiving mod id until it fetches them. */
public class FMLInterModComms
{
	public static final class IMCMessage
	{
		public final String key;
		public final String sender;
		public final Object value;

		IMCMessage(String key, String sender, Object value)
		{
			this.key = key;
			this.sender = sender;
			this.value = value;
		}
	}

	private static final Map<String, List<IMCMessage>> MESSAGES = new HashMap<>();

	public static boolean sendMessage(String modId, String key, NBTTagCompound value)
	{
		return enqueue(modId, key, value);
	}

	public static boolean sendMessage(String modId, String key, String value)
	{
		return enqueue(modId, key, value);
	}

	private static boolean enqueue(String modId, String key, Object value)
	{
		ModContainer sender = Loader.instance().activeModContainer();
		MESSAGES.computeIfAbsent(modId, m -> new ArrayList<>()).add(new IMCMessage(key, sender == null ? "unknown" : sender.getModId(), value));
		return Loader.isModLoaded(modId);
	}
}
