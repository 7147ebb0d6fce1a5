package velranor.mc4;

import host.ExampleHost.Game;
import mc4.tileentity.utility.TileEntityBossSpawner;
import velranor.mc4.config.ConfigWorld;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.ForgeChunkManager.Ticket;
import net.minecraftforge.common.ForgeChunkManager.Type;

/** Runs inside the example host's class loader: the mod's chunk-loading tickets when their world loads again. */
public class MainJobs
{
	private static WorldServer tallon()
	{
		return Game.server.func_71218_a(ConfigWorld.INSTANCE.tallonIVID.val);
	}

	private static BlockPos spawner(int chunkX, boolean fighting)
	{
		BlockPos pos = new BlockPos(chunkX * 16 + 3, 70, 5);
		TileEntityBossSpawner tile = new TileEntityBossSpawner();
		NBTTagCompound tag = new NBTTagCompound();
		if (fighting) tag.func_186854_a("boss", UUID.randomUUID());
		tile.func_145839_a(tag);
		tallon().func_175690_a(pos, tile);
		return pos;
	}

	private static Ticket ticket(Type type, BlockPos pos, int forcedChunkX)
	{
		Ticket ticket = ForgeChunkManager.requestTicket(Main.instance(), tallon(), type);
		ticket.getModData().func_74768_a("x", pos.func_177958_n());
		ticket.getModData().func_74768_a("y", pos.func_177956_o());
		ticket.getModData().func_74768_a("z", pos.func_177952_p());
		ForgeChunkManager.forceChunk(ticket, new ChunkPos(forcedChunkX, 0));
		return ticket;
	}

	/**
	 * Tickets in Tallon IV for a spawner fighting a boss (chunk 1), an idle spawner (2), a place
	 * with no tile (3) and an entity (4), each forcing a chunk of its own (10 + n); the world is
	 * then unloaded and loaded again. Returns the chunk x of every chunk still forced.
	 */
	public static List<Integer> reloadTickets()
	{
		ticket(Type.NORMAL, spawner(1, true), 11);
		ticket(Type.NORMAL, spawner(2, false), 12);
		ticket(Type.NORMAL, new BlockPos(3 * 16, 70, 5), 13);
		ticket(Type.ENTITY, spawner(4, true), 14);
		DimensionManager.unloadWorld(ConfigWorld.INSTANCE.tallonIVID.val);
		List<Integer> forced = new ArrayList<>();
		for (ChunkPos chunk : ForgeChunkManager.getPersistentChunksFor(tallon())) forced.add(chunk.field_77276_a);
		return forced;
	}
}
