// Stand-in for JAOPCA's ore types (thelm.jaopca.api.EnumOreType): plain, see README.
package thelm.jaopca.api;

public enum EnumOreType
{
	INGOT,
	GEM,
	DUST;

	/** The types that come from an ore block. */
	public static final EnumOreType[] ORE = {INGOT, GEM, DUST};
}
