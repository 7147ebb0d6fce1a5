package velranor.mc4.capabilities;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import velranor.mc4.client.ClientJobs;

/** The player's jobs through the example host (with its client), each on a new player of the host's world or the client's own. */
class MC4PlayerHostTest
{
	@TempDir
	static File dir;
	static Class<?> jobs;

	@BeforeAll
	static void boot() throws Exception
	{
		jobs = ClientJobs.boot(dir).loadClass("velranor.mc4.capabilities.PlayerJobs");
	}

	@SuppressWarnings("unchecked")
	static <T> T run(String job, Object... args) throws Exception
	{
		for (java.lang.reflect.Method method : jobs.getMethods()) if (method.getName().equals(job))
		{
			try
			{
				return (T) method.invoke(null, args);
			}
			catch (InvocationTargetException e)
			{
				throw (Exception) e.getCause();
			}
		}
		throw new NoSuchMethodException(job);
	}

	@Test
	void upgradeItemsInstallSuitAndEnergyTank() throws Exception
	{
		// tank refused without a suit; suit and tank used up; tank adds 100 to maximum and energy,
		// removal cuts energy back to the maximum
		assertArrayEquals(new float[] {1, 0, 0, 1, 199, 199, 99, 99}, run("installEnergyTank"));
	}

	@Test
	void suitReducesDamageByItsAttributes() throws Exception
	{
		// the PED suit's acid and phazon multipliers 0: acid 10 * 0.5 outside the atmosphere, none
		// in it; atmospheric light none; red phazon unreduced, other phazon none; each of those
		// from energy by the suit's 1/12; full damage to health with no energy
		assertArrayEquals(new float[] {5 / 12F, 0, 0, 10 / 12F, 0, 10}, run("damageThroughSuit"), 1E-4F);
	}

	@Test
	void suitEnergyTakesHitsByTheSuitsMultipliers() throws Exception
	{
		// power suit 1/9, varia 1/10; the fall counts to the landing move (9 blocks) and hurts once
		// by 6 on the server, nothing in the suit (its fall multiplier is 0)
		assertArrayEquals(new float[] {1, 0.9F, 6, 0, 0}, run("suitEnergyTakesDamage"), 1E-4F);
	}

	@Test
	void suitSpeedFollowsTheSuitWorn() throws Exception
	{
		assertArrayEquals(new float[] {1.2F, 1}, run("suitSpeed"), 1E-4F);
	}

	@Test
	void emptyAeionSelectionClearsTheAbility() throws Exception
	{
		assertArrayEquals(new boolean[] {true, true}, run("clearAeionAbility"));
	}

	@Test
	void refusedMorphKeepsEyeHeight() throws Exception
	{
		assertArrayEquals(new float[] {0, 1.62F}, run("morphRefused"));
	}

	@Test
	void emptySuitDropsVisorAndKillsUnlessCreative() throws Exception
	{
		assertArrayEquals(new float[] {1, 1, 20, 0}, run("suitFailure"));
	}

	@Test
	void phazonOverloadInPedKillsAndNoPhazonEndsIt() throws Exception
	{
		assertArrayEquals(new float[] {20, 0, 1, 0}, run("phazonOverload"));
	}

	@Test
	void upgradesAddDisableEnableRemove() throws Exception
	{
		assertArrayEquals(new boolean[] {true, false, true, true, true, false, true, true, false, false, false, true}, run("upgradeStates"));
	}

	@Test
	void missileExpansionRaisesMaximum() throws Exception
	{
		int[] missiles = run("missileExpansion");
		assertEquals(0, missiles[0]);
		assertTrue(missiles[1] > 0);
		assertEquals(missiles[1], missiles[2]);
		assertTrue(missiles[3] > missiles[1]);
		assertEquals(missiles[3], missiles[4]); // the new expansion arrives full
		assertEquals(missiles[1], missiles[5]);
	}

