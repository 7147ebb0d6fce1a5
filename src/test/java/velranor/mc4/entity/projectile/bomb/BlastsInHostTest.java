/*
 * Boots the example host once into a JUnit temporary folder, loads BlastHostJobs through the
 * host's class loader and calls its static jobs by reflection, comparing what they return with
 * expected strings. All jobs share the host's one world and player, so each builds its scene at
 * its own coordinates.
 */
package velranor.mc4.entity.projectile.bomb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Bombs and missiles hitting blocks and mobs, the escape-dark task and the safe zones in the example host. */
class BlastsInHostTest
{
	/**
	 * Static so the single boot in boot() serves every test.
	 */
	static Class<?> jobs;
	@TempDir
	static File dir;

	@BeforeAll
	static void boot() throws Exception
	{
		jobs = ExampleHost.boot(dir).loadClass("velranor.mc4.entity.projectile.bomb.BlastHostJobs");
	}

	@Test
	void powerBombBreaksAndHurtsAllButItsThrower() throws Exception
	{
		// Letters follow power, bomb, stone, far: both bomb blocks broken, stone gone, the far
		// super-missile block whole.
		assertEquals(Arrays.asList("BB_# chicken true player false", "gone"), jobs.getMethod("powerBomb").invoke(null));
	}

	@Test
	void crossBombArmsReachFourBlocks() throws Exception
	{
		assertEquals(Arrays.asList("B#BB", "bombs 0"), jobs.getMethod("crossBomb").invoke(null));
	}

	@Test
	void theronianBombSparesOnlyItsThrower() throws Exception
	{
		assertEquals("_ chicken killed true player hurt false", jobs.getMethod("theronianBomb").invoke(null));
	}

	@Test
	void missilesBreakTheirBlocks() throws Exception
	{
		// Per row, the missile block then the super-missile block; only the super missile breaks
		// both.
		assertEquals(Arrays.asList("plain B#", "super BB", "seeker B#"), jobs.getMethod("missiles").invoke(null));
	}

	@Test
	void escapeDarkTaskStartsOnlyAfterDarkDamageWhereSafe() throws Exception
	{
		// Overworld row, then Dark Aether row, each before and after dark damage.
		assertEquals(Arrays.asList("false true", "false false"), jobs.getMethod("escapeDark").invoke(null));
	}

	@Test
	void worldGeneratorPutsSafeZonesInDarkAether() throws Exception
	{
		// Only the third chunk gets a stand, at height 115 with its crystal.
		assertEquals("- - 115c -", jobs.getMethod("safeZones").invoke(null));
	}
}
