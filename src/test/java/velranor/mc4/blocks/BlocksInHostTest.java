/*
 * Boots the example host once into a temporary directory, then calls the static jobs of a
 * block-jobs class loaded through that host by reflection. Each test compares what its job returns
 * with plain strings, lists or floats. Because boot runs only once for the class, every test
 * shares the same host and world, so state a job leaves in the world can still be there for later
 * jobs. A job is picked by its method name together with the runtime types of the arguments passed
 * to run.
 */
package velranor.mc4.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod's blocks in the example host's world: placed, stepped on, shot, broken and ticked. */
class BlocksInHostTest
{
	/**
	 * Set once by boot and read by run, so every test calls into the same loaded class.
	 */
	static Class<?> jobs;
	/**
	 * JUnit fills a static temp directory before the BeforeAll method runs, so boot can hand it to
	 * the host.
	 */
	@TempDir
	static File dir;

	@BeforeAll
	static void boot() throws Exception
	{
		// The class is found by name through the loader the host returns rather than imported, so
		// its jobs run against the host's own copies of the game and mod classes.
		jobs = ExampleHost.boot(dir).loadClass("velranor.mc4.blocks.BlockHostJobs");
	}

	/**
	 * Invokes the named public static job with the arguments and returns its result; an exception
	 * thrown inside the job arrives wrapped in InvocationTargetException.
	 */
	static Object run(String job, Object... args) throws Exception
	{
		Class<?>[] types = new Class<?>[args.length];
		// getMethod matches parameter types exactly, so boxed Integer and Short arguments are
		// mapped to int and short, and a job must declare those as primitives. Any other argument
		// must be of the exact declared class, and a null argument throws a NullPointerException
		// here.
		for (int i = 0; i < args.length; i++) types[i] = args[i] instanceof Integer ? int.class : args[i] instanceof Short ? short.class : args[i].getClass();
		// Passing null as the receiver works only because every job is static.
		return jobs.getMethod(job, types).invoke(null, args);
	}

	@Test
	void crumbleBlockBreaksUnderPlayerAndReformsOrIsRemoved() throws Exception
	{
		assertEquals(Arrays.asList("stage 1", "top 5 passable", "crumble 0", "stage 1", "top 5 passable", "gone"), run("crumble"));
	}

	@Test
	void bombBreaksOnlyBombBlockWhichReforms() throws Exception
	{
		assertEquals(Arrays.asList("### bomb left", "B## bomb gone", "###"), run("bombBlocks"));
	}

	@Test
	void breakableBlocksBreakOnlyToTheirWeapon() throws Exception
	{
		// columns: plain, bomb, missile, super missile, power bomb, screw attack, speed booster
		assertEquals(Arrays.asList(
				"B######", // power bolt: beam
				"BB#####", // morph-ball bomb: bomb
				"B#B####", // missile
				"B#BB###", // super missile: missile + power
				"BB##B##", // power bomb: bomb + super
				"BBBBBBB"), // Theronian bomb: guaranteed
				run("breakFilters"));
	}

	@Test
	void groupBreakSpreadsToItsGroup() throws Exception
	{
		// Each character is one block, B broken and # still standing, as in the rows above: the
		// first three blocks broke and the fourth did not.
		assertEquals("BBB#", run("groupBreak"));
	}

	@Test
	void doorPlacesCellsOpensToRightWeaponAndCloses() throws Exception
	{
		List<?> seen = (List<?>) run("door");
		// with no shield the door is READY from its first tick; the bolt leaves the missile hatch, the missile takes it off
		assertEquals(Arrays.asList("UP_EAST Dmmm", "READY MISSILE", "READY NONE", "READY", "OPEN", "READY", "____"), seen);
	}

	@Test
	void poweredDoorLocks() throws Exception
	{
		assertEquals("true LOCKED", run("poweredDoor"));
	}

