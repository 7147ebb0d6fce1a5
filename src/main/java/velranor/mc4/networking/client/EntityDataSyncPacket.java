/*
 * Sends changed values of an IMC4Entity's ten synced variables to the client for one entity. The
 * constructor runs each variable through the IVariablePacketHelper write with its own power-of-two
 * flag, collecting the returned bits in varChangedBits and the data in varPacket. On the wire the
 * packet is the entity id, the mask as a short, then the variable buffer. The client task finds
 * the living entity by id, gets its capability, and feeds each variable back through read with the
 * same mask and flag. The writes and reads must use the same variables in the same order with the
 * same flags.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.client.ClientState;
import velranor.mc4.networking.IVariablePacketHelper;
import velranor.mc4.util.Utils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityDataSyncPacket extends ClientPacket implements IVariablePacketHelper
{
	private int entityId = 0;
	/**
	 * One bit per variable, 1 through 512, so the highest possible mask, 1023, fits in the short
	 * used on the wire.
	 */
	private int varChangedBits = 0;
	/**
	 * Holds only the encoded variable data; the id and mask are written separately in toBytes.
	 */
	private ByteBuf varPacket;

	public EntityDataSyncPacket() {}

	public EntityDataSyncPacket(int id, IMC4Entity mc4entity)
	{
		this.entityId = id;
		this.varPacket = Unpooled.buffer();
		// Each call receives the running mask and a flag and returns the new mask, so the result
		// must be stored back before the next call.
		this.varChangedBits = this.write(mc4entity.frozenType(), this.varPacket, this.varChangedBits,    1);
		this.varChangedBits = this.write(mc4entity.frozenTime(), this.varPacket, this.varChangedBits,    2);
		this.varChangedBits = this.write(mc4entity.hypermodeType(), this.varPacket, this.varChangedBits,    4);
		this.varChangedBits = this.write(mc4entity.timeInHypermode(), this.varPacket, this.varChangedBits,   8);
		this.varChangedBits = this.write(mc4entity.atmosphericTemperature(), this.varPacket, this.varChangedBits,   16);
		this.varChangedBits = this.write(mc4entity.atmosphericAlignment(), this.varPacket, this.varChangedBits,   32);
		this.varChangedBits = this.write(mc4entity.tookHeatDamage(), this.varPacket, this.varChangedBits,   64);
		this.varChangedBits = this.write(mc4entity.tookColdDamage(), this.varPacket, this.varChangedBits,  128);
		this.varChangedBits = this.write(mc4entity.tookLightDamage(), this.varPacket, this.varChangedBits,  256);
		this.varChangedBits = this.write(mc4entity.tookDarkDamage(), this.varPacket, this.varChangedBits,  512);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.entityId = buf.readInt();
		// readShort is signed, but every mask built here is at most 1023 and reads back unchanged.
		this.varChangedBits = buf.readShort();
		// Utils.readByteBuf must mirror Utils.writeByteBuf in toBytes so that the sub-buffer is
		// split off correctly.
		this.varPacket = Utils.readByteBuf(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.entityId);
		buf.writeShort(this.varChangedBits);
		Utils.writeByteBuf(buf, this.varPacket);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		// The update is queued rather than applied inside the network handler; the queued task
		// checks the world itself.
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			if (Minecraft.func_71410_x().field_71441_e != null)
			{
				Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(this.entityId);
				// Entities that are missing or not living are skipped silently.
				if (entity instanceof EntityLivingBase)
				{
					IMC4Entity mc4entity = entity.getCapability(Capabilities.mc4Entity, null);
					if (mc4entity != null)
					{
						// The flags and their order match the constructor, e.g. flag 8 always
						// belongs to timeInHypermode.
						this.read(mc4entity.frozenType(), varPacket, varChangedBits, 1);
						this.read(mc4entity.frozenTime(), varPacket, varChangedBits, 2);
						this.read(mc4entity.hypermodeType(), varPacket, varChangedBits, 4);
						this.read(mc4entity.timeInHypermode(), varPacket, varChangedBits, 8);
						this.read(mc4entity.atmosphericTemperature(), varPacket, varChangedBits, 16);
						this.read(mc4entity.atmosphericAlignment(), varPacket, varChangedBits, 32);
						this.read(mc4entity.tookHeatDamage(), varPacket, varChangedBits, 64);
						this.read(mc4entity.tookColdDamage(), varPacket, varChangedBits, 128);
						read(mc4entity.tookLightDamage(), varPacket, varChangedBits, 256);
						read(mc4entity.tookDarkDamage(), varPacket, varChangedBits, 512);
					}
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<EntityDataSyncPacket> {}
}
