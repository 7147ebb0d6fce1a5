// Stand-in for the game's crash exception (net.minecraft.util.ReportedException): plain, see README.
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

public class ReportedException extends RuntimeException
{
	public ReportedException(CrashReport report)
	{
		super(report.func_71501_a(), report.func_71505_b());
	}
}
