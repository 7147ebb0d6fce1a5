package velranor.mc4.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Block properties the example host registered, read for states in its world. */
class PropertiesInHostTest
{
	@Test
	void xRayColorsMatchConfiguredStatesOnly(@TempDir File dir) throws Exception
	{
		// Loaded by name through the host's class loader, so the config is read as the host
		// registered it.
		Class<?> jobs = ExampleHost.boot(dir).loadClass("velranor.mc4.properties.PropertiesHostJobs");
		// dark coal, iron, diamond and lit redstone ores, dark stone, dark nickel ore; the game's coal and emerald ores and stone
		assertEquals(Arrays.asList("000000", "ffcc66", "8cf4e2", "720000", "none", "none", "000000", "41f384", "none"), jobs.getMethod("xRayColors").invoke(null));
	}
}
