package velranor.mc4.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What a player's client is sent as it joins and changes world, and what its new entity takes over when it respawns. */
class JoinTest
{
	static Class<?> boot(File dir) throws Exception
	{
		return JoinJobs.boot(dir).loadClass(JoinJobs.class.getName());
	}

	@Test
	void joiningClientGetsItsWorldsLimits(@TempDir File dir) throws Exception
	{
		assertEquals(20, boot(dir).getMethod("clientTanks").invoke(null));
	}

	@Test
	void clientJoiningAfterARestartGetsTheSavedMusicBlockAndCrystalsWithTheirTiles(@TempDir File dir) throws Exception
	{
		boot(dir).getMethod("musicBlockThenStop").invoke(null);
		// a new boot on the saved folder: {the server's block's music, the client's tile's there, the loops playing for the player in its area,
		// the client's block, tile and block below at each crystal, the client's tile's music 14 chunks east once the own player walked 12 chunks east}
		assertEquals(List.of("mc4:placed2", "mc4:placed2", "loops 1",
			"mc4:crystal_stand[is_unbreakable=false,part=dark_crystal] TileEntityDarkCrystal mc4:crystal_stand[is_unbreakable=false,part=stand]",
			"mc4:crystal_stand[is_unbreakable=false,part=light_crystal] TileEntityLightCrystal mc4:crystal_stand[is_unbreakable=false,part=stand]", "mc4:far"), boot(dir).getMethod("musicBlockAfterRestart").invoke(null));
	}

	@Test
	void clientInAnotherWorldGetsThatWorldsLimits(@TempDir File dir) throws Exception
	{
		// on foot planet travel leaves the player in the overworld; by ship it takes him there
		Class<?> jobs = boot(dir);
		assertEquals(0, jobs.getMethod("travelOnFoot").invoke(null));
		assertEquals(7, jobs.getMethod("changeWorld").invoke(null));
	}

	@Test
	void portalTripClosesTheTeleportScreenOnceTheClientIsThere(@TempDir File dir) throws Exception
	{
		// {the screen open after the server's tick through the portal, the screens opened in the client's next tick, the screen open after it, the client's player at the server's place}
		assertEquals(List.of("none", "GuiTeleport", "none", "none", "true"), boot(dir).getMethod("portalTrip").invoke(null));
	}

	@Test
	void respawnedPlayerKeepsUpgradesAndIsRefilledOnlyAfterDeath(@TempDir File dir) throws Exception
	{
		// {energy, has the beam, in the world, the client's player new}: after death, then after the credits of /win
		assertEquals(List.of("99.0 true true true", "5.0 true true true"), boot(dir).getMethod("respawn").invoke(null));
	}

	@Test
	void shipRiderPicksTheOverworldOnTheMapThenTravelsWhereHeIs(@TempDir File dir) throws Exception
	{
		// {the screen the rider's use opens, then the server player's world and what it rides after picking the overworld,
		// then after planet travel to the overworld from there: the server player's world, whether he is in a new ship, the client's player alive, what it rides}
		assertEquals(List.of("GuiShip", "0 EntityMetroidShip", "0 true true EntityMetroidShip"), boot(dir).getMethod("shipMap").invoke(null));
	}

	@Test
	void clientBackInAWorldGetsATwinOfEachEntityThatStayedWithItsData(@TempDir File dir) throws Exception
	{
		// {how far the client's chicken is from the server's after it moved, the client's item's upgrade, the music of the client's tile of the music block placed before the trip}
		assertEquals(List.of("0.0", "mc4:misc/space_jump", "mc4:trip"), boot(dir).getMethod("tripBack").invoke(null));
	}
}
