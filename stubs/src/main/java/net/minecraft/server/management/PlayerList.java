// Stand-in for the game's player list (net.minecraft.server.management.PlayerList): plain, see README.
package net.minecraft.server.management;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

/** The players on the server (the host adds them), its operators and moving players between worlds. */
public class PlayerList
{
	private final MinecraftServer field_72400_f;
	private final List<EntityPlayerMP> field_72404_b = new CopyOnWriteArrayList<>();
	/** The operators' profile ids. */
	private final Set<UUID> ops = ConcurrentHashMap.newKeySet();

	public PlayerList(MinecraftServer server)
	{
		this.field_72400_f = server;
	}

	public List<EntityPlayerMP> func_181057_v()
	{
		return this.field_72404_b;
	}

	public void func_152605_a(GameProfile profile)
	{
		this.ops.add(profile.getId());
	}

	/** Whether the player may use commands past level 0: an operator may. */
	public boolean func_152596_g(GameProfile profile)
	{
		return this.ops.contains(profile.getId());
	}

	/** Moves the player to the dimension's world; its client (the one in this process) is told its player's new dimension. */
	public void transferPlayerToDimension(EntityPlayerMP player, int dimension, ITeleporter teleporter)
	{
		WorldServer from = (WorldServer) player.field_70170_p;
		this.transferEntityToWorld(player, player.field_71093_bK, from, this.field_72400_f.func_71218_a(dimension), teleporter);
		Minecraft mc = FMLCommonHandler.instance().getSide().isClient() ? Minecraft.func_71410_x() : null;
		if (mc != null && mc.field_71439_g != null && mc.field_71439_g.func_110124_au().equals(player.func_110124_au())) mc.field_71439_g.field_71093_bK = dimension;
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
	}

	public void transferEntityToWorld(Entity entity, int lastDimension, WorldServer from, WorldServer to, ITeleporter teleporter)
	{
		if (from != null) from.func_72900_e(entity);
		entity.field_70128_L = false;
		entity.field_71093_bK = to.field_73011_w.getDimension();
		entity.field_70170_p = to;
		teleporter.placeEntity(to, entity, entity.field_70177_z);
		to.func_72838_d(entity);
	}
}
