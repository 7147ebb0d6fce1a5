// Stand-in for the game's crash report section (net.minecraft.crash.CrashReportCategory): plain, see README.
package net.minecraft.crash;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps its name and the details added to it, each worked out when added. */
public class CrashReportCategory
{
	private final Map<String, String> details = new LinkedHashMap<>();

	public CrashReportCategory(String name)
	{
	}

	public void func_189529_a(String name, ICrashReportDetail<String> detail)
	{
		try
		{
			this.details.put(name, detail.call());
		}
		catch (Throwable t)
		{
			this.details.put(name, "~~ERROR~~ " + t);
		}
	}
}
