package velranor.mc4.states;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import velranor.mc4.client.ClientJobs;

/** Beam states, the morph ball, hypermode and the grapple as the client's keys drive them on the server. */
class StatesClientHostTest
{
	/**
	 * Booted once for the whole class: every job shares one world and player, so upgrades a job
	 * leaves are still there in the next.
	 */
	static Class<?> jobs;

	@BeforeAll
	static void boot(@TempDir File dir) throws Exception
	{
		// Loaded through the client host's loader by name, so the jobs run against its classes.
		jobs = ClientJobs.boot(dir).loadClass(StateJobs.class.getName());
	}

	@SuppressWarnings("unchecked")
	static <T> T run(String job) throws Exception
	{
		try
		{
			return (T) jobs.getMethod(job).invoke(null);
		}
		catch (InvocationTargetException e)
		{
			// Rethrows the job's own failure rather than the reflection wrapper.
			throw (Exception) e.getCause();
		}
	}

	@Test
	void flameThrowerTakesTenThenOneMissileEveryFourTicks() throws Exception
	{
		// 10 ticks charging, 20 firing: 10 + 4 missiles, a flame each firing tick; ends once let go
		assertArrayEquals(new int[] {14, 20, 0}, run("flameThrower"));
	}

	@Test
	void morphBallDropsBombThatGoesOff() throws Exception
	{
		// {morphed, one bomb after the press, none left 20 ticks later}.
		assertArrayEquals(new int[] {1, 1, 0}, run("morphBallBomb"));
	}

	@Test
	void hypermodeCostsEnergyShotsCostPhazonLeavingRefunds() throws Exception
	{
		// 199 - 100 on entering; a hyper shot takes 0.04 phazon; leaving gives back 100 * 0.96
		assertArrayEquals(new int[] {99, 1, 96, 1, 195, 0}, run("hypermode"));
	}

	@Test
	void lassoHoldsTheLockedBlockAndBreaksItWhenPulled() throws Exception
	{
		// {attached while held, block intact while held, broken after the pull}.
		assertArrayEquals(new boolean[] {true, true, true}, run("lasso"));
	}

	@Test
	void seekersFireAtUpToFiveTargetsTheServerStillHas() throws Exception
	{
		// six of seven chickens left, five kept: a missile each
		assertArrayEquals(new int[] {5, 5}, run("seekers"));
	}

	@Test
	void shinesparkFromTheCommandBoostsThePlayerAndHurtsWhatItHits() throws Exception
	{
		float[] spark = run("shinespark");
		assertEquals(1, spark[0]);
		assertEquals(1, spark[1], 1E-4F); // booster damage 100
		assertTrue(spark[2] > 1, "speed x" + spark[2]); // the booster's
		assertEquals(6, spark[3], 1E-4F); // 1.5 a tick, in the client player's own tick
		assertEquals(1, spark[4]); // touched from 4.5 blocks south, within a block of its box
	}

	@Test
	void aeionEmptyPacketTakesAPickupOrEmptiesTheBar() throws Exception
	{
		int[] aeion = run("aeionEmpty");
		// A pickup's packet takes 100 from a full bar; a scan pulse's empties it to 0.
		assertArrayEquals(new int[] {aeion[0], aeion[0] - 100, 0, 1}, aeion);
	}

	@Test
	void iceSpreaderFiresOnceChargedAndWaveBusterSeeksATarget() throws Exception
	{
		// one spreader for 10 missiles; the wave buster's first hit (30) kills the chicken it finds
		assertArrayEquals(new float[] {1, 15, 1, 5}, run("comboShots"), 1E-4F);
	}
	@Test
	void shockCoilStartsOverOnANewTarget() throws Exception
	{
		// the first tick on the chicken behind is stage 1 (0.5), not the stage the first reached
		assertEquals(0.5F, (float) run("shockCoilSwitch"), 1E-4F);
	}

	@Test
	void shotsFollowTheAimToAChickenAhead() throws Exception
	{
		float[] shots = run("aimedShots");
		// at yaw 0, 90 and 180 the bolt kills the chicken ahead
		assertArrayEquals(new float[] {1, 1, 1}, new float[] {shots[0], shots[1], shots[2]}, 1E-4F);
		// and leaves from the same side of the player (the body turns with the look)
		assertTrue(shots[3] != 0 && shots[3] * shots[4] > 0 && shots[3] * shots[5] > 0, shots[3] + " " + shots[4] + " " + shots[5]);
	}

	@Test
	void grappleSwingThroughTheLockKeySwingsClientAndServerPlayer() throws Exception
	{
		double[] swing = run("grappleSwing");
		assertTrue(swing[0] > 1 && swing[2] > 1, "moved " + swing[0] + ", " + swing[2]);
		assertEquals(0, swing[1], 1E-6); // round the hook
		assertEquals(0, swing[3], 1E-6);
	}

	@Test
	void heldFireChargesTheShotAndTheMissileKeyFiresTheCombo() throws Exception
	{
		// {the hit takes 10 + 240 x half the charge, one charge loop while held, none after, a plain bolt from a quick press, 10 - 5 for the super missile}
		assertArrayEquals(new float[] {130, 1, 0, 1, 5}, run("chargeBeam"), 1E-4F);
	}
	@Test
	void heldDiffusionKeyChargesAMissileThatDiffuses() throws Exception
	{
		// Ice type 2, diffused; 5 missiles less 1 gives 4.
		assertArrayEquals(new int[] {2, 4}, run("diffusionMissile"));
	}
}
