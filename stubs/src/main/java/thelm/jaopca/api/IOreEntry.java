// Stand-in for JAOPCA's ore entry (thelm.jaopca.api.IOreEntry): plain, see README.
package thelm.jaopca.api;

import java.util.List;

public interface IOreEntry
{
	String getOreName();

	List<String> getOreNameSynonyms();

	/** 0xRRGGBB. */
	int getColor();
}
