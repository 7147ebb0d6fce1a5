/*
 * Tells the client which beam type its own player has selected, as a resource-location string. A
 * queued action resolves the string through BeamType.getType. When it names a different beam from
 * the one held, the action plays the switch sound and stores the new type on
 * ClientState.clientPlayer.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.type.BeamType;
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

public class SelfBeamTypePacket extends ClientPacket
{
	private String beam = "";
	
	public SelfBeamTypePacket() {}
	
	public SelfBeamTypePacket(String beam)
	{
		this.beam = beam;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.beam = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, this.beam);
	}
	
	public static class Handler extends ClientPacket.Handler<SelfBeamTypePacket> {}

    @SideOnly(Side.CLIENT)
	@Override
    public void handleClientSide()
    {
    	ClientState.QUEUED_ACTIONS.add(() -> {
        	EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        	if (player != null)
        	{
        		IMC4Player mc4Player = ClientState.clientPlayer;
            	if (mc4Player != null)
            	{
            		BeamType beam = BeamType.getType(new ResourceLocation(this.beam));
					// A name that cannot be resolved is reported through func_147231_a on
					// func_147114_u and logged as a warning, and the player keeps the beam already
					// held.
					if (beam == null)
					{
						String text = player.func_70005_c_() + " activated missing/invalid beam " + this.beam;
						Minecraft.func_71410_x().func_147114_u().func_147231_a(new TextComponentString(text));
						Main.logger().warn(text);
						return;
					}
					// The comparison is by reference, so resending the current beam changes
					// nothing and plays no sound. The StaticSound in the PLAYERS category is
					// started before setBeamType is called.
					if (beam != mc4Player.getBeamType())
					{
						Minecraft.func_71410_x().func_147118_V().func_147682_a(new StaticSound(MC4Sounds.SWITCH_BEAM.sound, SoundCategory.PLAYERS));
						mc4Player.setBeamType(beam);
					}
            	}
        	}
    	});
    }
}
