/*
 * Sends one boolean to the client saying whether its grapple is attached. A queued action passes
 * it to setGrappleAttached on ClientState.clientPlayer once field_71439_g and that player are both
 * non-null.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SelfGrappledPacket extends ClientPacket
{
	private boolean attached = false;
	
	public SelfGrappledPacket() {}
	
	public SelfGrappledPacket(boolean attached)
	{
		this.attached = attached;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.attached = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeBoolean(this.attached);
	}
	
	public static class Handler extends ClientPacket.Handler<SelfGrappledPacket> {}

    @SideOnly(Side.CLIENT)
	@Override
    public void handleClientSide()
    {
    	ClientState.QUEUED_ACTIONS.add(() -> {
        	// Both checks sit in one condition, so if either is null when the action runs, the
        	// flag is not applied.
        	if (Minecraft.func_71410_x().field_71439_g != null && ClientState.clientPlayer != null)
        	    ClientState.clientPlayer.setGrappleAttached(this.attached);
    	});
    }
}
