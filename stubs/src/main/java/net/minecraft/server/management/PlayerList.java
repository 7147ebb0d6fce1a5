// Stand-in for the game's player list (net.minecraft.server.management.PlayerList): plain, see README.
package net.minecraft.server.management;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketRespawn;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

/** The players on the server (the host adds them), its operators, moving players between worlds and respawning them. */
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
		// The game's list also allows a single-player owner with cheats on, or everyone when
		// allowed; here only operators.
		return this.ops.contains(profile.getId());
	}

	/** Moves the player to the dimension's world; its client is sent the respawn message for that dimension first and its place after. */
	public void transferPlayerToDimension(EntityPlayerMP player, int dimension, ITeleporter teleporter)
	{
		WorldServer from = (WorldServer) player.field_70170_p;
		player.field_71135_a.func_147359_a(new SPacketRespawn(dimension));
		this.transferEntityToWorld(player, player.field_71093_bK, from, this.field_72400_f.func_71218_a(dimension), teleporter);
		player.field_71135_a.func_147364_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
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

	/**
	 * The old player's respawn: it leaves its world and the list; a new player with its profile, id,
	 * place and connection takes over its data (the clone event: a death unless it won), its client is
	 * sent the respawn message and its place, and it joins the dimension's world and the list.
	 */
	public EntityPlayerMP func_72368_a(EntityPlayerMP old, int dimension, boolean won)
	{
		old.field_70170_p.func_72900_e(old);
		this.field_72404_b.remove(old);
		WorldServer world = this.field_72400_f.func_71218_a(dimension);
		EntityPlayerMP player = new EntityPlayerMP(this.field_72400_f, world, old.func_146103_bH());
		player.func_145769_d(old.func_145782_y());
		// The game puts the new player at its bed or the world spawn; here it keeps the old place.
		player.func_70012_b(old.field_70165_t, old.field_70163_u, old.field_70161_v, old.field_70177_z, old.field_70125_A);
		player.field_71135_a = old.field_71135_a;
		player.field_71135_a.field_147369_b = player;
		MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.Clone(player, old, !won));
		player.field_71135_a.func_147359_a(new SPacketRespawn(dimension));
		player.field_71135_a.func_147364_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
		world.func_72838_d(player);
		this.field_72404_b.add(player);
		return player;
	}
}
