/*
 * Boots the example host once into a temporary folder, loads WorldHostJobs through the host's
 * class loader, and has each test invoke one static job by reflection, comparing the strings it
 * returns about the three dimensions and their terrain.
 */
package velranor.mc4.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod's dimensions started beside the example host's world, and their terrain. */
class WorldsInHostTest
{
	static Class<?> jobs;
	@TempDir
	static File dir;

	@BeforeAll
	static void boot() throws Exception
	{
		// Loading through the host's loader lets the jobs reach the booted server; every test
		// shares this one boot.
		jobs = ExampleHost.boot(dir).loadClass("velranor.mc4.world.WorldHostJobs");
	}

	@Test
	void dimensionsHaveTheirKindsAndRespawnRule() throws Exception
	{
		// The job sets Tallon IV's respawn config to "here" and leaves it set for later jobs in
		// this boot.
		assertEquals(Arrays.asList("mc4:tallon_iv surface=false respawn=false", "mc4:aether surface=false respawn=false", "mc4:dark_aether surface=false respawn=false",
				"kinds true true true", "tallon respawn here=true"), jobs.getMethod("dimensions").invoke(null));
	}

	@Test
	void aetherGroundHoldsTheModsOreVeins() throws Exception
	{
		assertEquals("top 109 [mc4:ore]", jobs.getMethod("aetherGround").invoke(null));
	}

	@Test
	void tallonIVGeneratorFillsChunk() throws Exception
	{
		List<?> seen = (List<?>) jobs.getMethod("tallonChunk").invoke(null);
		// From "112..140 solid" this takes "112..140" and splits at the two dots into the lowest
		// and highest top.
		String[] tops = seen.get(0).toString().split(" ")[0].split("\\.\\.");
		// rolling land around ground level 128, hills up to 16 high and a quarter more
		assertTrue(Integer.parseInt(tops[0]) >= 108 && Integer.parseInt(tops[1]) <= 148, seen.get(0).toString());
		assertTrue(seen.get(0).toString().endsWith(" solid"));
		assertTrue(seen.get(1).toString().contains("mc4:stone") && seen.get(1).toString().contains("minecraft:bedrock"), seen.get(1).toString());
		assertEquals("chunk 3,-2", seen.get(2));
	}

	@Test
	void darkAetherChunkHoldsADeadWoodTree() throws Exception
	{
		assertEquals("mc4:dark_dirt 5 mc4:dead_leaves", jobs.getMethod("darkTree").invoke(null));
	}
}
