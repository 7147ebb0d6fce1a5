package velranor.mc4.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client's own jobs, with the mod booted on the client side (ClientProxy) and a server world in the same process. */
class ClientJobsTest
{
	/**
	 * Shared by all tests, so a job may find state left by an earlier one.
	 */
	static Class<?> jobs;

	/**
	 * One boot, and so one client and server world, serves every test in this class.
	 */
	@BeforeAll
	static void boot(@TempDir File dir) throws Exception
	{
		// The class is loaded through the booted loader rather than referenced directly, so every
		// job below is reached by reflection as a static method invoked on null.
		jobs = ClientJobs.boot(dir).loadClass(ClientJobs.class.getName());
	}

	@Test
	void keysJoinTheGameSettingsAndAPressReachesTheServer() throws Exception
	{
		List<?> keys = (List<?>) jobs.getMethod("settingsKeys").invoke(null);
		// The key list is passed as the failure message so a wrong count shows which keys were
		// registered.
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
		assertEquals(List.of("mc4:visors/thermal", "mc4:visors/xray", "mc4:visors/thermal"), jobs.getMethod("pickVisor").invoke(null));
	}

	@Test
	void lockKeyLocksOnAndTheScanVisorScansTheChickenAimedAtIntoTheLogbook() throws Exception
	{
		// {the lock saved and read back, switched without the upgrade, visor picked with it, entry after a chicken lost half-way,
		// on the server after a full scan, on the client, scan screen open, a known creature's scan time, the lock read back once its chicken is gone}
		assertEquals(List.of(true, false, "mc4:visors/scan", (byte) 0, (byte) 1, (byte) 1, true, 0, true), jobs.getMethod("scan").invoke(null));
	}

	@Test
	void aChickenMovedOnTheServerMovesOnTheClientAndTheLockFollows() throws Exception
	{
		// The tolerance absorbs floating-point error in positions sent from the server to the
		// client.
		assertArrayEquals(new double[] {0, 1, 2}, (double[]) jobs.getMethod("trackedChicken").invoke(null), 1E-9);
	}

	@Test
	void anImperialistBoltsTwinReadsItsRotationFromTheSpawnData() throws Exception
	{
		double[] bolt = (double[]) jobs.getMethod("imperialistBolt").invoke(null);
		// A positive length keeps the comparison below from passing when both rotations are zero.
		assertTrue(bolt[2] > 0, "length " + bolt[2]);
		// The twin's three values must equal the bolt's own three.
		assertArrayEquals(new double[] {bolt[0], bolt[1], bolt[2]}, new double[] {bolt[3], bolt[4], bolt[5]});
	}

	@Test
	void anUpgradeItemsDataReachesTheClientAndHidesItOnceTaken() throws Exception
	{
		assertEquals(List.of("mc4:misc/space_jump", false, true), jobs.getMethod("upgradeItem").invoke(null));
	}

	@Test
	void logbookCommandReachesTheClientOnItsNextTick() throws Exception
	{
		assertArrayEquals(new byte[] {0, 1}, (byte[]) jobs.getMethod("logbookUnlock").invoke(null));
	}

	@Test
	void sprintingChargesTheSpeedBoosterCrouchingStoresItAndAJumpSparks() throws Exception
	{
		assertArrayEquals(new Object[] {0, 80, true, true, true, true, true}, (Object[]) jobs.getMethod("speedBooster").invoke(null));
	}

	@Test
	void anotherPlayersSuitAndMorphReachTheClientThatSeesIt() throws Exception
	{
		assertArrayEquals(new Object[] {"mc4:suits/power_suit", true}, (Object[]) jobs.getMethod("otherPlayer").invoke(null));
	}

	@Test
	void upgradesScreenListsHeldUpgradesAndDisablesOnTheServer() throws Exception
	{
		List<?> rows = (List<?>) jobs.getMethod("upgradesScreen").invoke(null);
		// the missile expansion can't be disabled
		assertTrue(rows.containsAll(List.of("category.mc4.beams", "upgrades.mc4.beams.wave_beam [gui.mc4.upgrades.disable] [gui.mc4.upgrades.remove]",
				"category.mc4.missiles", "upgrades.mc4.missiles.missile_expansion [gui.mc4.upgrades.remove]")), rows.toString());
		// the server's wave beam enabled before the click, after the server's tick
		assertEquals("true false", rows.get(rows.size() - 1));
	}

	@Test
	void imitationScreenListsEachPropertyOnce() throws Exception
	{
		assertEquals(List.of("is_light", "is_active", "axis"), jobs.getMethod("imitationRows").invoke(null));
	}

	@Test
	void placedImitationBlocksScreenListsItsTilesProperties() throws Exception
	{
		assertEquals(List.of("is_light", "is_active", "axis"), jobs.getMethod("placedImitationRows").invoke(null));
	}

	@Test
	void musicBlockPlacedOrSetOnItsScreenHasItsMusicOnTheClient() throws Exception
	{
		// {the client's tile's music after the placing, after the screen's Done}
		assertEquals(List.of("mc4:placed", "loops 1", "mc4:placed2"), jobs.getMethod("musicBlock").invoke(null));
	}

	@Test
	void packDownloadEnablesTheListedPackWhenItsMd5Matches(@TempDir File dir) throws Exception
	{
		// The boolean chooses the right or the wrong md5. Each call gets its own file under the
		// temp dir, so the second download can't reuse the first's result.
		Method download = jobs.getMethod("packDownload", File.class, boolean.class);
		// a wrong md5 fails and enables nothing; the right one gets the pack linked in and enabled
		assertEquals("FAILED []", download.invoke(null, new File(dir, "wrong"), false));
		assertEquals("SUCCEEDED [the pack]", download.invoke(null, new File(dir, "right"), true));
	}
}
