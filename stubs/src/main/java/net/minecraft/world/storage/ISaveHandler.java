// Stand-in for the game's world save folder access (net.minecraft.world.storage.ISaveHandler): plain, see README.
package net.minecraft.world.storage;

import java.io.File;

public interface ISaveHandler
{
	File func_75765_b();
}
