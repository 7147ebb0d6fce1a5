/*
 * Tells the client whether a given player's grapple is attached. The packet carries the player's
 * entity id and a flag. The handler queues a task that looks the entity up in the client world,
 * and if it is a player with the IMC4Player capability, it stores the flag with
 * setGrappleAttached.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class GrappledSyncPacket extends ClientPacket
{
	private int entityId = 0;
	/**
	 * The value to apply; the client stores it on the player's capability rather than toggling the
	 * current state.
	 */
	private boolean attached = false;

	public GrappledSyncPacket() {}

	public GrappledSyncPacket(int id, boolean attached)
	{
		this.entityId = id;
		this.attached = attached;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		entityId = buf.readInt();
		this.attached = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(entityId);
		buf.writeBoolean(this.attached);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			// Like the other packets, this checks the world for null before the lookup.
			if (Minecraft.func_71410_x().field_71441_e == null) return;
			Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);
			// Ids that resolve to non-player entities, or to nothing at all, are ignored.
			if (entity instanceof EntityPlayer)
			{
				IMC4Player mc4Player = entity.getCapability(Capabilities.mc4Player, null);
				// Without the capability the update is dropped.
				if (mc4Player != null) mc4Player.setGrappleAttached(this.attached);
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<GrappledSyncPacket> {}
}
