/*
 * Tells the client to turn off the visor of ClientState.clientPlayer through deactivateVisor. The
 * packet carries no data. The work runs in a queued action that skips silently when field_71439_g
 * or clientPlayer is null.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SelfVisorDeactivatePacket extends ClientPacket
{
	public SelfVisorDeactivatePacket() {}

	/**
	 * The message itself is the signal, so nothing is read or written.
	 */
	@Override
	public void fromBytes(ByteBuf buf)
	{
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		// Deferred to QUEUED_ACTIONS like the other client packets, so the null checks see the
		// state at run time, not at arrival.
		ClientState.QUEUED_ACTIONS.add(() -> {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			if (player != null)
			{
				IMC4Player mc4Player = ClientState.clientPlayer;
				if (mc4Player != null)
				{
					mc4Player.deactivateVisor();
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<SelfVisorDeactivatePacket>
	{
	}
}
