/*
 * Syncs the visor type of any player, found by entity id, to the client. A queued action resolves
 * the id string with VisorType.getType and sets it on that player's mc4Player capability. An
 * unknown id disconnects the client with a logged warning.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class VisorTypeSyncPacket extends ClientPacket
{
	private int entityId = 0;
	/**
	 * Sent after the entity id; the client parses it as a ResourceLocation.
	 */
	private String visor = "";

	public VisorTypeSyncPacket() {}

	public VisorTypeSyncPacket(int id, String visor)
	{
		this.entityId = id;
		this.visor = visor;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		entityId = buf.readInt();
		// Read in the same order toBytes writes: int id, then string.
		visor = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(entityId);
		ByteBufUtils.writeUTF8String(buf, visor);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() -> {
			// Without a client world nothing is done; an id that is missing or not a player is
			// ignored.
			if (Minecraft.func_71410_x().field_71441_e == null) return;
			Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);
			if (entity instanceof EntityPlayer)
			{
				IMC4Player mc4player = entity.getCapability(Capabilities.mc4Player, null);
				if (mc4player != null)
				{
					// There is no empty or "null" case; any text that names no visor type
					// disconnects the client.
					VisorType visor = VisorType.getType(new ResourceLocation(this.visor));
					if (visor == null)
					{
						String text = ((EntityPlayer)entity).func_70005_c_() + " activated missing/invalid visor " + this.visor;
						// disconnect with the error message
						Minecraft.func_71410_x().func_147114_u().func_147231_a(new TextComponentString(text));
						Main.logger().warn(text);
						// Returning keeps the player's current visor type when the id is unknown.
						return;
					}
					// Set without comparing to the current type and without a sound, unlike
					// SelfVisorTypePacket.
					mc4player.setVisorType(visor);
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<VisorTypeSyncPacket>
	{
	}
}
