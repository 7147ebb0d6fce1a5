package velranor.mc4.plugin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The core plugin: its transformers patch the game's and the mod's classes as they load, and its container's version rules. */
class PluginTest
{
	@Test
	void transformersPatchWorldChunkDoorsAndMobs(@TempDir File dir) throws Exception
	{
		// Loaded by name through the host's loader, not referenced directly, so the jobs see the
		// transformed classes.
		Class<?> jobs = ExampleHost.boot(dir).loadClass("velranor.mc4.plugin.PluginJobs");
		// the World field the flag counts in and the Chunk hooks that read it: nested sets stack, the imitation's tile is hidden, a state set there goes to the imitation
		assertEquals(List.of("mc4:xray_block", "minecraft:stone", "tile null", "minecraft:dirt", "mc4:xray_block"), jobs.getMethod("imitation").invoke(null));
		// Galacticraft is absent: its interface and the method implementing it are stripped
		List<?> door = (List<?>) jobs.getMethod("door").invoke(null);
		// Neither the stripped interface nor its method may be left; the list is the failure
		// message.
		assertFalse(door.contains("IPartialSealableBlock") || door.contains("isSealed"), door.toString());
		// The stripping removes only that interface; the others stay.
		assertTrue(door.contains("IBlockMachine"), door.toString());
		// every mob gets the escape-dark task at priority 3
		assertTrue(((List<?>) jobs.getMethod("chickenTasks").invoke(null)).contains("EntityAIEscapeDark 3"));
		// every class's look calls go through MethodBypass: a rider's look turns with its mount
		assertArrayEquals(new double[] {0, 0, 1, 1, 0, 0}, (double[]) jobs.getMethod("looks").invoke(null), 1e-6);
		// the launch class loader gives each class the folder it came from
		assertEquals("classes FMLFolderResourcePack", jobs.getMethod("resourcePack").invoke(null));
	}
}
