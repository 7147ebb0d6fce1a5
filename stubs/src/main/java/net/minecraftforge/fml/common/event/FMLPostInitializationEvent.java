// Stand-in for the loader's post-init event (net.minecraftforge.fml.common.event.FMLPostInitializationEvent): plain, see README.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public class FMLPostInitializationEvent extends FMLStateEvent
{
	public FMLPostInitializationEvent(Side side)
	{
		super(side);
	}
}
