/*
 * Sends one boolean to the client saying whether its beam is enabled. The handler queues an action
 * that passes it to setBeamEnabled on ClientState.clientPlayer, and skips it when field_71439_g or
 * that player is null.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SelfBeamEnabledPacket extends ClientPacket
{
	private boolean enabled = false;
	
	public SelfBeamEnabledPacket() {}
	
	public SelfBeamEnabledPacket(boolean enabled)
	{
		this.enabled = enabled;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// The value is one boolean each way, so fromBytes must read exactly what toBytes wrote.
		this.enabled = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeBoolean(this.enabled);
	}
	
	public static class Handler extends ClientPacket.Handler<SelfBeamEnabledPacket> {}

    @SideOnly(Side.CLIENT)
	@Override
    public void handleClientSide()
    {
    	ClientState.QUEUED_ACTIONS.add(() -> {
        	if (Minecraft.func_71410_x().field_71439_g != null)
        	{
        		if (ClientState.clientPlayer != null) ClientState.clientPlayer.setBeamEnabled(this.enabled);
        	}
    	});
    }
}
