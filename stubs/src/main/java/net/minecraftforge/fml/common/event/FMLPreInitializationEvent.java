// Stand-in for the loader's pre-init event (net.minecraftforge.fml.common.event.FMLPreInitializationEvent): plain, see README.
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.relauncher.Side;

/** The first phase: carries the side and the config folder. */
public class FMLPreInitializationEvent extends FMLStateEvent
{
	public FMLPreInitializationEvent(Side side, File configDir)
	{
		// configDir is dropped; the loader's event exposes it.
		super(side);
	}
}
