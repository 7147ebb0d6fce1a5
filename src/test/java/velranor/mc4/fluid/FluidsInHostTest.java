package velranor.mc4.fluid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod's damaging fluids in the example host's world: depth and suits. */
class FluidsInHostTest
{
	static Class<?> jobs;
	@TempDir
	static File dir;

	@BeforeAll
	static void boot() throws Exception
	{
		jobs = ExampleHost.boot(dir).loadClass("velranor.mc4.fluid.FluidHostJobs");
	}

	@SuppressWarnings("unchecked")
	@Test
	void acidHurtsMoreTheDeeperItIs() throws Exception
	{
		List<Float> loss = (List<Float>) jobs.getMethod("chickenLoss", String.class, int[].class).invoke(null, "acid", new int[] {0, 4, 7});
		// 18 at the source, an eighth less each level down the flow
		assertEquals(Arrays.asList(18F, 9F, 2.25F), loss);
	}

	@Test
	void darkWaterHurtsChickenStandingInIt() throws Exception
	{
		assertEquals(Arrays.asList(2F), jobs.getMethod("chickenLoss", String.class, int[].class).invoke(null, "dark_water", new int[] {0}));
	}

	@SuppressWarnings("unchecked")
	@Test
	void variaSuitShieldsFromAcidButNotBetaAcid() throws Exception
	{
		List<Float> loss = (List<Float>) jobs.getMethod("suitedPlayerLoss").invoke(null);
		// power suit: acid, beta acid; varia suit: acid, beta acid
		assertEquals(Arrays.asList(18F, 9F, 0F, 9F), loss);
	}
}
