/*
 * Sends an NBT compound of attribute values to the client. A queued action merges it into
 * ClientState.clientPlayer through mergeNBTAttributes when field_71439_g and that player are both
 * present.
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

public class SelfAttributeChangePacket extends ClientPacket
{
	private NBTTagCompound tag = null;
	
	public SelfAttributeChangePacket() {}
	
	public SelfAttributeChangePacket(NBTTagCompound tag)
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
		// A null tag is written as an empty compound, so a packet built with the no-argument
		// constructor still serialises, and the client receives an empty compound rather than
		// nothing.
		ByteBufUtils.writeTag(buf, (this.tag == null) ? new NBTTagCompound() : this.tag);
	}
	
	public static class Handler extends ClientPacket.Handler<SelfAttributeChangePacket> {}

    @SideOnly(Side.CLIENT)
	@Override
    public void handleClientSide()
    {
    	ClientState.QUEUED_ACTIONS.add(() -> {
        	if (Minecraft.func_71410_x().field_71439_g != null)
        	{
        		if (ClientState.clientPlayer != null) ClientState.clientPlayer.mergeNBTAttributes(this.tag);
        	}
    	});
    }
}
