/*
 * Copies the field_70173_aa counter of an entity onto the client entity with the same id. The
 * server side reads func_145782_y and field_70173_aa at construction. The client writes the
 * counter in a queued action, and skips it when field_71441_e is null or no entity has that id.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TicksAlivePacket extends ClientPacket
{
	/**
	 * Both are sent as ints, id first.
	 */
	private int entityId = 0, ticksAlive = 0;

	public TicksAlivePacket() {}

	public TicksAlivePacket(Entity entity)
	{
		// The values are captured when the packet is built, not when it is sent.
		this.entityId = entity.func_145782_y();
		this.ticksAlive = entity.field_70173_aa;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		entityId = buf.readInt();
		ticksAlive = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(entityId);
		buf.writeInt(ticksAlive);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() -> {
			if (Minecraft.func_71410_x().field_71441_e != null)
			{
				Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);
				// The counter is overwritten, not added to, so the client matches the server value
				// at build time.
				if (entity != null) entity.field_70173_aa = ticksAlive;
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<TicksAlivePacket>
	{
	}
}