	@Test
	void ammoExpansionRemovalCutsAmmoToTheNewMaximum() throws Exception
	{
		// dark, light and universal ammo full at 2 expansions: after one is removed each equals
		// its lower maximum, and after the rest the base one
		int[] ammo = run("ammoExpansionsRemoved");
		assertArrayEquals(Arrays.copyOfRange(ammo, 3, 6), Arrays.copyOfRange(ammo, 0, 3));
		assertArrayEquals(Arrays.copyOfRange(ammo, 9, 12), Arrays.copyOfRange(ammo, 6, 9));
	}

	@Test
	void darkShotSpawnsBoltAndUsesAmmo() throws Exception
	{
		int[] shot = run("fireDarkShot");
		assertEquals(1, shot[0]);
		assertTrue(shot[1] > 0);
		assertEquals(shot[1] - 1, shot[2]);
		assertEquals(0, shot[3]); // no shot without ammo
		assertEquals(0, shot[4]);
	}

	@Test
	void chargeAndAmmoChooseTheShot() throws Exception
	{
		// without dark burst the missile key fires a missile
		assertEquals(Arrays.asList("DarkShotState", "-", "ChargedDarkShotState", "ChargedDarkShotState", "DarkShotState", "-", "DarkShotNoAmmoState", "MissileState", "DarkBurstState"),
				run("darkFireStates"));
	}

	@Test
	void phantomCloakNeedsFullBarAndDrainsAeion() throws Exception
	{
		int[] cloak = run("phantomCloak");
		assertEquals(0, cloak[0]);
		assertEquals(1, cloak[1]);
		assertTrue(cloak[2] > 0);
		assertEquals(cloak[2] - 5 * 2, cloak[3]); // 2 a tick standing still
		assertEquals(0, cloak[4]);
	}

	@Test
	void saveAndLoadKeepsThePlayersState() throws Exception
	{
		List<String> players = run("saveAndLoad");
		assertEquals(players.get(0), players.get(1));
		assertTrue(players.get(0).endsWith(" 1 150.0 3 true false"), players.get(0));
	}

	@Test
	void visorSwitchNeedsUpgradeAndSuitAndCanBeCancelled() throws Exception
	{
		assertArrayEquals(new int[] {0, 0, 1, 1}, run("switchVisor"));
	}

	@Test
	void tickDropsBeamVisorAndSuitNoLongerHeld() throws Exception
	{
		List<String> held = run("tickDropsWhatIsGone");
		assertEquals("mc4:beams/dark mc4:visors/xray mc4:suits/varia_suit", held.get(0));
		assertEquals("mc4:beams/power mc4:visors/combat mc4:suits/power_suit", held.get(1));
	}

	@Test
	void scanPulseRefillWaitsThenFillsAeion() throws Exception
	{
		int[] aeion = run("aeionRefill");
		assertEquals(0, aeion[1]);
		assertEquals(aeion[0] / 20, aeion[2]); // 5% a tick
		assertEquals(aeion[0], aeion[3]);
		assertEquals(1, aeion[4]);
	}

	@Test
	void omniUpgradeAddsAllAndRemoverGivesThemBack() throws Exception
	{
		int[] upgrades = run("omniUpgradeAndRemover");
		assertEquals(upgrades[1], upgrades[0]);
		assertEquals(99 + 100 * 14, upgrades[2]);
		assertEquals(0, upgrades[3]);
		assertEquals(99, upgrades[4]);
		assertTrue(upgrades[5] >= upgrades[1] + 13, "items given back: " + upgrades[5]); // one a tank
	}

	@Test
	void shippedLogbookUnlocksOnce() throws Exception
	{
		List<String> book = run("unlockEnergyTankEntry");
		// one entry for each of LogBookEntries' keys (two of them name the same entry)
		assertEquals("196", book.get(0));
		assertEquals("true false 1", book.get(1));
		assertTrue(book.get(2).startsWith("logbook.msg.unlocked,logbook.item.inventory.suits.energy_tank"), book.get(2));
		assertEquals("false", book.get(3));
	}
}
