// Stand-in for the loader's chunk-loading tickets (net.minecraftforge.common.ForgeChunkManager): plain, see README.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;

/**
 * Tickets that keep chunks loaded, per world, each with its mod's data. The game saves them with
 * the world and gives them back to the mod's callback when the world loads again; here the world's
 * unload keeps them in memory for its dimension (saveTickets) and the world's load
 * (DimensionManager.setWorld) makes them anew for the new world (loadTickets).
 */
public class ForgeChunkManager
{
	public interface LoadingCallback
	{
		void ticketsLoaded(List<Ticket> tickets, World world);
	}

	public enum Type
	{
		NORMAL, ENTITY, PLAYER
	}

	public static class Ticket
	{
		private final Object mod;
		private final Type ticketType;
		private final World world;
		private final NBTTagCompound modData = new NBTTagCompound();
		private final Set<ChunkPos> requestedChunks = new LinkedHashSet<>();

		Ticket(Object mod, Type type, World world)
		{
			this.mod = mod;
			this.ticketType = type;
			this.world = world;
		}

		public Type getType()
		{
			return this.ticketType;
		}

		public NBTTagCompound getModData()
		{
			return this.modData;
		}
	}

	private static final Map<Object, LoadingCallback> CALLBACKS = new IdentityHashMap<>();
	private static final Map<World, List<Ticket>> TICKETS = new IdentityHashMap<>();
	private static final Map<Integer, List<Ticket>> SAVED = new HashMap<>();

	public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback)
	{
		CALLBACKS.put(mod, callback);
	}

	/** A new ticket for the mod in the world; null when the mod has no loading callback (as in the game). */
	public static Ticket requestTicket(Object mod, World world, Type type)
	{
		if (!CALLBACKS.containsKey(mod)) return null;
		Ticket ticket = new Ticket(mod, type, world);
		TICKETS.computeIfAbsent(world, w -> new ArrayList<>()).add(ticket);
		return ticket;
	}

	public static void releaseTicket(Ticket ticket)
	{
		if (ticket == null) return;
		List<Ticket> list = TICKETS.get(ticket.world);
		if (list != null) list.remove(ticket);
		ticket.requestedChunks.clear();
	}

	public static void forceChunk(Ticket ticket, ChunkPos chunk)
	{
		if (ticket != null && chunk != null) ticket.requestedChunks.add(chunk);
	}

	/** The chunks some ticket keeps loaded in the world. */
	public static Set<ChunkPos> getPersistentChunksFor(World world)
	{
		Set<ChunkPos> chunks = new LinkedHashSet<>();
		for (Ticket t : TICKETS.getOrDefault(world, Collections.emptyList())) chunks.addAll(t.requestedChunks);
		return chunks;
	}

	/** Stand-in helper for the world's unload: its tickets are saved for its dimension. */
	public static void saveTickets(World world)
	{
		List<Ticket> list = TICKETS.remove(world);
		if (list != null) SAVED.put(world.field_73011_w.getDimension(), list);
	}

	/**
	 * Stand-in helper for the world's load: the tickets saved for its dimension are made anew in it
	 * (same mod, type, data and chunks); then each mod's callback gets that mod's tickets of the world.
	 */
	public static void loadTickets(World world)
	{
		for (Ticket saved : SAVED.getOrDefault(world.field_73011_w.getDimension(), Collections.emptyList()))
		{
			Ticket ticket = new Ticket(saved.mod, saved.ticketType, world);
			ticket.modData.func_179237_a(saved.modData);
			ticket.requestedChunks.addAll(saved.requestedChunks);
			TICKETS.computeIfAbsent(world, w -> new ArrayList<>()).add(ticket);
		}
		SAVED.remove(world.field_73011_w.getDimension());
		List<Ticket> all = new ArrayList<>(TICKETS.getOrDefault(world, Collections.emptyList()));
		for (Map.Entry<Object, LoadingCallback> e : CALLBACKS.entrySet())
		{
			List<Ticket> mine = new ArrayList<>();
			for (Ticket t : all) if (t.mod == e.getKey()) mine.add(t);
			if (!mine.isEmpty()) e.getValue().ticketsLoaded(Collections.unmodifiableList(mine), world);
		}
	}
}
