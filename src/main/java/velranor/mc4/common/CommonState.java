/*
 * Holds static state shared across the mod: a concurrent queue of pending Runnables, a tick
 * counter and flag, and a one-to-one map between player UUIDs and ship UUIDs. That map is stored
 * as ship_ids.bin in a directory reached from ResourceLoader.getServer(). Each map mutator sets
 * needsShipIdSave, and saveShipIds writes the whole map and clears the flag. loadShipIds replaces
 * the map with the file's records.
 */
package velranor.mc4.common;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import velranor.api.data.ResourceLoader;
import velranor.mc4.Main;
import velranor.mc4.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Nonnull;

public class CommonState
{
	/**
	 * ConcurrentLinkedQueue lets several threads add and poll actions without external locking.
	 */
	public static final Queue<Runnable> QUEUED_ACTIONS = new ConcurrentLinkedQueue<>();
	
	/**
	 * HashBiMap keeps both sides unique, so put throws IllegalArgumentException when a ship UUID
	 * is already bound to a different player. That holds for file loading as well as for
	 * putShipId.
	 */
	private static final BiMap<UUID, UUID> SHIP_IDS = HashBiMap.create();
	/**
	 * Starts true and is set to false only by saveShipIds.
	 */
	public static boolean needsShipIdSave = true;

	public static int serverTick = 0;
	
	public static boolean isRenderTick = false;
	
	public static void loadShipIds()
	{
		// Clearing first means a missing or unreadable file leaves the map empty instead of
		// keeping earlier entries.
		SHIP_IDS.clear();
		File shipIdsFile = new File(ResourceLoader.getServer().func_130014_f_().func_72860_G().func_75765_b(), "ship_ids.bin");
		if (shipIdsFile.exists())
		{
			try
			{
				InputStream in = new FileInputStream(shipIdsFile);
				// each record is a player UUID followed by a ship UUID
				byte[] data = new byte[32];
				try
				{
					// Each read must fill all 32 bytes. A short read ends the loop, so a 70-byte
					// file yields two records and ignores its last 6 bytes.
					while (in.read(data) >= 32)
					{
						UUID playerId = Utils.UUIDFromBytes(data, 0);
						UUID shipId = Utils.UUIDFromBytes(data, 16);
						SHIP_IDS.put(playerId, shipId);
					}
				}
				catch (IOException e)
				{
					Main.LOGGER.warn("Error loading ship ID manifest", e);
				}
				try
				{
					in.close();
				}
				catch (IOException e)
				{
					Main.LOGGER.warn("Error closing ship ID manifest input stream", e);
				}
			}
			catch (FileNotFoundException e)
			{
	    		Main.LOGGER.warn("Couldn't load ship ID manifest", e);
			}
		}
	}
	
	public static void saveShipIds()
	{
		File shipIdsFile = new File(ResourceLoader.getServer().func_130014_f_().func_72860_G().func_75765_b(), "ship_ids.bin");
		try
		{
			// createNewFile does nothing when the file exists, and FileOutputStream then truncates
			// it. The file therefore ends up holding only the current map, at 32 bytes per entry.
			shipIdsFile.createNewFile();
			OutputStream out = new FileOutputStream(shipIdsFile);
			byte[] data = new byte[32];
			try
			{
				for (Map.Entry<UUID, UUID> entry : SHIP_IDS.entrySet())
				{
					Utils.UUIDToBytes(entry.getKey(), data, 0);
					Utils.UUIDToBytes(entry.getValue(), data, 16);
					out.write(data);
				}
			}
			catch (IOException e)
			{
				Main.LOGGER.warn("Error saving ship ID manifest", e);
			}
			try
			{
				out.close();
			}
			catch (IOException e)
			{
				Main.LOGGER.warn("Error closing ship ID manifest output stream", e);
			}
		}
		catch (IOException e)
		{
    		Main.LOGGER.warn("Couldn't save ship ID manifest", e);
		}
		// The flag is cleared even when writing failed, so no later save is requested until the
		// map changes again.
		needsShipIdSave = false;
	}
	
	public static void putShipId(@Nonnull UUID playerId, @Nonnull UUID shipId)
	{
		SHIP_IDS.put(playerId, shipId);
		needsShipIdSave = true;
	}
	
	public static UUID getShipId(@Nonnull UUID playerId)
	{
		return SHIP_IDS.get(playerId);
	}
	
	public static UUID getPlayerId(@Nonnull UUID shipId)
	{
		// inverse() is a view of the same map, so lookups and removals by ship UUID stay
		// consistent with the player side.
		return SHIP_IDS.inverse().get(shipId);
	}
	
	public static void removeShipId(@Nonnull UUID playerId)
	{
		SHIP_IDS.remove(playerId);
		needsShipIdSave = true;
	}
	
	public static void removePlayerId(@Nonnull UUID shipId)
	{
		SHIP_IDS.inverse().remove(shipId);
		needsShipIdSave = true;
	}
}
