// Stand-in for Tinkers' extra stats (slimeknights.tconstruct.library.materials.ExtraMaterialStats): plain values, see README.
package slimeknights.tconstruct.library.materials;

public class ExtraMaterialStats implements IMaterialStats
{
	public ExtraMaterialStats(int extraDurability)
	{
	}

	@Override
	public String getIdentifier()
	{
		return "extra";
	}
}
