/*
 * Sends an entity's complete synced state to the client at once. The constructor takes the NBT
 * attributes and writes all ten synced variables in a fixed order into varPacket, with no change
 * mask. The wire format is the entity id, the attribute tag, then the variable buffer. On the
 * client a queued task finds the living entity, applies the attributes, reads the ten variables
 * back in the same order, and finally calls setSynced. Any variable added on one side must be
 * added at the same position on the other.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.client.ClientState;
import velranor.mc4.util.Utils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityInitialSyncPacket extends ClientPacket
{
	private int entityId = 0;
	/**
	 * May be null until the constructor or fromBytes sets it; writeTag receives it as is.
	 */
	private NBTTagCompound attributes = null;
	private ByteBuf varPacket;

	public EntityInitialSyncPacket() {}

	public EntityInitialSyncPacket(int id, IMC4Entity entity)
	{
		this.entityId = id;
		this.attributes = entity.getNBTAttributes();
		// 16 is only the initial capacity; the buffer grows as the ten writes need.
		this.varPacket = Unpooled.buffer(16);
		// Written unconditionally, unlike the masked delta packet, so the reader can read every
		// variable in sequence.
		entity.frozenType().write(varPacket);
		entity.frozenTime().write(varPacket);
		entity.hypermodeType().write(varPacket);
		entity.timeInHypermode().write(varPacket);
		entity.atmosphericTemperature().write(varPacket);
		entity.atmosphericAlignment().write(varPacket);
		entity.tookHeatDamage().write(varPacket);
		entity.tookColdDamage().write(varPacket);
		entity.tookLightDamage().write(varPacket);
		entity.tookDarkDamage().write(varPacket);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.entityId = buf.readInt();
		this.attributes = ByteBufUtils.readTag(buf);
		this.varPacket = Utils.readByteBuf(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.entityId);
		ByteBufUtils.writeTag(buf, this.attributes);
		Utils.writeByteBuf(buf, this.varPacket);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			if (Minecraft.func_71410_x().field_71441_e != null)
			{
				Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(this.entityId);
				if (entity instanceof EntityLivingBase)
				{
					IMC4Entity mc4entity = entity.getCapability(Capabilities.mc4Entity, null);
					if (mc4entity != null)
					{
						// Attributes are applied before the variables, and setSynced is called
						// only once all ten reads are done.
						mc4entity.setNBTAttributes(this.attributes);
						// The read order must match the write order in the constructor exactly,
						// since each read consumes the next part of the shared buffer.
						mc4entity.frozenType().read(this.varPacket, true);
						mc4entity.frozenTime().read(this.varPacket, true);
						mc4entity.hypermodeType().read(this.varPacket, true);
						mc4entity.timeInHypermode().read(this.varPacket, true);
						mc4entity.atmosphericTemperature().read(this.varPacket, true);
						mc4entity.atmosphericAlignment().read(this.varPacket, true);
						mc4entity.tookHeatDamage().read(this.varPacket, true);
						mc4entity.tookColdDamage().read(this.varPacket, true);
						mc4entity.tookLightDamage().read(this.varPacket, true);
						mc4entity.tookDarkDamage().read(this.varPacket, true);
						mc4entity.setSynced();
					}
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<EntityInitialSyncPacket> {}
}
