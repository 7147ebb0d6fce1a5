package velranor.mc4.items;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What the creative tabs list of the energy cell and the upgrade blueprint, through the example host. */
class ItemHostTest
{
	@Test
	@SuppressWarnings("unchecked")
	void creativeTabListsEmptyAndFullCellsAndOneBlueprintAnUpgrade(@TempDir File dir) throws Exception
	{
		// Each run boots its own host in its own temporary directory.
		Class<?> jobs = ExampleHost.boot(dir).loadClass("velranor.mc4.items.ItemJobs");
		// One empty cell and one full cell, both with a capacity of 200000000.
		assertEquals(Arrays.asList("0/200000000", "200000000/200000000"), jobs.getMethod("energyCells").invoke(null));
		List<List<String>> blueprints = (List<List<String>>) jobs.getMethod("blueprints").invoke(null);
		assertEquals(85, blueprints.get(0).size()); // the upgrades the proxy registers but the built-in ones
		// Same upgrades in the same order: one blueprint for each upgrade that is not built in.
		assertEquals(blueprints.get(1), blueprints.get(0));
	}
}
