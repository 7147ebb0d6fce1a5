/*
 * Sends an entity id and an NBT compound of attributes to the client, where the compound is merged
 * into the living entity's IMC4Entity capability. The handling is queued on
 * ClientState.QUEUED_ACTIONS. It is skipped when there is no world, the entity is not living, or
 * the entity lacks the capability.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AttributeChangeSyncPacket extends ClientPacket
{
	private int entityId = 0;
	private NBTTagCompound tag = null;

	public AttributeChangeSyncPacket() {}

	public AttributeChangeSyncPacket(int id, NBTTagCompound tag)
	{
		this.entityId = id;
		this.tag = tag;
	}

	@Override
	public void fromBytes(ByteBuf buffer)
	{
		this.entityId = buffer.readInt();
		this.tag = ByteBufUtils.readTag(buffer);
	}

	@Override
	public void toBytes(ByteBuf buffer)
	{
		buffer.writeInt(this.entityId);
		// A null tag goes out as an empty compound, so the receiver always has a compound to read.
		ByteBufUtils.writeTag(buffer, this.tag == null ? new NBTTagCompound() : this.tag);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			if (Minecraft.func_71410_x().field_71441_e == null) return;
			Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);
			if (entity instanceof EntityLivingBase)
			{
				IMC4Entity mc4entity = entity.getCapability(Capabilities.mc4Entity, null);
				if (mc4entity != null)
				{
					// The whole received compound is handed to mergeNBTAttributes, which decides
					// what changes.
					mc4entity.mergeNBTAttributes(this.tag);
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<AttributeChangeSyncPacket> {}
}
