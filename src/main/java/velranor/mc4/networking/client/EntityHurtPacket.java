/*
 * Marks a living entity on the client as freshly hurt. The packet carries only an entity id. The
 * handler queues a task that looks up the entity through field_71441_e and sets its field_70737_aN
 * to 10.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityHurtPacket extends ClientPacket
{
	private int entityId = 0;

	public EntityHurtPacket() {}

	public EntityHurtPacket(int id)
	{
		this.entityId = id;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.entityId = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.entityId);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			if (Minecraft.func_71410_x().field_71441_e != null)
			{
				// The lookup runs only after field_71441_e is checked for null.
				Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(this.entityId);
				if (entity instanceof EntityLivingBase)
				{
					EntityLivingBase entityLiving = (EntityLivingBase)entity;
					// Set to the fixed value 10; the packet carries no amount.
					entityLiving.field_70737_aN = 10;
					if (entityLiving.field_70737_aN <= 0) entityLiving.field_70738_aO = Integer.MAX_VALUE;
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<EntityHurtPacket> {}
}
