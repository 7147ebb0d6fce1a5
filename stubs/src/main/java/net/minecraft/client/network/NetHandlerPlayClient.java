// Stand-in for the client's connection (net.minecraft.client.network.NetHandlerPlayClient): hands what is sent to the server's side in the same process; see README.
package net.minecraft.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.SPacketPlayerPosLook;
import net.minecraft.network.play.server.SPacketRespawn;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class NetHandlerPlayClient implements INetHandler
{
	private final NetworkManager manager = new NetworkManager();

	/** To the server's connection of the server player that is the client's player's twin. */
	@SuppressWarnings("unchecked")
	public void func_147297_a(Packet<?> packet)
	{
		// Handled at once on this thread; with no matching server player the packet is dropped.
		EntityPlayerSP own = Minecraft.func_71410_x().field_71439_g;
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		if (own == null || server == null) return;
		for (EntityPlayerMP player : server.func_184103_al().func_181057_v())
		{
			if (player.func_110124_au().equals(own.func_110124_au()))
			{
				((Packet<NetHandlerPlayServer>) packet).func_148833_a(player.field_71135_a);
				return;
			}
		}
	}

	public void func_147231_a(ITextComponent reason)
	{
	}

	/** The tile at the packet's position in the client's world takes the packet. */
	public void func_147273_a(SPacketUpdateTileEntity packet)
	{
		WorldClient world = Minecraft.func_71410_x().field_71441_e;
		TileEntity tile = world == null ? null : world.func_175625_s(packet.func_179823_a());
		if (tile != null) tile.onDataPacket(this.manager, packet);
	}

	/**
	 * The own player is new: a new client world when the dimension differs from the loaded one's,
	 * and a new own player (with the old one's profile and id) in it.
	 */
	public void func_147280_a(SPacketRespawn packet)
	{
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerSP old = mc.field_71439_g;
		if (mc.field_71441_e == null || mc.field_71441_e.field_73011_w.getDimension() != packet.func_149082_c()) mc.func_71403_a(new WorldClient(packet.func_149082_c()));
		else mc.field_71441_e.func_72900_e(old);
		mc.field_71439_g = new EntityPlayerSP(mc, mc.field_71441_e, old.func_146103_bH());
		mc.field_71439_g.func_145769_d(old.func_145782_y());
		mc.field_71441_e.func_72838_d(mc.field_71439_g);
	}

	/** The server placed the own player: it takes the position and rotation. */
	public void func_184330_a(SPacketPlayerPosLook packet)
	{
		// Relative flags are ignored and no confirmation is sent back, unlike the game.
		Minecraft.func_71410_x().field_71439_g.func_70080_a(packet.func_148932_c(), packet.func_148928_d(), packet.func_148933_e(), packet.func_148931_f(), packet.func_148930_g());
	}
}
