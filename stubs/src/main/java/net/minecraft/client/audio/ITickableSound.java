// Stand-in for a sound updated each tick (net.minecraft.client.audio.ITickableSound): plain, see README.
package net.minecraft.client.audio;

import net.minecraft.util.ITickable;

public interface ITickableSound extends ISound, ITickable
{
	boolean func_147667_k();
}
