/*
 * Carries the player's scan lock-on state to the client as raw encoded bytes, and the client sends
 * it back to the server inside a ScanLockPacket for ClientState.clientPlayer.
 * ScanLockOn.writeToBuffer fills the bytes at construction. ScanLockOn.readFromBuffer decodes them
 * only inside a queued action, using field_70170_p of field_71439_g.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.scan.ScanLockOn;
import velranor.mc4.client.ClientState;
import velranor.mc4.networking.server.ScanLockPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SelfScanLockPacket extends ClientPacket
{
	/**
	 * Left undecoded until the queued action runs, because decoding takes the client player's
	 * field_70170_p.
	 */
	private ByteBuf packet;

	public SelfScanLockPacket() {}
	
	public SelfScanLockPacket(IMC4Player player)
	{
		ScanLockOn.writeToBuffer(player.getScanLockon(), packet = Unpooled.buffer(1));
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// copy() gives this packet its own buffer, independent of the incoming one.
		packet = buf.copy();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		// Writing and reading from copies keeps the reader index of packet at zero for any later
		// use.
		buf.writeBytes(packet.copy());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() -> {
			if (Minecraft.func_71410_x().field_71439_g != null && ClientState.clientPlayer != null) Main.network().sendToServer(new ScanLockPacket(ClientState.clientPlayer, ScanLockOn.readFromBuffer(packet.copy(), Minecraft.func_71410_x().field_71439_g.field_70170_p)));
		});
	}

	public static class Handler extends ClientPacket.Handler<SelfScanLockPacket>
	{
	}
}
