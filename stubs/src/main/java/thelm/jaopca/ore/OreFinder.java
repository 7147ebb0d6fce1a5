// Stand-in for JAOPCA's ore finder (thelm.jaopca.ore.OreFinder): keeps its name blacklist, finds nothing itself, see README.
package thelm.jaopca.ore;

import java.util.ArrayList;
import java.util.List;

public final class OreFinder
{
	/** Ore names containing one of these are not handled. */
	public static final List<String> CONTAINING_BLACKLIST = new ArrayList<>();

	private OreFinder()
	{
	}
}
