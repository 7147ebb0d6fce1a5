// Stand-in for the loader's lifecycle state event (net.minecraftforge.fml.common.event.FMLStateEvent): plain, see README.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

/** A lifecycle phase; carries the physical side it runs on. */
public class FMLStateEvent extends FMLEvent
{
	private final Side side;

	public FMLStateEvent(Side side)
	{
		this.side = side;
	}

	public Side getSide()
	{
		return this.side;
	}
}
