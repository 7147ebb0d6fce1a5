// Stand-in for the game's ITickable (net.minecraft.util.ITickable): plain, see README.
package net.minecraft.util;

public interface ITickable
{
	void func_73660_a();
}
