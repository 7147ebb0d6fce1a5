package velranor.mc4.networking;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import velranor.mc4.client.ClientJobs;

/**
 * Packets through the mod's channel (registered by CommonProxy) between the client and the server
 * of one process; each handler queues its work for its own side's tick.
 */
class PacketChannelTest
{
	static Class<?> jobs;

	@BeforeAll
	static void boot(@TempDir File dir) throws Exception
	{
		// One process hosting both client and server; the jobs class is loaded through that host's
		// loader.
		jobs = ClientJobs.boot(dir).loadClass(ClientJobs.class.getName());
	}

	@Test
	void requestRunsOnServerTickAndSyncRunsOnClientTick() throws Exception
	{
		// {server after the send, after its tick; client before its tick, after it; ClientState.clientPlayer is the own one}
		assertArrayEquals(new boolean[] {false, true, false, true, true}, (boolean[]) jobs.getMethod("morph").invoke(null));
	}

	@Test
	void aNewClientPlayerGetsItsDataFromTheServer() throws Exception
	{
		float[] energy = (float[]) jobs.getMethod("resync").invoke(null);
		// The energy reads other than 42 before the resync and 42 after, so the value must have
		// come from the server.
		assertNotEquals(42F, energy[0]);
		assertEquals(42F, energy[1]);
	}

	@Test
	void changesOnTheServerReachTheClient() throws Exception
	{
		// Both the value and the flag changed on the server are expected on the client.
		assertArrayEquals(new Object[] {13F, true}, (Object[]) jobs.getMethod("sync").invoke(null));
	}

	@Test
	void anAbilityOrBeamTheClientDoesNotKnowIsToldInItsChat() throws Exception
	{
		assertEquals(List.of("Player activated missing/invalid aeion ability mc4:no_such_ability", "Player activated missing/invalid beam mc4:no_such_beam",
				"Player activated missing/invalid aeion ability mc4:no_such_ability"), jobs.getMethod("unknownIds").invoke(null));
	}
}
