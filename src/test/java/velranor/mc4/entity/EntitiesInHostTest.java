/*
 * Boots the example host once for the whole class and loads the entity jobs through its class
 * loader. Each test then calls one static job by reflection and compares the strings it returns,
 * so all tests share one world and player.
 */
package velranor.mc4.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod's projectiles and pickups in the example host's world. */
class EntitiesInHostTest
{
	static Class<?> jobs;
	/**
	 * A static temp folder is made once for the class, so the one boot's world lives across every
	 * test.
	 */
	@TempDir
	static File dir;

	@BeforeAll
	static void boot() throws Exception
	{
		// Loading by name through the host's loader gets the copy of the jobs that runs inside the
		// host.
		jobs = ExampleHost.boot(dir).loadClass("velranor.mc4.entity.EntityHostJobs");
	}

	@Test
	void powerBoltHitsAndDamagesChicken() throws Exception
	{
		assertEquals(Arrays.asList("10.0 of 10.0", "bolt gone"), jobs.getMethod("powerBoltHitsChicken").invoke(null));
	}

	@Test
	void missileHitsForItsImpactDamage() throws Exception
	{
		assertEquals("100.0 of 100.0", jobs.getMethod("missileHitsChicken").invoke(null));
	}

	@Test
	void frozenEndermanCannotTeleportAwayFromABolt() throws Exception
	{
		assertEquals(Arrays.asList("away hurt false", "stayed hurt true"), jobs.getMethod("powerBoltAtEnderman").invoke(null));
	}

	@Test
	void longestBurnSetBelowTheShortestStillSetsAlight() throws Exception
	{
		assertEquals(Arrays.asList("burning", "burning"), jobs.getMethod("burnsSetBelowTheShortest").invoke(null));
	}

	@Test
	void energyRefillAtTheFeetTakenOnlyBySuitedPlayer() throws Exception
	{
		assertEquals(Arrays.asList("left 50.0", "taken 60.0"), jobs.getMethod("energyRefill").invoke(null));
	}

	@Test
	void frozenChickenBlocksAWalkingPlayer() throws Exception
	{
		// The free walk covers the full 3 blocks; against the frozen chicken the player stops
		// after 1.4.
		assertEquals(Arrays.asList("3.0", "1.4"), jobs.getMethod("walkIntoChicken").invoke(null));
	}

	@Test
	void flameThrowerGoesOutUnderWater() throws Exception
	{
		assertEquals(Arrays.asList("burning", "out"), jobs.getMethod("flameInWater").invoke(null));
	}

	@Test
	void onlyTheOwnerOrAnOperatorRemovesAShip() throws Exception
	{
		// Another player is refused and the ship stays, the operator is told as it goes, and the
		// owner removes it with no message.
		assertEquals(Arrays.asList("msg.shipnotyours there", "msg.removeop gone", "gone"), jobs.getMethod("hitShip").invoke(null));
	}
}
