// Stand-in for the game's player position packet (net.minecraft.network.play.server.SPacketPlayerPosLook): plain, see README.
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

/** Where the server placed the client's own player. */
public class SPacketPlayerPosLook implements Packet<NetHandlerPlayClient>
{
	private final double x, y, z;
	private final float yaw, pitch;

	/**
	 * Unlike the game's, no relative flags or teleport id.
	 */
	public SPacketPlayerPosLook(double x, double y, double z, float yaw, float pitch)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	@Override
	public void func_148833_a(NetHandlerPlayClient handler)
	{
		handler.func_184330_a(this);
	}

	public double func_148932_c()
	{
		return this.x;
	}

	public double func_148928_d()
	{
		return this.y;
	}

	public double func_148933_e()
	{
		return this.z;
	}

	public float func_148931_f()
	{
		return this.yaw;
	}

	public float func_148930_g()
	{
		return this.pitch;
	}
}
