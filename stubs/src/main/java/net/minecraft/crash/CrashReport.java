// Stand-in for the game's crash report (net.minecraft.crash.CrashReport): plain, see README.
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;

/**
 * No report text, stack trace trimming or system details are built by this stub, unlike the game's
 * class.
 */
public class CrashReport
{
	private final String field_71513_a;
	private final Throwable field_71511_b;
	private final List<CrashReportCategory> field_71512_c = new ArrayList<>();

	public CrashReport(String description, Throwable cause)
	{
		this.field_71513_a = description;
		this.field_71511_b = cause;
	}

	public static CrashReport func_85055_a(Throwable cause, String description)
	{
		return new CrashReport(description, cause);
	}

	public String func_71501_a()
	{
		return this.field_71513_a;
	}

	public Throwable func_71505_b()
	{
		return this.field_71511_b;
	}

	public CrashReportCategory func_85058_a(String name)
	{
		CrashReportCategory category = new CrashReportCategory(name);
		this.field_71512_c.add(category);
		return category;
	}
}
