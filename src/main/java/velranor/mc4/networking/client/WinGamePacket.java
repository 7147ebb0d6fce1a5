package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.util.CreditsRegistry;
import velranor.mc4.client.ClientState;
import velranor.mc4.client.gui.GuiCredits;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.client.CPacketClientStatus;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class WinGamePacket extends ClientPacket
{
	private String name = "";

	public WinGamePacket() {}

	public WinGamePacket(String name)
	{
		this.name = name;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		name = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, name);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		// Queued for the client thread, which opens screens; an unknown credits id does nothing,
		// so no credits screen opens and no respawn is requested.
		ClientState.QUEUED_ACTIONS.add(() -> {
			CreditsRegistry.CreditsData data = CreditsRegistry.getData(new ResourceLocation(this.name));
			if (data != null)
			{
				// request a respawn once the credits are closed
				Minecraft.func_71410_x().func_147108_a(new GuiCredits(data, () -> {
					// Sent as the credits close callback, so the respawn request is made only once the
					// credits are closed.
					Minecraft.func_71410_x().field_71439_g.field_71174_a.func_147297_a(new CPacketClientStatus(CPacketClientStatus.State.PERFORM_RESPAWN));
				}));
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<WinGamePacket>
	{
	}
}
