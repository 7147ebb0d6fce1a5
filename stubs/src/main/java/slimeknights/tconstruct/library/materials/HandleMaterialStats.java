// Stand-in for Tinkers' handle stats (slimeknights.tconstruct.library.materials.HandleMaterialStats): plain values, see README.
package slimeknights.tconstruct.library.materials;

public class HandleMaterialStats implements IMaterialStats
{
	public HandleMaterialStats(float modifier, int durability)
	{
	}

	@Override
	public String getIdentifier()
	{
		return "handle";
	}
}
