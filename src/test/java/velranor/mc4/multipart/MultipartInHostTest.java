package velranor.mc4.multipart;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The spiderball rail item as the example host registered it, used on a block. */
class MultipartInHostTest
{
	static Class<?> jobs;
	@TempDir
	static File dir;

	@BeforeAll
	static void boot() throws Exception
	{
		jobs = ExampleHost.boot(dir).loadClass("velranor.mc4.multipart.MultipartHostJobs");
	}

	@Test
	void railItemUsedOnABlockPlacesRailOnClickedFaceWithModeFromHitPoint() throws Exception
	{
		// Side indexes follow EnumFacing.values(): 0 down, 1 up, 2 north, 5 east.
		int[] sides = {1, 1, 1, 1, 1, 1, 0, 2, 5};
		double[] hits = {
				0.5, 1, 0.5, // centre
				0.9, 1, 0.15, // near a corner: one diagonal half, off the band
				0.1, 1, 0.5, // west edge
				0.5, 1, 0.9, // south edge
				0.5, 1, 0.1, // north edge
				0.2, 1, 0.9, // south-west, off the band
				0.5, 0, 0.5, 0.5, 0.5, 0, 1, 0.5, 0.5}; // centres of the bottom, north and east sides
		// Each rail lies on the face opposite the clicked side: up gives DOWN, down UP, north
		// SOUTH, east WEST; 16 − 9 uses leave 7.
		assertEquals(Arrays.asList("DOWN 2 TALLON_IV", "DOWN 9 TALLON_IV", "DOWN 3 TALLON_IV", "DOWN 1 TALLON_IV", "DOWN 0 TALLON_IV", "DOWN 6 TALLON_IV",
				"UP 2 TALLON_IV", "SOUTH 2 TALLON_IV", "WEST 2 TALLON_IV", "left 7"), jobs.getMethod("railParts", int[].class, double[].class).invoke(null, sides, hits));
	}
}
