/*
 * Sends one boolean to the client, where a queued action sets it as the morphed flag of
 * ClientState.clientPlayer. The action does nothing if field_71439_g or clientPlayer is null when
 * it runs.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SelfMorphedPacket extends ClientPacket
{
	/**
	 * Defaults to false until fromBytes overwrites it from the wire.
	 */
	private boolean morphed = false;

	public SelfMorphedPacket() {}

	public SelfMorphedPacket(boolean morphed)
	{
		this.morphed = morphed;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		morphed = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeBoolean(morphed);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() -> {
			if (Minecraft.func_71410_x().field_71439_g != null && ClientState.clientPlayer != null)
			{
				ClientState.clientPlayer.setMorphed(morphed);
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<SelfMorphedPacket>
	{
	}
}
