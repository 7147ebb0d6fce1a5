/*
 * Asks the server to switch the sending player's visor, sent as a single visor-name string. The
 * work is queued into CommonState.QUEUED_ACTIONS. When it runs, the name is resolved with
 * VisorType.getType and set on the player's mc4Player capability, but only if that visor is active
 * for the player.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.common.CommonState;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class VisorTypePacket extends ServerPacket
{
	private String visor = "";
	
	public VisorTypePacket()
	{
	}
	
	public VisorTypePacket(String visor)
	{
		// Null becomes the empty string so toBytes always has text to write.
		this.visor = visor == null ? "" : visor;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
        visor = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, visor);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player)
	{
		CommonState.QUEUED_ACTIONS.add(() -> {
			IMC4Player mc4player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4player != null)
			{
				// A name with no matching type logs an invalid-visor warning; a known but inactive
				// visor logs a different warning. In both cases the current visor type stays.
				VisorType visor = VisorType.getType(new ResourceLocation(this.visor));
				if (visor != null)
				{
					if (visor.isActive(mc4player)) mc4player.setVisorType(visor);
					else Main.logger().warn(player.func_70005_c_() + " tried to activate unacquired or disabled visor " + this.visor);
				}
				else
				{
					Main.logger().warn(player.func_70005_c_() + " tried to activate invalid visor " + this.visor);
				}
			}
		});
	}
	
	/**
	 * Binds the generic ServerPacket.Handler to this packet type.
	 */
	public static class Handler extends ServerPacket.Handler<VisorTypePacket> {}
}
