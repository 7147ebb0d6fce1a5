// Stand-in for Tinkers' material stats type (slimeknights.tconstruct.library.materials.IMaterialStats): plain, see README.
package slimeknights.tconstruct.library.materials;

public interface IMaterialStats
{
	/** The part type these stats are for ("head", "handle", "extra"). */
	String getIdentifier();
}
