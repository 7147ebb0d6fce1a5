/*
 * Sends an entity id and a beam type name to the client, which looks the name up with
 * BeamType.getType and sets the result on the player's IMC4Player capability. The encoding is an
 * int and then a UTF-8 string, read back in the same order. The work is queued on
 * ClientState.QUEUED_ACTIONS. It is skipped when there is no world, the entity is not a player, or
 * the player lacks the capability.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.type.BeamType;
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

public class BeamTypeSyncPacket extends ClientPacket
{
	private int entityId = 0;
	private String beam = "";

	public BeamTypeSyncPacket() {}

	public BeamTypeSyncPacket(int id, String beam)
	{
		this.entityId = id;
		this.beam = beam;
	}

	@Override
	public void fromBytes(ByteBuf buffer)
	{
		this.entityId = buffer.readInt();
		this.beam = ByteBufUtils.readUTF8String(buffer);
	}

	@Override
	public void toBytes(ByteBuf buffer)
	{
		buffer.writeInt(this.entityId);
		ByteBufUtils.writeUTF8String(buffer, this.beam);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			if (Minecraft.func_71410_x().field_71441_e == null) return;
			Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);
			if (entity instanceof EntityPlayer)
			{
				IMC4Player mc4player = entity.getCapability(Capabilities.mc4Player, null);
				if (mc4player != null)
				{
					// Unlike the aeion ability packet, this one has no clearing case: every name,
					// even an empty one, is looked up as a ResourceLocation.
					BeamType beam = BeamType.getType(new ResourceLocation(this.beam));
					// An unknown name is shown in chat and logged as a warning, and the current
					// beam type is kept.
					if (beam == null)
					{
						String text = ((EntityPlayer) entity).func_70005_c_() + " activated missing/invalid beam " + this.beam;
						Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(new TextComponentString(text));
						Main.logger().warn(text);
					}
					else mc4player.setBeamType(beam);
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<BeamTypeSyncPacket> {}
}
