/*
 * Sends a visor type id to the client, where a queued action resolves it with VisorType.getType
 * and applies it to ClientState.clientPlayer. An unknown id disconnects the client with a logged
 * warning. A real change plays a switch sound before setVisorType; resending the current visor
 * does nothing.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.client.ClientState;
import velranor.mc4.client.audio.StaticSound;
import velranor.mc4.init.MC4Sounds;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SelfVisorTypePacket extends ClientPacket
{
	/**
	 * Starts empty for the no-argument constructor and is replaced by fromBytes.
	 */
	private String visor = "";

	public SelfVisorTypePacket() {}

	public SelfVisorTypePacket(String visor)
	{
		this.visor = visor;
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
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() -> {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			if (player != null)
			{
				IMC4Player mc4Player = ClientState.clientPlayer;
				if (mc4Player != null)
				{
					// Unlike suits, there is no empty or "null" case here: every id must resolve
					// to a visor type, or the client disconnects.
					VisorType visor = VisorType.getType(new ResourceLocation(this.visor));
					if (visor == null)
					{
						String text = player.func_70005_c_() + " activated missing/invalid visor " + this.visor;
						// disconnect with the error message
						Minecraft.func_71410_x().func_147114_u().func_147231_a(new TextComponentString(text));
						Main.logger().warn(text);
						// The return keeps the current visor type when the id is unknown.
						return;
					}
					// Comparing with the current type means the sound and setter run only on an
					// actual switch.
					if (visor != mc4Player.getVisorType())
					{
						// The sound plays before the type changes. VisorType.combat gets
						// SWITCH_VISOR_2, and every other type gets SWITCH_VISOR.
						Minecraft.func_71410_x().func_147118_V().func_147682_a(new StaticSound(visor == VisorType.combat ? MC4Sounds.SWITCH_VISOR_2.sound : MC4Sounds.SWITCH_VISOR.sound, SoundCategory.PLAYERS));
						mc4Player.setVisorType(visor);
					}
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<SelfVisorTypePacket>
	{
	}
}
