// Stand-in for the launcher's entry (net.minecraft.launchwrapper.Launch): plain, see README.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

/** Holds the launcher's shared values and its class loader; the host fills them. */
public class Launch
{
	public static Map<String, Object> blackboard = new HashMap<>();
	public static LaunchClassLoader classLoader;
}
