package velranor.mc4.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The config files as a player edits them: read at start, saved and read back, and sent to the client as NBT. */
class ConfigTest
{
	static final List<String> EXPECTED = List.of(
			// per second in the file, per tick in memory; comments, lines without a comma and bad numbers are skipped; the last comma splits
			"heat={the_nether=0.1, a,b=-0.05}",
			// "here" is this world's own id, as set in the same file
			"tallon_iv=12 respawn 12",
			// "other" is the paired Dark Aether's default id
			"aether respawn=4 (other)",
			"mc4:sand=ff00", "mc4:sandstone=ff", "mc4:dark_grass=80");

	@Test
	void editedFilesLoadSaveAndSync(@TempDir File dir) throws Exception
	{
		// "2" per second is 0.1 per tick at 20 ticks a second. "a,b, -1" splits at its last comma
		// into a,b and -0.05. "hot" is no number and "no separator" has no comma, so both are
		// skipped.
		write(dir, "world.cfg", "world {", "    S:world_heat_damage <", "        the_nether, 2", "        # the_end, 5", "        no separator",
				"        mc4:tallon_iv, hot", "        a,b, -1", "     >", "}", "tallon_iv {", "    I:dimension_id=12", "    S:respawn_dimension=here", "}",
				"aether {", "    S:respawn_dimension=OTHER", "}");
		// 0x00ff00, $0000FF and 128 read as ff00, ff and 80 in hex. 0xzz is no number and
		// mc4:no_such_block is no block, so both are skipped.
		write(dir, "options.cfg", "visors {", "    S:xray_blocks <", "        mc4:sand, 0x00ff00", "        mc4:sandstone, $0000FF",
				"        mc4:dark_grass, 128", "        mc4:grapple_hook, 0xzz", "        mc4:no_such_block, 0x1", "     >", "}");
		Class<?> jobs = ExampleHost.boot(dir, true).loadClass("velranor.mc4.config.ConfigJobs");
		assertEquals(EXPECTED, jobs.getMethod("values").invoke(null));
		assertEquals(EXPECTED, jobs.getMethod("saveAndReload").invoke(null));
		assertEquals(EXPECTED, jobs.getMethod("sync").invoke(null));
		List<?> defaults = (List<?>) jobs.getMethod("syncWithout").invoke(null);
		assertEquals(List.of("heat={the_nether=0.05}", "aether respawn=null (default)"), List.of(defaults.get(0), defaults.get(2)));
	}

	private static void write(File dir, String name, String... lines) throws Exception
	{
		File file = new File(dir, "config/mc4/" + name);
		file.getParentFile().mkdirs();
		// The lines are joined with "\n", with no newline after the last.
		Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
	}
}
