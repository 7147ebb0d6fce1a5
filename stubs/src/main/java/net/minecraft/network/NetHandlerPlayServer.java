// Stand-in for the game's server side of a player's connection (net.minecraft.network.NetHandlerPlayServer): plain, see README.
package net.minecraft.network;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.client.CPacketClientStatus;
import net.minecraft.network.play.client.CPacketEntityAction;
import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.network.play.server.SPacketPlayerPosLook;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.fml.common.FMLCommonHandler;

/** Knows its player; a packet sent to the player goes to the local client's connection when the client's player is its twin (there is no wire). */
public class NetHandlerPlayServer implements INetHandler
{
	public EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(MinecraftServer server, NetworkManager manager, EntityPlayerMP player)
	{
		this.field_147369_b = player;
		player.field_71135_a = this;
	}

	@SuppressWarnings("unchecked")
	public void func_147359_a(Packet<?> packet)
	{
		Minecraft mc = FMLCommonHandler.instance().getSide().isClient() ? Minecraft.func_71410_x() : null;
		UUID id = this.field_147369_b.func_110124_au();
		// Handled at once by a matching local client, else dropped; the game sends it over the
		// connection.
		if (mc != null && mc.field_71439_g != null && mc.field_71439_g.func_110124_au().equals(id)) ((Packet<INetHandler>) packet).func_148833_a(mc.func_147114_u());
	}

	/** The client's move: the player takes its position (unless it rides), rotation and ground state, and falls by the height change. */
	public void func_147347_a(CPacketPlayer packet)
	{
		EntityPlayerMP player = this.field_147369_b;
		double y = player.field_70163_u;
		// Unlike the game, no check refuses too fast or wrong moves.
		player.func_70080_a(packet.func_186997_a(player.field_70165_t), packet.func_186996_b(player.field_70163_u), packet.func_187000_c(player.field_70161_v), packet.func_186999_a(player.field_70177_z), packet.func_186998_b(player.field_70125_A));
		player.field_70122_E = packet.func_149465_i();
		player.func_71122_b(player.field_70163_u - y, packet.func_149465_i());
	}

	/** The client's player starts or stops sneaking. */
	public void func_147357_a(CPacketEntityAction packet)
	{
		this.field_147369_b.func_70095_a(packet.func_180764_b() == CPacketEntityAction.Action.START_SNEAKING);
	}

	/** The server places the player (a teleport) and tells its client, whose own player takes the place. */
	public void func_147364_a(double x, double y, double z, float yaw, float pitch)
	{
		this.field_147369_b.func_70080_a(x, y, z, yaw, pitch);
		this.func_147359_a(new SPacketPlayerPosLook(x, y, z, yaw, pitch));
	}

	/**
	 * A respawn request brings back a player whose credits ended (it won) or who died, as a new
	 * player in its world's dimension where one may respawn there, else in the one its world names.
	 */
	public void func_147342_a(CPacketClientStatus packet)
	{
		EntityPlayerMP player = this.field_147369_b;
		boolean won = player.field_71136_j;
		if (packet.func_149435_c() != CPacketClientStatus.State.PERFORM_RESPAWN || !won && player.func_110143_aJ() > 0.0F) return;
		WorldProvider provider = player.field_70170_p.field_73011_w;
		int dimension = provider.func_76567_e() ? provider.getDimension() : provider.getRespawnDimension(player);
		this.field_147369_b = player.field_71133_b.func_184103_al().func_72368_a(player, dimension, won);
	}
}
