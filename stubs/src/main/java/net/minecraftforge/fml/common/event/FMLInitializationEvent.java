// Stand-in for the loader's init event (net.minecraftforge.fml.common.event.FMLInitializationEvent): plain, see README.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public class FMLInitializationEvent extends FMLStateEvent
{
	public FMLInitializationEvent(Side side)
	{
		super(side);
	}
}
