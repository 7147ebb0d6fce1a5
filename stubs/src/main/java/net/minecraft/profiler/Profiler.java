// Stand-in for the game's section profiler (net.minecraft.profiler.Profiler): plain, see README.
package net.minecraft.profiler;

import java.util.ArrayDeque;
import java.util.Deque;

/** Keeps the stack of open sections; measures nothing. */
public class Profiler
{
	private final Deque<String> sections = new ArrayDeque<>();

	public void func_76320_a(String name)
	{
		this.sections.push(name);
	}

	public void func_76319_b()
	{
		this.sections.poll();
	}

	public void func_76318_c(String name)
	{
		this.func_76319_b();
		this.func_76320_a(name);
	}
}
