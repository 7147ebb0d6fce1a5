// Stand-in for the game's player move packet (net.minecraft.network.play.client.CPacketPlayer): plain, see README.
package net.minecraft.network.play.client;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;

/** The client's own player's position (when it moves on its own), rotation and ground state; a getter gives the default for what the packet doesn't carry. */
public class CPacketPlayer implements Packet<NetHandlerPlayServer>
{
	protected double x, y, z;
	protected float yaw, pitch;
	protected boolean onGround, moving;

	@Override
	public void func_148833_a(NetHandlerPlayServer handler)
	{
		handler.func_147347_a(this);
	}

	public double func_186997_a(double orElse)
	{
		return this.moving ? this.x : orElse;
	}

	public double func_186996_b(double orElse)
	{
		return this.moving ? this.y : orElse;
	}

	public double func_187000_c(double orElse)
	{
		return this.moving ? this.z : orElse;
	}

	public float func_186999_a(float orElse)
	{
		// The default is ignored here; the game gives it when the packet carries no rotation.
		return this.yaw;
	}

	public float func_186998_b(float orElse)
	{
		return this.pitch;
	}

	public boolean func_149465_i()
	{
		return this.onGround;
	}

	public static class PositionRotation extends CPacketPlayer
	{
		public PositionRotation(double x, double y, double z, float yaw, float pitch, boolean onGround)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.yaw = yaw;
			this.pitch = pitch;
			this.onGround = onGround;
			this.moving = true;
		}
	}

	/** A riding player's: its vehicle places it. */
	public static class Rotation extends CPacketPlayer
	{
		public Rotation(float yaw, float pitch, boolean onGround)
		{
			this.yaw = yaw;
			this.pitch = pitch;
			this.onGround = onGround;
		}
	}
}
