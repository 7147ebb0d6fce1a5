// Stand-in for Tinkers' handle stats (slimeknights.tconstruct.library.materials.HandleMaterialStats): plain values, see README.
package slimeknights.tconstruct.library.materials;

public class HandleMaterialStats implements IMaterialStats
{
	public final float modifier;
	public final int durability;

	public HandleMaterialStats(float modifier, int durability)
	{
		this.modifier = modifier;
		this.durability = durability;
	}

	@Override
	public String getIdentifier()
	{
		return "handle";
	}
}
