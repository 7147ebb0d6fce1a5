/*
 * Sends a player's LockOn to the client as the entity id followed by the raw LockOn bytes, with no
 * length prefix. fromBytes treats everything after the int as lock-on data. The client handler
 * queues a task that decodes that data against the player's world and stores it with setLockon.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PlayerLockPacket extends ClientPacket
{
	private int entityId = 0;
	private ByteBuf packet;

	public PlayerLockPacket() {}

	public PlayerLockPacket(int id, LockOn lockOn)
	{
		this.entityId = id;
		// packet is created inline with capacity 1, and LockOn.writeToBuffer fills it, growing the
		// buffer as needed.
		LockOn.writeToBuffer(lockOn, packet = Unpooled.buffer(1));
	}

	@Override
	public void fromBytes(ByteBuf bytes)
	{
		this.entityId = bytes.readInt();
		// copy() takes every remaining readable byte, so the lock-on data must always be the last
		// thing in the message.
		this.packet = bytes.copy();
	}

	@Override
	public void toBytes(ByteBuf bytes)
	{
		bytes.writeInt(this.entityId);
		// Writing a copy leaves packet's reader index where it was, so this data can be written
		// again later.
		bytes.writeBytes(this.packet.copy());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			if (Minecraft.func_71410_x().field_71441_e == null) return;
			Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(this.entityId);
			if (entity instanceof EntityPlayer)
			{
				IMC4Player mc4player = ((EntityPlayer) entity).getCapability(Capabilities.mc4Player, null);
				// Decodes from a fresh copy each time, so packet stays fully readable; a null
				// world or an id that matches no player makes the task a no-op.
				if (mc4player != null) mc4player.setLockon(LockOn.readFromBuffer(this.packet.copy(), entity.field_70170_p));
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<PlayerLockPacket> {}
}
