package velranor.mc4.capabilities;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import host.ExampleHost;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The world's heat, cold and darkness hurt players through MC4Entity.update unless their suit keeps it out. */
class WorldDamageHostTest
{
	@Test
	void worldTemperatureAndAlignmentHurtUnlessTheSuitProtects(@TempDir File dir) throws Exception
	{
		// The jobs class runs inside the host's launch class loader, so it is loaded there by name
		// and called by reflection. Only a plain float array crosses back.
		float[] lost = (float[]) ExampleHost.boot(dir).loadClass("velranor.mc4.capabilities.WorldDamageJobs").getMethod("healthLost").invoke(null);
		// nether 20 ticks * 1/20: none, power suit (heat multiplier 1), varia suit (0);
		// end 20 * (2/20 cold + 1/20 dark): none; suits keep the cold out (multiplier 0), not the dark;
		// the suits take it from energy by their damage multipliers (power 1/9, varia 1/10)
		assertArrayEquals(new float[] {1, 1 / 9F, 0, 3, 1 / 9F, 0.1F}, lost, 1E-4F);
	}
}