	@Test
	void crystalStandTakesLightCrystalWhichHealsAndDropsWhenBroken() throws Exception
	{
		assertEquals(Arrays.asList("no_crystal", "true light_crystal 1", "TileEntityLightCrystal", "healed", "{id:\"mc4:crafting_material\",Count:1b,Damage:41s}"), run("crystalStand"));
	}

	@Test
	void crystalStandDropsWhenItsGroundIsRemoved() throws Exception
	{
		assertEquals("minecraft:air minecraft:air 1", run("crystalStandLosesGround"));
	}

	@Test
	void utilityBlocksArePlacedByTheirItems() throws Exception
	{
		assertEquals(Arrays.asList("mc4:bgm mc4:bgm", "mc4:boss_spawner mc4:boss_spawner", "mc4:entity_tester mc4:entity_tester"), run("utilityBlocks"));
	}

	@Test
	void blockItemsPlaceOnTheClickedFaceByTheirBlocksRules() throws Exception
	{
		assertEquals(Arrays.asList("SUCCESS mc4:dead_wood[axis=x] 1", "SUCCESS mc4:aether_portal[axis=z,is_active=false,is_light=true] 1", "FAIL minecraft:stone[variant=stone] 2",
			"FAIL minecraft:air 2", "FAIL minecraft:air 2", "SUCCESS mc4:dark_tall_grass 1", "SUCCESS mc4:dead_wood[axis=y] 1", "SUCCESS mc4:crystal_stand[is_unbreakable=false,part=stand] 1", "FAIL minecraft:air 1"), run("placeByFace"));
	}

	@Test
	void darkGrassSpreadsAndDiesWhenCovered() throws Exception
	{
		assertEquals(Arrays.asList("spread", "covered dirt", "drops dirt"), run("darkGrass"));
	}

	@Test
	void darkOresDropWhatVanillaOresDrop() throws Exception
	{
		assertEquals(Arrays.asList("coal minecraft:coal:0 x1-1", "iron mc4:dark_ore:1 x1-1", "gold mc4:dark_ore:2 x1-1", "lapis minecraft:dye:4 x4-8",
				"diamond minecraft:diamond:0 x1-1", "emerald minecraft:emerald:0 x1-1", "redstone minecraft:redstone:0 x4-5", "redstone_lit minecraft:redstone:0 x4-5"), run("darkOreDrops"));
	}

	@Test
	void grappleHookDropsItsModel() throws Exception
	{
		assertEquals("mc4:grapple_hook:1", run("grappleHookDrop"));
	}

	@Test
	void imitationStateAndCrumbleSettingsSurviveSaveAndLoad() throws Exception
	{
		assertEquals("mc4:stone[variant=dark] false 20 100 [minecraft:player]", run("imitationRoundTrip"));
		assertEquals(Arrays.asList("3/3", "3/3", "3/-5"), run("crumbleClamps"));
	}

	@Test
	void lightPortalOpensToLightAndSendsToAether() throws Exception
	{
		String arrival = "aether 3 in mc4:aether_portal[axis=x,is_active=false,is_light=false]";
		// The same arrival text appears twice. The portal is still active after 199 ticks and
		// inactive after 200.
		assertEquals(Arrays.asList("active=false", "active=true", arrival, arrival, "after 199 active=true", "after 200 active=false"), run("portal"));
	}

	@Test
	void tilesKeepTheirSettingsThroughSaveAndLoad() throws Exception
	{
		assertEquals(Arrays.asList("TileEntityDoorTallonIV same", "TileEntityLightCrystal same", "TileEntityDarkCrystal same", "TileEntityEntityTester same", "TileEntityZoneBuilder same", "NONE CLOSED SUPER_MISSILE"), run("tileRoundTrips"));
	}

	@Test
	void imitationItemCarriesStateIntoPlacedBlocksShape() throws Exception
	{
		assertEquals(Arrays.asList("true", "minecraft:air", "true", "top 0.90"), run("imitationItem"));
	}

	@Test
	void lavaStoneAndPhazonHurtWalkers() throws Exception
	{
		assertEquals(Arrays.asList(1F, 2F), run("hazardWalks"));
	}
}
