package velranor.mc4.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The server's shared state kept with the world, and the GUI handler's screens. */
class CommonTest
{
	static final String PLAYER = "00000000-0000-0001-0000-000000000002", SHIP = "10000000-0000-0003-0000-0000000000ff";

	@Test
	void shipIdsAreSavedWithTheWorldAndLoadedWithIt(@TempDir File dir) throws Exception
	{
		// Each boot gives a new class loader, so the mod's statics start empty; the second boot
		// sees the pair only through the saved file.
		ClassLoader first = ExampleHost.boot(dir);
		first.loadClass("velranor.mc4.common.CommonJobs").getMethod("putShipId", String.class, String.class).invoke(null, PLAYER, SHIP);
		// Stopping the game writes the world, and the file with it.
		first.loadClass("host.ExampleHost$Game").getMethod("stop").invoke(null);
		assertEquals(32, new File(dir, "world/ship_ids.bin").length());
		Class<?> jobs = ExampleHost.boot(dir).loadClass("velranor.mc4.common.CommonJobs");
		// The answer lists the ship first, then the player.
		assertEquals(SHIP + " " + PLAYER, jobs.getMethod("ids", String.class, String.class).invoke(null, PLAYER, SHIP));
	}

	@Test
	void guiIdsOpenTheirContainers(@TempDir File dir) throws Exception
	{
		Class<?> jobs = ExampleHost.boot(dir).loadClass("velranor.mc4.common.CommonJobs");
		// beacon, imitation block, imitation item in the off hand; an empty hand, the imitation id at the beacon and an unknown id open nothing
		assertEquals(List.of("ContainerBeacon", "ContainerImitation", "ContainerImitation", "null", "null", "null"), jobs.getMethod("screens").invoke(null));
	}
}
