package velranor.mc4.tileentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import host.ExampleHost;
import velranor.mc4.client.ClientJobs;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The landing pad and its ship (kept across a restart), the boss spawner (its ticket kept across a restart too, as are rails), the zone builder and the press in the example host (with its client). */
class MachinesInHostTest
{
	static Class<?> jobs;
	@TempDir
	static File dir;

	@BeforeAll
	static void boot() throws Exception
	{
		// Boots with a client, which the zone screen and the lock and controls packets need. All
		// tests in this class share this boot and its folder.
		jobs = ClientJobs.boot(dir).loadClass("velranor.mc4.tileentity.MachineHostJobs");
	}

	@Test
	void landingPadCallsOneShipForThePlayer() throws Exception
	{
		// no ship before the lock's 21st tick; the second lock's ship replaces the first, which leaves
		// as CommonState no longer links it
		List<?> seen = (List<?>) jobs.getMethod("landingPad").invoke(null);
		// The last entry, the saved ship id, is checked separately below.
		assertEquals(Arrays.asList("blocked false", "children 120", "point true combat false", "", "S", "S", "children 0"), seen.subList(0, 7));
		// the server starts again on the world it saved as it stopped: the player's ship is still linked
		assertNotEquals("null", seen.get(7));
		// A second boot on the same folder must read the same link back from the save.
		assertEquals(seen.get(7), ExampleHost.boot(dir).loadClass(jobs.getName()).getMethod("shipId").invoke(null));
	}

	@Test
	void shipTakesItsPilotsControlsAndCarriesItsRider() throws Exception
	{
		// only the pilot (seat 0) steers; the default controls hold the brake; another player's ship seats no one on this client
		assertEquals(Arrays.asList("riding true pilot true", "controls[pitch=0.0,roll=0.0,yaw=0.0,thrust=1.0,brake=false] moved 1.2 rider 1.2",
				"true controls[pitch=0.0,roll=0.0,yaw=0.0,thrust=0.0,brake=true]", "controls[pitch=0.0,roll=0.0,yaw=0.0,thrust=0.0,brake=true]",
				"client rides null"), jobs.getMethod("shipControls").invoke(null));
	}

	@Test
	void zoneBuilderSetsAlignmentInItsRadiusOnlyFromCreativeGui() throws Exception
	{
		assertEquals(Arrays.asList("-2.5/0.0 0.0/0.0 signal 1", "-2.5/0.0 0.0/0.0 signal 1"), jobs.getMethod("zoneBuilder").invoke(null));
	}

	@Test
	void bossSpawnerKeepsItsWorldLoadedOnlyWhileItsBossLives() throws Exception
	{
		// 7 and 15 are the comparator levels of the spawners, first with its boss alive and then
		// with it dead.
		assertEquals(Arrays.asList("[40] kept 7 15", "[] read back 15 15"), jobs.getMethod("bossSpawners").invoke(null));
	}

	@Test
	void bossSpawnerTakesItsTicketBackAfterARestart() throws Exception
	{
		// Uses its own folder, so the restart does not read the other tests' saved world.
		File game = new File(dir, "restart");
		ExampleHost.boot(game, true).loadClass(jobs.getName()).getMethod("bossThenStop").invoke(null);
		// a new boot (a new class loader, so nothing registered yet) on the saved folder: the player
		// is read back in the overworld, the door's three cells with their tiles; the boot loads
		// Tallon IV too, whose load hands the mod its ticket; the spawner keeps it, as it follows its
		// boss read back from the chunk; the rails' spaces read back as multipart spaces with their
		// parts, those read after a Tallon IV chunk is populated too
		String rails = "minecraft:stone codechicken:multipart mc4:spiderball_rail codechicken:multipart mc4:spiderball_rail";
		// Chunk 42 holds x 675. The energy 199.0 and the 3 cells are what the saved suit and door
		// must give back.
		assertEquals(Arrays.asList("dimension 0 mc4:suits/power_suit 199.0 cells 3", "[42] {x:675,y:200,z:5}", "7 1", rails, rails), ExampleHost.boot(game, true).loadClass(jobs.getName()).getMethod("afterRestart").invoke(null));
	}

	@Test
	void usedPressRunsOnlyOnEnergyThenClosesAndCountsTheStat() throws Exception
	{
		assertEquals(Arrays.asList("RUNNING", "RUNNING", "CLOSING", "IDLE", "{\"stat.mc4.interactWithPiratePress\":1}"), jobs.getMethod("press").invoke(null));
	}
}
