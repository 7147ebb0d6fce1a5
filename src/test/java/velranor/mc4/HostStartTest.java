/*
 * Boots the example host in a temporary folder and, through HostJobs loaded by the host's class
 * loader, checks that one block and its item are registered and that each listed command is known.
 */
package velranor.mc4;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The start: the example host boots the mod through its core plugin, with its blocks, items and commands. */
class HostStartTest
{
	@Test
	void bootRegistersTheModAndItsCommands(@TempDir File dir) throws Exception
	{
		Class<?> jobs = ExampleHost.boot(dir).loadClass("velranor.mc4.HostJobs");
		Method hasBlock = jobs.getMethod("hasBlock", String.class), hasItem = jobs.getMethod("hasItem", String.class);
		assertTrue((Boolean) hasBlock.invoke(null, "mc4:dark_grass"));
		assertTrue((Boolean) hasItem.invoke(null, "mc4:dark_grass"));
		for (String name : new String[] {"forceride", "freeze", "logbook", "upgrade", "win", "refill", "reload", "shinespark", "testdeath"})
		{
			// Only the not-found reply fails the check, so a known command that errors on an
			// absent target still passes.
			assertFalse(((List<?>) jobs.getMethod("command", String.class).invoke(null, "/" + name + " @nobody")).contains("commands.generic.notFound"), name);
		}
	}
}
