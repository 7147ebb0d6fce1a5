// Stand-in for JAOPCA's API (thelm.jaopca.api.JAOPCAApi): keeps the ore entries by type (none without JAOPCA), see README.
package thelm.jaopca.api;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.SetMultimap;

public final class JAOPCAApi
{
	public static final SetMultimap<EnumOreType, IOreEntry> ORE_TYPE_TO_ORES_MAP = LinkedHashMultimap.create();

	private JAOPCAApi()
	{
	}
}
