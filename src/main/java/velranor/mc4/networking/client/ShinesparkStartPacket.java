/*
 * Three floats are written and read in x, y, z order. On receipt the start isn't run at once but
 * queued in ClientState.QUEUED_ACTIONS. The queued action checks for a client player only when it
 * runs, and does nothing if there is none.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Starts a shinespark on the receiving player's own client in the given direction; a zero
 * direction ends it.
 */
public class ShinesparkStartPacket extends ClientPacket
{
	private float x = 0, y = 0, z = 0;

	/**
	 * Builds the empty packet that fromBytes then fills; until then the direction is zero.
	 */
	public ShinesparkStartPacket() {}

	public ShinesparkStartPacket(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.x = buf.readFloat();
		this.y = buf.readFloat();
		this.z = buf.readFloat();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeFloat(this.x);
		buf.writeFloat(this.y);
		buf.writeFloat(this.z);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() -> {
			if (ClientState.clientPlayer != null) ClientState.clientPlayer.setShinesparking(this.x, this.y, this.z);
		});
	}

	public static class Handler extends ClientPacket.Handler<ShinesparkStartPacket> {}
}
