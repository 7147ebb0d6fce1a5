/*
 * Asks the server to switch the player's beam type by resource name. The name travels as a single
 * UTF-8 string. The server handler queues a task that looks the name up with BeamType.getType. It
 * sets the type only when the type exists and reports itself active for this player. Unknown names
 * and inactive types are logged as warnings and leave the current beam unchanged.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.type.BeamType;
import velranor.mc4.common.CommonState;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class BeamTypePacket extends ServerPacket
{
	/**
	 * The constructor maps null to an empty string so that toBytes always has a string to write.
	 */
	private String beam = "";

	public BeamTypePacket() {}

	public BeamTypePacket(String beam)
	{
		this.beam = beam == null ? "" : beam;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.beam = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, this.beam);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		CommonState.QUEUED_ACTIONS.add(()->{
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null) {
				// An empty name gets no special handling here; it goes through the same lookup as
				// any other name.
				BeamType beamType = BeamType.getType(new ResourceLocation(beam));
				if (beamType != null) {
					if (beamType.isActive(mc4Player)) mc4Player.setBeamType(beamType);
					else Main.logger().warn(player.func_70005_c_() + " tried to activate unacquired or disabled beam " + beam);
				} else Main.logger().warn(player.func_70005_c_() + " tried to activate invalid beam " + beam);
			}
		});
	}

	public static class Handler extends ServerPacket.Handler<BeamTypePacket> {}
}
