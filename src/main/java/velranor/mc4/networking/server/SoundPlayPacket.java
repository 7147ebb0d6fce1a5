/*
 * Carries a sound request from a client to the server, which then plays it at the sending player.
 * The client-side constructor plays the sound locally right away and keeps its arguments for
 * sending. On the server, the no-argument constructor and fromBytes rebuild the packet, and
 * handleServerSide checks the values before queuing the playback.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.common.CommonState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SoundPlayPacket extends ServerPacket
{
	private SoundEvent sound;
	private float volume, pitch;
	
	public SoundPlayPacket()
	{
	}
	
	/**
	 * Client-only: it reads the player from the client instance, so it cannot run on a dedicated
	 * server. The local copy of the sound uses the PLAYERS category, with the player's three
	 * position fields cast to float.
	 */
	@SideOnly(Side.CLIENT)
	public SoundPlayPacket(SoundEvent sound, float volume, float pitch)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		this.sound = sound;
		this.volume = volume;
		this.pitch = pitch;
		Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(sound, SoundCategory.PLAYERS, volume, pitch, (float) player.field_70165_t, (float) player.field_70163_u, (float) player.field_70161_v));
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
        // Reads in the same order toBytes writes: the registry-name string, then volume, then
        // pitch.
        sound = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(ByteBufUtils.readUTF8String(buf)));
        volume = buf.readFloat();
        pitch = buf.readFloat();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, sound.getRegistryName().toString());
		buf.writeFloat(volume);
		buf.writeFloat(pitch);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player)
	{
		// Drops the packet if the name lookup gave no sound or if volume or pitch is NaN or
		// infinite; for example, a pitch of Float.NaN is never queued.
		if (sound == null || !Float.isFinite(volume) || !Float.isFinite(pitch)) return;
		CommonState.QUEUED_ACTIONS.add(() -> player.func_184185_a(sound, volume, pitch));
	}
	
	/**
	 * Empty subclass that binds the generic ServerPacket.Handler to this packet type.
	 */
	public static class Handler extends ServerPacket.Handler<SoundPlayPacket> {}
}
