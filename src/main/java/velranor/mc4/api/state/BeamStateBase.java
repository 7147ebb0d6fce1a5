/*
 * Tick-counting base beam state: init resets time to zero, and each client or server process call
 * adds one. The client version reports completion once time reaches length, so a length of 5
 * finishes on the fifth call.
 */
package velranor.mc4.api.state;

import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BeamStateBase implements IBeamState
{
	public final EntityPlayer player;
	public final IMC4Player mc4Player;
	public final int length;
	public int time;

	public BeamStateBase(EntityPlayer player, IMC4Player mc4Player, int length)
	{
		this.player = player;
		this.mc4Player = mc4Player;
		this.length = length;
	}

	@Override
	public void init()
	{
		time = 0;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean process(boolean fireHeld, boolean missileHeld)
	{
		return ++time >= length;
	}

	@Override
	public void process()
	{
		++time;
	}

	@Override
	public void processEvent(short eventID)
	{
		// Events are forwarded through mc4Player only where player.field_70170_p.field_72995_K is
		// false.
		if (!player.field_70170_p.field_72995_K) mc4Player.sendBeamStateEvent(eventID);
	}

	@Override
	public boolean equals(Object o)
	{
		// Any two instances of the exact same runtime class compare equal, whatever their player
		// or time.
		return o == this || (o != null && o.getClass() == getClass());
	}
}
