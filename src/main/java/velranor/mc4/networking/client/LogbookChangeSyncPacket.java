/*
 * Sends a logbook NBT change to the client. The tag is written with ByteBufUtils. A queued task
 * then merges it into ClientState.clientPlayer's logbook through mergeNBTLogbook.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class LogbookChangeSyncPacket extends ClientPacket
{
	private NBTTagCompound tag = null;

	public LogbookChangeSyncPacket() {}

	public LogbookChangeSyncPacket(NBTTagCompound tag)
	{
		this.tag = tag;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.tag = ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		// A null tag is sent as an empty compound, so the receiver always reads a compound.
		ByteBufUtils.writeTag(buf, this.tag == null ? new NBTTagCompound() : this.tag);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			// Both the local player and ClientState.clientPlayer must exist before anything is
			// merged; otherwise the change is dropped.
			if (Minecraft.func_71410_x().field_71439_g != null && ClientState.clientPlayer != null)
			{
				ClientState.clientPlayer.mergeNBTLogbook(this.tag);
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<LogbookChangeSyncPacket> {}
}
