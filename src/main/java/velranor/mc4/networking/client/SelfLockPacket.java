/*
 * Carries the player's lock-on state to the client as raw encoded bytes, and the client sends it
 * back to the server inside a LockPacket for ClientState.clientPlayer. LockOn.writeToBuffer fills
 * the bytes at construction. LockOn.readFromBuffer decodes them only inside an action queued on
 * ClientState.QUEUED_ACTIONS, against field_70170_p of field_71439_g at that time.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.client.ClientState;
import velranor.mc4.networking.server.LockPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SelfLockPacket extends ClientPacket
{
	/**
	 * Kept undecoded, because decoding needs the field_70170_p of the client player, which the
	 * queued action reads.
	 */
	private ByteBuf packet;

	public SelfLockPacket() {}

	public SelfLockPacket(IMC4Player player)
	{
		// Unpooled.buffer(1) is only an initial capacity; Netty grows the buffer as writeToBuffer
		// writes.
		LockOn.writeToBuffer(player.getLockon(), packet = Unpooled.buffer(1));
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// copy() takes the readable bytes into a new buffer, so they outlive the incoming buf.
		packet = buf.copy();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		// Copying leaves the reader index of packet untouched, so toBytes and the queued read can
		// each run on the same bytes.
		buf.writeBytes(packet.copy());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() -> {
			if (Minecraft.func_71410_x().field_71439_g != null && ClientState.clientPlayer != null) Main.network().sendToServer(new LockPacket(ClientState.clientPlayer, LockOn.readFromBuffer(packet.copy(), Minecraft.func_71410_x().field_71439_g.field_70170_p)));
		});
	}

	public static class Handler extends ClientPacket.Handler<SelfLockPacket>
	{
	}
}
