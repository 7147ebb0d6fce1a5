// Stand-in for the game's ICrashReportDetail (net.minecraft.crash.ICrashReportDetail): plain, see README.
package net.minecraft.crash;

import java.util.concurrent.Callable;

public interface ICrashReportDetail<V> extends Callable<V>
{
}
