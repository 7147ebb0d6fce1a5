/*
 * Boots one example host for the whole class and reaches the mod's commands through CommandJobs,
 * loaded by the host's class loader, so every call runs against that host's world and player. The
 * helpers call and run find a CommandJobs method by name and invoke it statically, and each test
 * compares the reply keys of the player's commands. All tests but the last share one world, so
 * state such as spawned chickens and added upgrades carries over between them; the last boots its
 * own client in its own directory.
 */
package velranor.mc4.commands;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import velranor.mc4.client.ClientJobs;

/** The mod's commands, each run by the player through the host, with the error paths they rest on. */
class CommandsTest
{
	@TempDir
	static File dir;
	/**
	 * The host's copy of CommandJobs, not the one on the test's own class path, so its statics see
	 * the booted game.
	 */
	static Class<?> jobs;

	@BeforeAll
	static void boot() throws Exception
	{
		jobs = ExampleHost.boot(dir).loadClass("velranor.mc4.commands.CommandJobs");
	}

	static Object call(String name, Object... args) throws Exception
	{
		// Takes the first public method with the name and ignores its parameter types, so
		// CommandJobs must not overload a name called here.
		for (Method m : jobs.getMethods()) if (m.getName().equals(name)) return m.invoke(null, args);
		throw new NoSuchMethodException(name);
	}

	@SuppressWarnings("unchecked")
	static List<String> run(String line) throws Exception
	{
		return (List<String>) call("run", line);
	}

	@Test
	void forceRideMountsRiderOnTarget() throws Exception
	{
		String chicken = (String) call("spawnChicken");
		// An unknown target is answered with the generic not-found key followed by the name as
		// given.
		assertEquals(List.of("commands.generic.entity.notFound nobody"), run("/forceride nobody"));
		assertEquals(List.of("commands.mc4forceride.usage"), run("/forceride"));
		assertNull(call("mount", chicken));
		// The mc4-prefixed name takes the rider first and the entity to ride second.
		run("/mc4forceride " + chicken + " Player");
		assertEquals(call("playerId"), call("mount", chicken));
	}

	@Test
	void freezeSetsTypeAndTimeAndZeroUnfreezes() throws Exception
	{
		String chicken = (String) call("spawnChicken");
		assertEquals(List.of("commands.mc4freeze.success.freeze chicken ICE 100"), fixName(run("/freeze " + chicken + " 100")));
		assertEquals("ICE 99", call("frozen", chicken)); // the command's tick
		assertEquals(List.of("commands.mc4freeze.usage"), run("/freeze " + chicken + " 50 lava"));
		// The rejected command still costs a tick: 99 becomes 98.
		assertEquals("ICE 98", call("frozen", chicken));
		assertEquals(List.of("commands.generic.num.tooSmall -1 0"), run("/freeze " + chicken + " -1"));
		// With no time the entity is unfrozen rather than refused.
		run("/freeze " + chicken);
		assertEquals("NONE 0", call("frozen", chicken));
	}

	@Test
	void frozenAndHypermodeTimesRunOut() throws Exception
	{
		String chicken = (String) call("spawnChicken");
		run("/freeze " + chicken + " 21");
		// The command's tick leaves 20 frozen ticks; runOut sets 20 hypermode ticks and runs 19,
		// leaving 1 of each, and the last tick ends both, resetting the types to NONE.
		assertEquals(List.of("ICE 1 PHAZON 1", "NONE 0 NONE 0"), call("runOut", chicken, 20));
	}

	/** The chicken's display name is whatever the host gives; only the rest of the reply is checked. */
	private static List<String> fixName(List<String> replies)
	{
		// Keeps the matched "success.freeze" through the group reference and replaces only the
		// next space-free token, the name.
		return replies.stream().map(r -> r.replaceFirst("(success\\.freeze) \\S+", "$1 chicken")).toList();
	}

	/** The state an unlock sets is checked on a client boot (ClientJobsTest). */
	@Test
	void logbookParsesActionAndTarget() throws Exception
	{
		String entry = "research.creatures.overworld.passive.cow";
		assertEquals(List.of("logbook.msg.unlocked", "logbook.item." + entry, "commands.logbook.success.unlock " + entry + " Player"), run("/logbook " + entry));
		// The action is matched regardless of case.
		assertEquals(List.of("commands.logbook.success.remove " + entry + " Player"), run("/mc4logbook " + entry + " REMOVE Player"));
		assertEquals(List.of("commands.logbook.usage"), run("/logbook " + entry + " burn"));
		assertEquals(List.of("commands.generic.player.notFound nobody"), run("/logbook " + entry + " unlock nobody"));
		// A wildcard entry is refused for view.
		assertEquals(List.of("commands.logbook.onlyone"), run("/logbook * view"));
	}

