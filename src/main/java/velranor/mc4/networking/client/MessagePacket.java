/*
 * Shows a translatable message to the client. The packet holds a message key followed by any
 * number of string arguments. A queued task formats them with Translator.format and passes the
 * result to field_71456_v.func_110326_a with false.
 */
package velranor.mc4.networking.client;

import velranor.api.core.client.Translator;
import velranor.api.core.networking.ClientPacket;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MessagePacket extends ClientPacket
{
	private String message;

	/**
	 * Starts empty and is only appended to, both by the constructor and by fromBytes.
	 */
	private List<String> args = new ArrayList<>();

	public MessagePacket() {}

	public MessagePacket(String message, String... args)
	{
		this.message = message;
		for (String arg : args) this.args.add(arg);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.message = ByteBufUtils.readUTF8String(buf);
		while (buf.isReadable()) this.args.add(ByteBufUtils.readUTF8String(buf));
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, this.message);
		for (String arg : this.args) ByteBufUtils.writeUTF8String(buf, arg);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		// The arguments are passed as an Object array to fill the placeholders in the formatted
		// message.
		ClientState.QUEUED_ACTIONS.add(() -> Minecraft.func_71410_x().field_71456_v.func_110326_a(Translator.format(message, this.args.toArray()), false));
	}

	public static class Handler extends ClientPacket.Handler<MessagePacket> {}
}
