// Stand-in for the game's player action packet (net.minecraft.network.play.client.CPacketEntityAction): plain, see README.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;

/** The client's own player starts or stops sneaking (the actions the stand-in's client sends). */
public class CPacketEntityAction implements Packet<NetHandlerPlayServer>
{
	private final Action action;

	public CPacketEntityAction(Entity entity, Action action)
	{
		// Entity ignored here; the game stores its id.
		this.action = action;
	}

	@Override
	public void func_148833_a(NetHandlerPlayServer handler)
	{
		handler.func_147357_a(this);
	}

	public Action func_180764_b()
	{
		return this.action;
	}

	public static enum Action
	{
		START_SNEAKING, STOP_SNEAKING;
	}
}
