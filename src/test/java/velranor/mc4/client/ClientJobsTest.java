package velranor.mc4.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client's own jobs, with the mod booted on the client side (ClientProxy) and a server world in the same process. */
class ClientJobsTest
{
	static Class<?> jobs;

	@BeforeAll
	static void boot(@TempDir File dir) throws Exception
	{
		jobs = ClientJobs.boot(dir).loadClass(ClientJobs.class.getName());
	}

	@Test
	void keysJoinTheGameSettingsAndAPressReachesTheServer() throws Exception
	{
		List<?> keys = (List<?>) jobs.getMethod("settingsKeys").invoke(null);
		assertEquals(25, keys.size(), keys.toString());
		assertFalse(keys.contains("radial"));
		// {server's beam unchanged after the client tick (queued), switched after the server tick, press used up}
		assertArrayEquals(new boolean[] {true, true, true}, (boolean[]) jobs.getMethod("switchBeam").invoke(null));
	}

	@Test
	void optionsScreenSavesWhatItToggles() throws Exception
	{
		// {before, after the click, back at the parent screen after Escape, read back from the file}
		assertArrayEquals(new Object[] {false, true, true, true}, (Object[]) jobs.getMethod("options").invoke(null));
	}

	@Test
	void darkBeaconScreenSetsTheEffectNearbyPlayersGet() throws Exception
	{
		assertEquals(List.of("25 false", "15 true"), jobs.getMethod("darkBeacon").invoke(null));
	}

	@Test
	void hudExpressionsReadTheClientPlayerAndWorld() throws Exception
	{
		List<?> values = (List<?>) jobs.getMethod("hudValues").invoke(null);
		// {mc4:energy_level, nearest not named Player, furthest, named Far, nearest named Nobody}
		assertEquals(List.of("37.0", "Near", "Far", "Far", "null"), values);
	}

	@Test
	void radialMenuPicksTheVisorThePlayerPointsAt() throws Exception
	{
		// {the menu's items (the combat visor is its default), the server's visor after}
		assertEquals(List.of("mc4:visors/xray", "mc4:visors/xray"), jobs.getMethod("pickVisor").invoke(null));
	}
}