	@Test
	void upgradeAddsQueriesAndRemoves() throws Exception
	{
		String ice = "mc4:beams/ice_beam";
		assertEquals(List.of("commands.mc4upgrade.not_an_upgrade mc4:no_such"), run("/upgrade mc4:no_such"));
		// Querying an upgrade the player lacks fails, and the reply names player and upgrade.
		assertEquals(List.of("commands.mc4upgrade.failure.query_acquired Player " + ice), run("/upgrade " + ice + " Player is_acquired"));
		assertEquals(List.of("logbook.msg.unlocked", "logbook.item.inventory.beams.ice_beam", "commands.mc4upgrade.success.add Player " + ice), run("/upgrade " + ice));
		assertEquals(1, call("acquired", ice));
		assertEquals(List.of("commands.mc4upgrade.success.get_count Player " + ice + " 1"), run("/upgrade " + ice + " Player get_count"));
		// A count is refused after enable, giving the usage key.
		assertEquals(List.of("commands.mc4upgrade.usage"), run("/upgrade " + ice + " Player enable 2"));
		assertEquals(List.of("commands.mc4upgrade.usage"), run("/upgrade " + ice + " Player smash"));
		run("/upgrade " + ice + " Player remove");
		assertEquals(0, call("acquired", ice));
		run("/upgrade mc4:suits/power_suit");
		// The number after add sets how many are given: 5 tanks, read back as 5 below.
		assertEquals(List.of("logbook.msg.unlocked", "logbook.item.inventory.suits.energy_tank", "commands.mc4upgrade.success.add Player mc4:suits/energy_tank"), run("/upgrade mc4:suits/energy_tank Player add 5"));
		assertEquals(List.of("commands.mc4upgrade.success.get_count Player mc4:suits/energy_tank 5"), run("/upgrade mc4:suits/energy_tank Player get_count"));
	}

	@Test
	void refillRejectsUnknownTypeAndPlayer() throws Exception
	{
		run("/refill Player energy");
		// Fills energy, then adds 1 minus the full level; a full level of 99 gives -98, leaving
		// the 1 checked below.
		run("/refill Player energy " + (1 - Math.round((Float) call("energy"))));
		assertEquals(List.of("commands.refill.usage"), run("/refill Player fuel"));
		assertEquals(List.of("commands.generic.player.notFound nobody"), run("/refill nobody"));
		// Neither refused refill changed the level.
		assertEquals(1F, call("energy"));
		assertEquals(List.of("commands.refill.success.all.energy Player"), run("/refill Player energy"));
		assertTrue((Float) call("energy") > 1F);
	}

	@Test
	void reloadReadsEditedProperties() throws Exception
	{
		// The file is written but the returned value is the one already in use, 10, until the
		// reload.
		float before = (Float) call("editPowerBeamDamage", "42.0");
		assertEquals(10F, before);
		assertEquals(List.of("commands.reload.success"), run("/mc4reload"));
		assertEquals(42F, call("powerBeamDamage"));
	}

	@Test
	void shinesparkTakesDirectionOrLook() throws Exception
	{
		// An explicit direction is echoed as floats.
		assertEquals(List.of("commands.shinespark.success Player 0.0 1.0 0.0"), run("/shinespark 0 1 0"));
		// with no direction, the way the player looks: yaw 0 and pitch 0 face +Z
		String[] look = run("/shinespark Player").get(0).split(" ");
		assertEquals("commands.shinespark.success Player", look[0] + " " + look[1]);
		assertArrayEquals(new float[] {0, 0, 1}, new float[] {Float.parseFloat(look[2]), Float.parseFloat(look[3]), Float.parseFloat(look[4])}, 1e-6F);
		// Two numbers are neither a full direction nor a player, so the usage key is returned.
		assertEquals(List.of("commands.shinespark.usage"), run("/shinespark 1 2"));
		assertEquals(List.of("commands.generic.num.invalid up"), run("/shinespark up 1 0"));
	}

	@Test
	void testDeathSendsDeathMessagePerVictim() throws Exception
	{
		String chicken = (String) call("spawnChicken");
		// With no victims the player is the victim.
		assertEquals(List.of("death.attack.mc4.phazon Player"), run("/testdeath mc4.phazon"));
		// no language files: the ".player" form has no translation, so the plain one names the victim
		assertEquals(1, run("/testdeath mc4.heat " + chicken + " Player").size());
		assertEquals(List.of("commands.generic.entity.notFound nobody"), run("/testdeath mc4.heat nobody"));
		assertEquals(List.of("commands.testdeath.usage"), run("/testdeath"));
	}

	@Test
	void winShowsCreditsAndTakesPlayerOut(@TempDir File own) throws Exception
	{
		// booted as a game client, whose screen shows the credits
		Class<?> jobs = ClientJobs.boot(own).loadClass("velranor.mc4.commands.CommandJobs");
		// Fetched by exact signature, since this CommandJobs comes from the client boot, not the
		// shared host.
		Method run = jobs.getMethod("run", String.class), state = jobs.getMethod("playerState");
		assertEquals(List.of("commands.generic.player.notFound nobody"), run.invoke(null, "/win mc4:prime_2 nobody"));
		// The failed command leaves the player in the world and not marked as won.
		assertArrayEquals(new boolean[] {true, false}, (boolean[]) state.invoke(null));
		// With no arguments the target is mc4:prime_1 and the victim is the player.
		assertEquals(List.of("commands.mc4win.success mc4:prime_1 Player"), run.invoke(null, "/win"));
		// The message shows the actual pair if the check fails.
		assertArrayEquals(new boolean[] {false, true}, (boolean[]) state.invoke(null), Arrays.toString((boolean[]) state.invoke(null)));
		// {the screen the client's tick opens, its first line, the screen after Escape ends it}
		assertEquals(Arrays.asList("GuiCredits", "[C]Credits", null), jobs.getMethod("credits").invoke(null));
	}
}
