/*
 * Tells the client to turn off the visor of the player whose entity id it carries. A queued action
 * looks the id up in field_71441_e and calls deactivateVisor on that entity's mc4Player
 * capability. Only players that have the capability are affected.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class VisorDeactivatePacket extends ClientPacket
{
	/**
	 * The only payload, written as a single int.
	 */
	private int entityId = 0;

	public VisorDeactivatePacket() {}

	public VisorDeactivatePacket(int id)
	{
		this.entityId = id;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Reads back the int that toBytes wrote.
		entityId = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(entityId);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() -> {
			// Without a client world nothing is done; an id that is missing, not a player or
			// without the capability is ignored.
			if (Minecraft.func_71410_x().field_71441_e == null) return;
			Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);
			if (entity instanceof EntityPlayer)
			{
				IMC4Player mc4player = entity.getCapability(Capabilities.mc4Player, null);
				if (mc4player != null)
				{
					// Unlike SelfVisorDeactivatePacket, this targets the entity found by id rather
					// than ClientState.clientPlayer.
					mc4player.deactivateVisor();
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<VisorDeactivatePacket>
	{
	}
}
