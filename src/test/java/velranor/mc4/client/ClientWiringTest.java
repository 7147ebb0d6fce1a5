package velranor.mc4.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import velranor.mc4.client.renderer.WiringJobs;

/** ClientProxy's and ClientEventHandler's wiring into the game, with the mod booted as a game client (its client transformers too). */
class ClientWiringTest
{
	/**
	 * Loaded through the booted game's class loader, so it is reached only by reflection: its
	 * classes are not the ones this test class sees.
	 */
	static Class<?> jobs;

	@BeforeAll
	static void boot(@TempDir File dir) throws Exception
	{
		// Only the name is taken from the class seen here; the booted loader loads it again, so
		// its statics belong to the booted game.
		jobs = ClientJobs.boot(dir).loadClass(WiringJobs.class.getName());
	}

	@Test
	void entitiesAndTileEntitiesHaveTheirRenderers() throws Exception
	{
		// Order is {entities with no renderer, tile entities with a special renderer, the power
		// bolt's renderer class}.
		Object[] result = (Object[]) jobs.getMethod("renderers").invoke(null);
		// the first commit holds no renderer for the two item entities (the game draws its default box)
		assertEquals(List.of("mc4:basic_item", "mc4:upgrade_item"), result[0]);
		// the doors share TileEntityDoor2x2's, the breakable and crumbling blocks TileEntityImitation's
		assertEquals(List.of("mc4:breakable_block", "mc4:crumble_block", "mc4:dark_crystal", "mc4:dark_portal", "mc4:door_aether", "mc4:door_elysia", "mc4:door_tallon_iv",
				"mc4:imitation", "mc4:landing_pad", "mc4:light_crystal", "mc4:light_portal"), result[1]);
		assertEquals("RenderPowerBolt", result[2]);
	}

	/**
	 * This folder is fresh for the test and apart from the boot's, so the pack written into it
	 * reaches no other test.
	 */
	@Test
	void aResourceReloadReloadsTheLogbookAndPhazonTextures(@TempDir File dir) throws Exception
	{
		// {the shipped logbook's entry built anew, the phazon texture names (own domain added, comment and CR dropped)}
		assertArrayEquals(new Object[] {true, List.of("mc4test:blocks/goo", "other:x")}, (Object[]) jobs.getMethod("reload", File.class).invoke(null, dir));
	}

	@Test
	void eachVisorDrawsItsShippedHUD() throws Exception
	{
		// {visor, components (a radar but on x-ray and command, the dark overlay on dark), radar drawn, rendering failed, energy text}
		assertEquals(List.of("mc4:visors/combat 14 true false 42", "mc4:visors/scan 14 true false 42", "mc4:visors/night_vision 14 true false 42",
				"mc4:visors/thermal 14 true false 42", "mc4:visors/xray 13 false false 42",
				"mc4:visors/dark 15 true false 42", "mc4:visors/echo 14 true false 42", "mc4:visors/command 13 false false 42"), jobs.getMethod("renderHUD").invoke(null));
	}

	/**
	 * Worked: 99 + (49 − 99) × 0.5 = 74 at partial tick 0.5, then 49 once the next tick is over.
	 */
	@Test
	void hudEnergyMovesToTheServersNewValue() throws Exception
	{
		// 99 -> 49: halfway through the tick it arrived in, there after the next
		assertEquals(List.of(74, 49), jobs.getMethod("hudEnergy").invoke(null));
	}

	@Test
	void suitedAndMorphedPlayersAreDrawn() throws Exception
	{
		assertEquals(List.of("mc4:suits/power_suit false", "mc4:suits/power_suit true", "mc4:suits/metroid_suit false"), jobs.getMethod("drawSuitedPlayer").invoke(null));
	}

	@Test
	void theClientLoopRunsThePatchedKeyBreakAndMouseSteps() throws Exception
	{
		// {with the beam on: nothing dropped, the block stands; off: one dropped, broken; the view turns 40 x 0.15 unless frozen}
		assertEquals(List.of("3 dirt", "2 air", "turned 6.0", "turned 0.0"), jobs.getMethod("loop").invoke(null));
	}
}
