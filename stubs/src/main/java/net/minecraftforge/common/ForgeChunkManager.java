// Stand-in for the loader's chunk-loading tickets (net.minecraftforge.common.ForgeChunkManager): plain, see README.
package net.minecraftforge.common;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

/**
 * Tickets that keep chunks loaded, per world, each with its mod's data. The world's save (the
 * server's stop, the world's unload) writes them to forcedchunks.dat in its save folder
 * (saveTickets), and the world's load (DimensionManager.setWorld) makes them anew from there and
 * gives each mod's callback its own (loadTickets).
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

	public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback)
	{
		CALLBACKS.put(mod, callback);
	}

	/** A new ticket for the mod in the world; null when the mod has no loading callback (as in the game). */
	public static Ticket requestTicket(Object mod, World world, Type type)
	{
		// No ticket limit per mod here; the loader's also returns null once it is reached.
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
		// No limit on a ticket's chunks here; the loader drops the oldest past its depth.
		if (ticket != null && chunk != null) ticket.requestedChunks.add(chunk);
	}

	/** The chunks some ticket keeps loaded in the world. */
	public static Set<ChunkPos> getPersistentChunksFor(World world)
	{
		// A set of positions; the loader's returns a multimap from position to tickets.
		Set<ChunkPos> chunks = new LinkedHashSet<>();
		for (Ticket t : TICKETS.getOrDefault(world, Collections.emptyList())) chunks.addAll(t.requestedChunks);
		return chunks;
	}

	/**
	 * Stand-in helper for the world's save: its tickets, each with its mod's id, type, data and
	 * chunks, go to forcedchunks.dat in its save folder.
	 */
	public static void saveTickets(World world) throws IOException
	{
		NBTTagList tickets = new NBTTagList();
		for (Ticket ticket : TICKETS.getOrDefault(world, Collections.emptyList()))
		{
			NBTTagCompound tag = new NBTTagCompound();
			NBTTagList chunks = new NBTTagList();
			for (ModContainer mod : Loader.instance().getIndexedModList().values()) if (mod.getMod() == ticket.mod) tag.func_74778_a("Owner", mod.getModId());
			tag.func_74778_a("Type", ticket.ticketType.name());
			tag.func_74782_a("ModData", ticket.modData);
			// Chunks are saved and restored here; the loader keeps none, and mods force them
			// again.
			for (ChunkPos chunk : ticket.requestedChunks)
			{
				NBTTagCompound at = new NBTTagCompound();
				at.func_74768_a("x", chunk.field_77276_a);
				at.func_74768_a("z", chunk.field_77275_b);
				chunks.func_74742_a(at);
			}
			tag.func_74782_a("Chunks", chunks);
			tickets.func_74742_a(tag);
		}
		NBTTagCompound save = new NBTTagCompound();
		save.func_74782_a("Tickets", tickets);
		CompressedStreamTools.writeFile(save, new File(world.saveFolder(), "forcedchunks.dat"));
	}

	/** Stand-in helper for the world's unload: its tickets go with it. */
	static void unloadWorld(World world)
	{
		TICKETS.remove(world);
	}

	/**
	 * Stand-in helper for the world's load: the tickets in its save folder's forcedchunks.dat are
	 * made anew in it (same mod, type, data and chunks); then each mod's callback gets that mod's
	 * tickets of the world.
	 */
	public static void loadTickets(World world) throws IOException
	{
		NBTTagCompound save = CompressedStreamTools.readFile(new File(world.saveFolder(), "forcedchunks.dat"));
		NBTTagList tickets = save == null ? new NBTTagList() : save.func_150295_c("Tickets", 10);
		for (int i = 0; i < tickets.func_74745_c(); i++)
		{
			NBTTagCompound tag = tickets.func_150305_b(i);
			ModContainer mod = Loader.instance().getIndexedModList().get(tag.func_74779_i("Owner"));
			Ticket ticket = mod == null ? null : requestTicket(mod.getMod(), world, Type.valueOf(tag.func_74779_i("Type")));
			if (ticket == null) continue;
			ticket.modData.func_179237_a(tag.func_74775_l("ModData"));
			NBTTagList chunks = tag.func_150295_c("Chunks", 10);
			for (int j = 0; j < chunks.func_74745_c(); j++) ticket.requestedChunks.add(new ChunkPos(chunks.func_150305_b(j).func_74762_e("x"), chunks.func_150305_b(j).func_74762_e("z")));
		}
		List<Ticket> all = new ArrayList<>(TICKETS.getOrDefault(world, Collections.emptyList()));
		for (Map.Entry<Object, LoadingCallback> e : CALLBACKS.entrySet())
		{
			List<Ticket> mine = new ArrayList<>();
			for (Ticket t : all) if (t.mod == e.getKey()) mine.add(t);
			if (!mine.isEmpty()) e.getValue().ticketsLoaded(Collections.unmodifiableList(mine), world);
		}
	}
}
