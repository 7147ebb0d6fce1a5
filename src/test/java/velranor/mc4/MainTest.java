package velranor.mc4;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod's chunk-loading callback. */
class MainTest
{
	@Test
	void reloadedTicketsStayOnlyWithATileThatTakesThem(@TempDir File dir) throws Exception
	{
		Class<?> jobs = ExampleHost.boot(dir).loadClass("velranor.mc4.MainJobs");
		// the fighting spawner keeps its ticket, which now forces its own chunk (1) besides the one
		// it had (11); the idle spawner's, the tileless and the entity ticket are released
		assertEquals(List.of(11, 1), jobs.getMethod("reloadTickets").invoke(null));
	}
}
