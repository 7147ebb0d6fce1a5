/*
 * Sends the client's beam state to the server, or clears it. On the wire, the state's ID comes
 * first as a UTF-8 string, which is empty when there is no state. When the ID is not empty, the
 * bytes produced by writeToBuffer follow it. The server handler queues a task that builds a fresh
 * state from the ID with BeamStates.construct, fills it from a copy of the payload, and installs
 * it on the player. An empty ID installs null.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStates;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.common.CommonState;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BeamStatePacket extends ServerPacket
{
	private ResourceLocation beamStateID = null;
	private ByteBuf beamStatePacket;

	public BeamStatePacket() {}

	@SideOnly(Side.CLIENT)
	public BeamStatePacket(IBeamState beamState)
	{
		// The buffer starts empty and stays empty when beamState is null, so toBytes sends only
		// the empty ID in that case.
		beamStatePacket = Unpooled.buffer(0);
		if (beamState == null) beamStateID = null;
		else
		{
			beamStateID = BeamStates.getID(beamState);
			beamState.writeToBuffer(beamStatePacket);
		}
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		String id = ByteBufUtils.readUTF8String(buf);
		if (id.length() > 0) {
			beamStateID = new ResourceLocation(id);
			// The payload has no length prefix, so every byte left after the ID is taken as the
			// state data. With an empty ID, both fields stay null.
			beamStatePacket = buf.copy();
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		if (beamStateID != null) {
			ByteBufUtils.writeUTF8String(buf, beamStateID.toString());
			// Writing a copy leaves the reader index of beamStatePacket untouched, so the packet
			// can be encoded more than once.
			buf.writeBytes(beamStatePacket.copy());
		} else {
			ByteBufUtils.writeUTF8String(buf, "");
		}
	}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		CommonState.QUEUED_ACTIONS.add(() -> {
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null) {
			    IBeamState beamState;
				if (beamStateID != null) {
				    beamState = BeamStates.construct(beamStateID, player, mc4Player);
					if (beamState != null) {
					    // Reading from a copy keeps the stored payload intact. If construct
					    // returns null, null is installed and replaces whatever state the player
					    // had.
					    beamState.readFromBuffer(beamStatePacket.copy());
					}
				} else beamState = null;
				mc4Player.setBeamState(beamState);
			}
		});
	}

	public static class Handler extends ServerPacket.Handler<BeamStatePacket> {}
}
